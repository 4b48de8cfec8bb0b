package com.britetro.thetvplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.britetro.thetvplayer.ui.vod_exo.VodActivity;
import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivity;
import com.britetro.thetvplayer.ui.youtube.YouTubePlayerActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends TestSupport {

    private static Intent play(Class<?> player, String key, String link) {
        return new Intent().setClassName("com.britetro.thetvplayer", player.getName())
                .putExtra("stream_name", "Fast Road").putExtra(key, link);
    }

    @Test
    public void eachPlayerGetsTheStreamItWasStartedWith() throws Exception {
        login("123456", "", true);
        String link = panel.baseUrl() + "stream/movie1.wav";

        ActivityController<VodActivity> exo = Robolectric.buildActivity(VodActivity.class, play(VodActivity.class, "stream_link", link)).setup();
        SimpleExoPlayer player = exo.get().getPlayer();
        assertEquals(link, player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals("Fast Road", exo.get().getViewDataBinding().titleText.getText().toString());
        for (int i = 0; i < 2000 && player.getPlaybackState() != Player.STATE_ENDED; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(3);
        }
        assertEquals(Player.STATE_ENDED, player.getPlaybackState());
        exo.stop();
        assertNull(exo.get().getPlayer());

        ActivityController<VodVlcActivity> vlc = Robolectric.buildActivity(VodVlcActivity.class, play(VodVlcActivity.class, "stream_link", link)).setup();
        assertEquals(link, vlc.get().getMediaPlayer().getMedia().getUri().toString());
        vlc.stop();
        assertNull(vlc.get().getMediaPlayer());

        String[] trailers = {"https://www.youtube.com/watch?v=aqz-KE-bpKQ", "ScMzIvxBSi4"};
        String[] pages = {trailers[0], "https://www.youtube.com/watch?v=ScMzIvxBSi4"};
        for (int i = 0; i < 2; i++) {
            YouTubePlayerActivity trailer = Robolectric.buildActivity(YouTubePlayerActivity.class,
                    play(YouTubePlayerActivity.class, "trailer_link", trailers[i])).setup().get();
            assertEquals(pages[i], shadowOf(trailer.getViewDataBinding().webView).getLastLoadedUrl());
        }
    }
}
