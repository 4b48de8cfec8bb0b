package com.britetro.thetvplayer;

import android.app.Activity;

import s7.c_2;

public final class ActivityTracker {
    public static void setActivityProvider(final QuickPlayerApp app, final c_2<Activity> activityProvider) {
        app.activityProvider = activityProvider;
    }
}
