/*
 * Static setter that fills YouTubePlayerActivity's package-private view model factory.
 */
package com.britetro.thetvplayer.ui.youtube;

import app.viewmodel.ViewModelFactory;

public final class YouTubePlayerActivityInjector {

    public static void setViewModelFactory(YouTubePlayerActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
