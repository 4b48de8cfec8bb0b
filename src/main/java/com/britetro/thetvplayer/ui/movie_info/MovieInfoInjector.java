/*
 * Fills MovieInfoActivity's package-private factory field, which createViewModel reads to build
 * the view model.
 */
package com.britetro.thetvplayer.ui.movie_info;

import app.viewmodel.ViewModelFactory;

public final class MovieInfoInjector{

    public static void setViewModelFactory(MovieInfoActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
