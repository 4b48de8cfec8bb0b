/*
 * Tests the home menu reached through a real login: the title shows the account's expiry date,
 * each of the four menu entries starts its own screen, and the exit entry finishes the activity.
 */
package com.britetro.thetvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.binding.HomeMenuBinding;

import com.britetro.thetvplayer.ui.home.HomeActivity;
import com.britetro.thetvplayer.ui.live.LiveActivity;
import com.britetro.thetvplayer.ui.movies.MoviesActivity;
import com.britetro.thetvplayer.ui.series.SeriesActivity;
import com.britetro.thetvplayer.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestSupport {

    // Logs in and opens the home screen the activation screen started
    static HomeActivity home() {
        // Building HomeActivity from the intent the intro started gives it the same extras a real
        // login passes; it is static so other tests can reuse it.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(login("123456", "", true)).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        HomeActivity home = home();
        HomeMenuBinding binding = home.getViewDataBinding();
        // The date shown is the expiry date the panel returned at login.
        assertEquals("2027-12-31", binding.titleText.getText().toString());
        View[] entries = {binding.liveMenu, binding.moviesMenu, binding.seriesMenu, binding.settingsMenu};
        Class<?>[] screens = {LiveActivity.class, MoviesActivity.class, SeriesActivity.class, SettingsActivity.class};
        // The two arrays run in parallel, so entry i must start screen i, and each
        // getNextStartedActivity call takes one recorded start, so every click is checked on its
        // own.
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void exitFinishesTheActivity() {
        HomeActivity home = home();
        home.getViewDataBinding().exitMenu.performClick();
        assertTrue(home.isFinishing());
    }
}
