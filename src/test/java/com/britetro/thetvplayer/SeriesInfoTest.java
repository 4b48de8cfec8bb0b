package com.britetro.thetvplayer;

import static com.britetro.thetvplayer.SeriesTest.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import app.binding.ActivitySeriesInfoBinding;
import app.state.IntroViewModelStateImpl;

import com.britetro.thetvplayer.ui.series.SeriesActivity;
import com.britetro.thetvplayer.ui.series_info.SeriesInfoActivity;
import com.britetro.thetvplayer.ui.series_info.SeriesInfoViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeriesInfoTest extends TestSupport {
    SeriesActivity series;

    static SeriesInfoActivity open(Intent intent) {
        SeriesInfoActivity info = Robolectric.buildActivity(SeriesInfoActivity.class, intent).setup().get();
        waitFor(() -> info.getViewDataBinding().episodeList.getCount() > 0);
        return info;
    }

    SeriesInfoActivity openInfo() {
        series = SeriesTest.openSeries();
        series.getViewDataBinding().seriesList.findViewHolderForAdapterPosition(0).itemView.performClick();
        return open(shadowOf(series).getNextStartedActivity());
    }

    static Intent play(SeriesInfoActivity info, int player) {
        new IntroViewModelStateImpl(info, "thetvplayer_prefs").setSeriesPlayer(player);
        info.getViewDataBinding().episodeList.performItemClick(null, 0, 0);
        return shadowOf(info).getNextStartedActivity();
    }

    void favoritesShow(String... names) {
        SeriesTest.pick(SeriesTest.open(series.getIntent()).getViewDataBinding(), 0, names);
    }

    @Test
    public void infoListsSeasonsAndEpisodesAndPlaysThem() {
        SeriesInfoActivity info = openInfo();
        ActivitySeriesInfoBinding b = info.getViewDataBinding();
        assertEquals("Harbour Town", b.nameText.getText().toString());
        assertEquals(asList("Season 1", "Season 2"), texts(b.seasonList));
        assertEquals(asList("Arrival", "The Storm"), texts(b.episodeList));

        b.seasonList.performItemClick(null, 1, 1);
        assertEquals(asList("New Boat", "Festival"), texts(b.episodeList));
        assertEquals(asList(".ui.vod_vlc.VodVlcActivity", panel.baseUrl() + "stream/s1e3.wav"), SeriesTest.target(play(info, 0), "stream_link"));

        assertTrue(b.trailerButton.isShown());
        b.trailerButton.performClick();
        assertEquals(asList(".ui.youtube.YouTubePlayerActivity", "https://www.youtube.com/watch?v=ScMzIvxBSi4"), SeriesTest.target(shadowOf(info).getNextStartedActivity(), "trailer_link"));
    }

    @Test
    public void episodeStartsTheChosenPlayerOrOffersTheMissingApp() {
        SeriesInfoActivity info = openInfo();
        assertEquals(".ui.vod_exo.VodActivity", play(info, 1).getComponent().getShortClassName());
        for (int player = 2; player <= 3; player++) {
            String app = player == 2 ? "com.mxtech.videoplayer.ad" : "org.videolan.vlc";
            play(info, player);
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shadowOf(info).getNextStartedActivity().getDataString().endsWith("id=" + app));
            shadowOf(info.getPackageManager()).addPackage(app);
            Intent play = play(info, player);
            assertEquals(asList(app, panel.baseUrl() + "stream/s1e1.wav"), asList(play.getPackage(), play.getDataString()));
        }
    }

    @Test
    public void favoriteTogglePersistsAndShowsInSeriesFavorites() {
        SeriesInfoActivity info = openInfo();
        info.getViewDataBinding().favoriteButton.performClick();
        favoritesShow("Harbour Town");

        ActivitySeriesInfoBinding again = open(info.getIntent()).getViewDataBinding();
        assertEquals(info.getString(R.string.remove_fav), again.favoriteButton.getText().toString());
        again.favoriteButton.performClick();
        favoritesShow();
    }

    @Test
    public void loadingLastsUntilTheAnswerAndAFailureIsShown() {
        SeriesInfoActivity info = openInfo();
        SeriesInfoViewModel vm = ViewModelProviders.of(info).get(SeriesInfoViewModel.class);
        vm.loadSeriesDetails(info.getIntent().getStringExtra("id"));
        assertTrue(vm.getIsLoading().get());
        waitFor(() -> !vm.getIsLoading().get());

        panel.stop();
        Robolectric.buildActivity(SeriesInfoActivity.class, info.getIntent()).setup();
        waitFor(() -> info.getString(R.string.details_not_loaded).equals(ShadowToast.getTextOfLatestToast()));
    }
}
