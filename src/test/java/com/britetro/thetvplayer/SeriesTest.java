package com.britetro.thetvplayer;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import app.binding.ActivitySeriesBinding;
import app.state.IntroViewModelStateImpl;

import com.britetro.thetvplayer.adapter.SeriesAdapter;
import com.britetro.thetvplayer.ui.home.HomeActivity;
import com.britetro.thetvplayer.ui.series.SeriesActivity;
import com.britetro.thetvplayer.ui.series.SeriesViewModel;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest extends TestSupport {

    static SeriesActivity openSeries() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login("123456", "", false)).getNextStartedActivity()).setup().get();
        home.getViewDataBinding().seriesMenu.performClick();
        return open(shadowOf(home).getNextStartedActivity());
    }

    static SeriesActivity open(Intent intent) {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        waitFor(() -> !names(series.getViewDataBinding()).isEmpty());
        return series;
    }

    static List<String> names(ActivitySeriesBinding b) {
        SeriesAdapter grid = (SeriesAdapter) b.seriesList.getAdapter();
        return IntStream.range(0, grid.getItemCount()).mapToObj(i -> grid.getItem(i).getName()).collect(Collectors.toList());
    }

    static List<String> texts(ListView list) {
        return IntStream.range(0, list.getCount()).mapToObj(i -> ((TextView) list.getAdapter().getView(i, null, list)).getText().toString())
                .collect(Collectors.toList());
    }

    static void pick(ActivitySeriesBinding b, int category, String... expected) {
        b.categoryList.performItemClick(null, category, category);
        waitFor(() -> names(b).equals(asList(expected)));
    }

    static List<String> target(Intent intent, String extra) {
        return asList(intent.getComponent().getShortClassName(), intent.getStringExtra(extra));
    }

    List<Integer> fetches() {
        return asList(panel.requestCount("series_list"), panel.requestCount("series_cat"));
    }

    @Test
    public void seriesListsCategoriesAndOpensTheClickedSeries() {
        SeriesActivity series = openSeries();
        ActivitySeriesBinding b = series.getViewDataBinding();
        assertEquals(asList("FAVORITE", "Drama", "Kids"), texts(b.categoryList));
        assertEquals(asList("Harbour Town", "Old Farm"), names(b));

        pick(b, 2, "Little Robots");
        b.seriesList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(asList(".ui.series_info.SeriesInfoActivity", "s3"), target(shadowOf(series).getNextStartedActivity(), "id"));
    }

    @Test
    public void storedSeriesServeFifteenMinutesThenAreFetchedAgain() {
        Intent intent = openSeries().getIntent();
        IntroViewModelStateImpl state = new IntroViewModelStateImpl(open(intent), "thetvplayer_prefs");
        assertEquals(asList(1, 1), fetches());
        // new Date() ignores Robolectric's clock: age the stored expiry by 15 minutes
        assertEquals(System.currentTimeMillis() + 900000L, state.getSeriesExpiryTime(), 5000);
        state.setSeriesExpiryTime(state.getSeriesExpiryTime() - 900001L);
        open(intent);
        assertEquals(asList(2, 2), fetches());
    }

    @Test
    public void refreshStaysLoadingUntilTheCategoriesArrive() {
        SeriesActivity series = openSeries();
        SeriesViewModel vm = ViewModelProviders.of(series).get(SeriesViewModel.class);
        IntroViewModelStateImpl state = new IntroViewModelStateImpl(series, "thetvplayer_prefs");
        state.setSeriesExpiryTime(state.getSeriesExpiryTime() - 900001L);
        List<Boolean> loading = changes(vm.getIsLoading());
        vm.refreshIfExpired();
        waitFor(() -> fetches().equals(asList(2, 2)) && !vm.getIsLoading().get());
        assertEquals(asList(true, false), loading);
    }

    @Test
    public void searchFindsByNameAndFavoriteListsOnlyFavorites() {
        ActivitySeriesBinding b = openSeries().getViewDataBinding();
        b.searchView.setQuery("farm", true);
        waitFor(() -> names(b).equals(asList("Old Farm")));
        pick(b, 0);
    }
}
