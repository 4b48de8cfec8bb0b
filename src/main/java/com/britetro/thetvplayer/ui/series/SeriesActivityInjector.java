/*
 * Supplies a SeriesActivity with its view model factory by writing its package-visible field.
 */
package com.britetro.thetvplayer.ui.series;

import app.viewmodel.ViewModelFactory;

public final class SeriesActivityInjector {
    public static void setViewModelFactory(SeriesActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
