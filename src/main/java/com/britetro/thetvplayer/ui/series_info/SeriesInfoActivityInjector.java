/*
 * Supplies a SeriesInfoActivity with its view model factory by writing its package-visible field.
 */
package com.britetro.thetvplayer.ui.series_info;

import app.viewmodel.ViewModelFactory;

public final class SeriesInfoActivityInjector {
    public static void setViewModelFactory(SeriesInfoActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
