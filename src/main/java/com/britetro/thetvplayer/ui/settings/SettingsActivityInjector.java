/*
 * Static setters that fill SettingsActivity's package-private fragment injector and view model
 * factory, both needed before the activity uses them.
 */
package com.britetro.thetvplayer.ui.settings;

import androidx.fragment.app.Fragment;

import app.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class SettingsActivityInjector {

    public static void setFragmentInjector(SettingsActivity activity, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }

    public static void setViewModelFactory(SettingsActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
