package com.britetro.thetvplayer.ui.series;

import factory.ViewModelFactory;

public final class SeriesActivityInjector {
    public static void injectViewModelFactory(SeriesActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
