/*
 * Static setter that fills VodVlcActivity's package-private view model factory.
 */
package com.britetro.thetvplayer.ui.vod_vlc;

import app.viewmodel.ViewModelFactory;

public final class VodVlcActivityInjector {

    public static void setViewModelFactory(VodVlcActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
