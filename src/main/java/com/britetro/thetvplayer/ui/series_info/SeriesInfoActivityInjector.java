package com.britetro.thetvplayer.ui.series_info;

import factory.ViewModelFactory;

public final class SeriesInfoActivityInjector {
    public static void injectViewModelFactory(SeriesInfoActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
