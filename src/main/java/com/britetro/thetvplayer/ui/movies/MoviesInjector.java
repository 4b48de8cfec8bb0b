/*
 * Fills MoviesActivity's package-private factory field, which createViewModel reads to build the
 * view model.
 */
package com.britetro.thetvplayer.ui.movies;

import app.viewmodel.ViewModelFactory;

public final class MoviesInjector {
    public static void setViewModelFactory(MoviesActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
