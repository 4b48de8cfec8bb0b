/*
 * Writes a ViewModelFactory into a HomeActivity's package-private field, the way injection fills
 * it.
 */
package com.britetro.thetvplayer.ui.home;

import app.viewmodel.ViewModelFactory;

public final class HomeActivityInjector {
    public static void setViewModelFactory(HomeActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
