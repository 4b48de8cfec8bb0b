/*
 * Starts the app the way the launcher does: it resolves the activity this package registers for
 * MAIN with the LAUNCHER category, builds it with that intent, and checks the application
 * singleton, its activity injector and the visible code field.
 */
package com.britetro.thetvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The README's start command: the manifest's launcher, with QuickPlayerApp, against the panel stand-in
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends TestSupport {

    @Test
    public void launcherShowsActivationScreen() throws Exception {
        QuickPlayerApp app = (QuickPlayerApp) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The activity comes from the manifest's launcher entry, not from a named class, so the
        // test follows whatever the manifest declares.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();

        // getInstance must return the very application object Robolectric created.
        assertSame(app, QuickPlayerApp.getInstance());
        assertNotNull(app.activityInjector());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.code_editText).getVisibility());
        // The printout records which activity started and the panel address it used.
        System.out.println("Started " + activity.getClass().getName() + " against " + panel.baseUrl());
    }
}
