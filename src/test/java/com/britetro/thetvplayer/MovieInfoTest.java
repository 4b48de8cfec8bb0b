/*
 * Tests the movie details screen reached from the movies list. The first test toggles the
 * favourite button and expects the new state to survive a new details screen and to show in the
 * movies list. The second checks the trailer button and then each of four VOD player settings: the
 * two in-app players get the link and name as extras, while the two outside apps first open their
 * store page and, once installed, get the link as intent data. The third follows the loading flag
 * through a normal load, an empty answer and a stopped panel.
 */
package com.britetro.thetvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import app.state.IntroViewModelStateImpl;
import binding.MovieInfoBinding;
import com.britetro.thetvplayer.ui.movie_info.MovieInfoActivity;
import com.britetro.thetvplayer.ui.movie_info.MovieInfoViewModel;
import com.britetro.thetvplayer.ui.movies.MoviesActivity;
import com.britetro.thetvplayer.ui.vod_exo.VodActivity;
import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivity;
import com.britetro.thetvplayer.ui.youtube.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoTest extends TestSupport {

    /**
     * Waits until the name text is filled, since the details arrive asynchronously.
     */
    static MovieInfoBinding open(Intent intent) {
        MovieInfoBinding b = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get().getViewDataBinding();
        waitFor(() -> b.nameText.length() > 0);
        return b;
    }

    /**
     * Returns the next start Robolectric recorded for the whole application after the click.
     */
    static Intent click(View button) {
        button.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The favourite button's text is the only visible sign of the favourite state.
     */
    static String label(MovieInfoBinding b) {
        return b.favoriteButton.getText().toString();
    }

    /**
     * Stores the VOD player choice in the shared preferences before pressing play, so the click
     * reads the new value.
     */
    static Intent play(MovieInfoBinding info, int player) {
        new IntroViewModelStateImpl(RuntimeEnvironment.getApplication(), "thetvplayer_prefs").setVodPlayer(player);
        return click(info.playButton);
    }

    @Test
    public void favouriteSticksAndIsListedUnderFavorite() {
        Intent moviesIntent = MoviesTest.moviesIntent();
        Intent intent = MoviesTest.clickMovie(MoviesTest.open(moviesIntent), 0);
        MovieInfoBinding info = open(intent);
        String add = "Add to favorites", remove = "Remove from favorites";
        assertEquals("Fast Road: A driver crosses the country in one night.", info.nameText.getText() + ": " + info.plotText.getText());
        assertEquals(add, label(info));

        info.favoriteButton.performClick();
        assertEquals(remove, label(info));
        // A new activity for the same intent still shows the remove label, so the favourite was
        // stored and not only held by the first screen.
        MovieInfoBinding again = open(intent);
        assertEquals(remove, label(again));
        // The movies screen is opened afresh after each toggle, so its list reflects the stored
        // favourites.
        MoviesTest.pick(MoviesTest.open(moviesIntent), 0, "Fast Road");

        again.favoriteButton.performClick();
        assertEquals(add, label(again));
        MoviesTest.pick(MoviesTest.open(moviesIntent), 0, "");
    }

    @Test
    public void playAndTrailerStartTheirPlayers() {
        MoviesActivity movies = MoviesTest.open(MoviesTest.moviesIntent());
        MovieInfoBinding info = open(MoviesTest.clickMovie(movies, 0));
        assertEquals(View.VISIBLE, info.trailerButton.getVisibility());
        Intent trailer = click(info.trailerButton);
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        // The details screen passes a full watch URL, which YouTubePlayerActivity keeps unchanged.
        assertEquals("https://www.youtube.com/watch?v=aqz-KE-bpKQ", trailer.getStringExtra("trailer_link"));
        // The second movie has no trailer, so its button is hidden.
        assertEquals(View.GONE, open(MoviesTest.clickMovie(movies, 1)).trailerButton.getVisibility());

        String link = panel.baseUrl() + "stream/movie1.wav";
        // Indices 0 and 1 are in-app activity classes; 2 and 3 are package names of outside apps.
        String[] players = {VodVlcActivity.class.getName(), VodActivity.class.getName(), "com.mxtech.videoplayer.ad", "org.videolan.vlc"};
        for (int i = 0; i < 4; i++) {
            // An outside app that is not installed yields its store page; it is then installed so
            // the next play targets the app itself.
            if (i > 1) {
                assertEquals("https://play.google.com/store/apps/details?id=" + players[i], play(info, i).getDataString());
                PackageInfo app = new PackageInfo();
                app.packageName = players[i];
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
            }
            Intent started = play(info, i);
            // In-app players are checked by component class, outside apps by target package.
            assertEquals(players[i], i < 2 ? started.getComponent().getClassName() : started.getPackage());
            // In-app players get the link as the "stream_link" extra, outside apps as the intent's
            // data.
            assertEquals(link, i < 2 ? started.getStringExtra("stream_link") : started.getDataString());
            // Only in-app players receive a name extra; for outside apps it is null.
            assertEquals(i < 2 ? "Fast Road" : null, started.getStringExtra("stream_name"));
        }
    }

    @Test
    public void loadingLastsUntilTheAnswerAndAFailureIsShown() {
        Intent intent = MoviesTest.clickMovie(MoviesTest.open(MoviesTest.moviesIntent()), 0);
        MovieInfoActivity movie = Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
        // Called without a factory, the provider returns the view model the activity already
        // created, not a new one.
        MovieInfoViewModel vm = ViewModelProviders.of(movie).get(MovieInfoViewModel.class);
        // The first load must finish before the next call, so the true reading below belongs to
        // the new call.
        waitFor(() -> !vm.getIsLoading().get());
        vm.loadMovieInfo("m1");
        // The flag is set at once by the call, before any answer arrives.
        assertTrue(vm.getIsLoading().get());
        waitFor(() -> !vm.getIsLoading().get());

        // A movie the panel no longer has: an empty answer, the screen stays
        vm.loadMovieInfo("m404");
        waitFor(() -> !vm.getIsLoading().get());
        // An empty answer leaves the earlier details on screen.
        assertEquals("Fast Road", movie.getViewDataBinding().nameText.getText().toString());

        // With the panel stopped, a new screen's load fails and must end with the
        // details_not_loaded toast.
        panel.stop();
        Robolectric.buildActivity(MovieInfoActivity.class, intent).setup();
        waitFor(() -> movie.getString(R.string.details_not_loaded).equals(ShadowToast.getTextOfLatestToast()));
    }
}
