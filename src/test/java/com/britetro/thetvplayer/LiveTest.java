/*
 * Tests the live screen from a logged-in home screen. The first test checks that the first
 * category's channels show without a click, that picking the second category shows its three
 * channels, and that a channel starts the VLC or ExoPlayer screen depending on the stored live
 * player setting. The second opens the screen twice and expects one categories request and one
 * streams request in all, then picks a player setting whose app is missing and expects its store
 * page to open.
 */
package com.britetro.thetvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import app.binding.ActivityLiveBinding;
import app.state.IntroViewModelStateImpl;

import com.britetro.thetvplayer.ui.home.HomeActivity;
import com.britetro.thetvplayer.ui.live.LiveActivity;
import com.britetro.thetvplayer.ui.vod_exo.VodActivity;
import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTest extends TestSupport {

    /**
     * Loading happens off the main thread, so the screen counts as open only once its channel list
     * shows entries.
     */
    private static LiveActivity openLive(HomeActivity home) {
        home.getViewDataBinding().liveMenu.performClick();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> !names(live.getViewDataBinding().channelList).isEmpty());
        return live;
    }

    /**
     * Returns an empty list while no adapter is set, so waitFor can poll before loading ends.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i).toString());
        }
        return names;
    }

    /**
     * The live player choice is stored first, then the first channel is clicked, and the intent it
     * started is returned.
     */
    private static Intent play(LiveActivity live, int player) {
        new IntroViewModelStateImpl(live, "thetvplayer_prefs").setLivePlayer(player);
        shadowOf(live.getViewDataBinding().channelList).performItemClick(0);
        return shadowOf(live).getNextStartedActivity();
    }

    @Test
    public void categoriesListTheirChannelsAndAChannelPlaysWithTheLivePlayer() {
        LiveActivity live = openLive(HomeTest.home());
        ActivityLiveBinding binding = live.getViewDataBinding();
        // The first category is selected on load, so its channels show without a click.
        assertEquals(Arrays.asList("News", "Sports"), names(binding.categoryList));
        assertEquals(Arrays.asList("News One", "News Two"), names(binding.channelList));

        // Index 1 is the second category; its list is replaced asynchronously, so the test waits
        // for three entries.
        shadowOf(binding.categoryList).performItemClick(1);
        waitFor(() -> names(binding.channelList).size() == 3);
        assertEquals(Arrays.asList("Sport One", "Sport Two", "Sport Three"), names(binding.channelList));
        Class<?>[] players = {VodVlcActivity.class, VodActivity.class};
        for (int i = 0; i < players.length; i++) {
            // Setting 0 opens the VLC screen and setting 1 the ExoPlayer screen, each with the
            // same name and link of the first Sports channel.
            Intent intent = play(live, i);
            assertEquals(players[i].getName(), intent.getComponent().getClassName());
            assertEquals("Sport One", intent.getStringExtra("stream_name"));
            assertEquals(panel.baseUrl() + "stream/live201.wav", intent.getStringExtra("stream_link"));
        }
    }

    @Test
    public void storedListsAreReusedAndAMissingAppOpensItsStorePage() {
        HomeActivity home = HomeTest.home();
        openLive(home);
        LiveActivity live = openLive(home);
        // The second opening is served from storage, so each request count stays at one.
        assertEquals(1, panel.requestCount("live_cat"));
        assertEquals(1, panel.requestCount("live_streams"));

        // With setting 3 and no matching app installed, the click opens a view intent for the VLC
        // store page instead of a player.
        Intent store = play(live, 3);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("/store/apps/details?id=org.videolan.vlc"));
    }
}
