/*
 * Writes a ViewModelFactory into an IntroActivity's package-private field, the way injection fills
 * it.
 */
package com.britetro.thetvplayer.ui.intro;

import app.viewmodel.ViewModelFactory;

public final class IntroActivityInjector {
    public static void setViewModelFactory(IntroActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
