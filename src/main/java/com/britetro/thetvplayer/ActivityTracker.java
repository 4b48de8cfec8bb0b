/*
 * Stores the activity injector in the app's field, which QuickPlayerApp.activityInjector() later
 * returns.
 */
package com.britetro.thetvplayer;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class ActivityTracker {
    public static void setActivityProvider(final QuickPlayerApp app, final DispatchingAndroidInjector<Activity> activityProvider) {
        app.activityProvider = activityProvider;
    }
}
