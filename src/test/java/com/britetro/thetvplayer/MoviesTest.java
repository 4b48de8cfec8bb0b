package com.britetro.thetvplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProviders;

import app.state.IntroViewModelStateImpl;
import com.britetro.thetvplayer.adapter.MovieAdapter;
import com.britetro.thetvplayer.ui.home.HomeActivity;
import com.britetro.thetvplayer.ui.movie_info.MovieInfoActivity;
import com.britetro.thetvplayer.ui.movies.MoviesActivity;
import com.britetro.thetvplayer.ui.movies.MoviesViewModel;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest extends TestSupport {

    static Intent moviesIntent() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login("123456", "", false)).getNextStartedActivity()).setup().get();
        home.getViewDataBinding().moviesMenu.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static MoviesActivity open(Intent intent) {
        MoviesActivity m = Robolectric.buildActivity(MoviesActivity.class, intent).setup().get();
        waitFor(() -> !names(m).isEmpty());
        return m;
    }

    static String join(int count, IntFunction<String> item) {
        return IntStream.range(0, count).mapToObj(item).collect(Collectors.joining(","));
    }

    static String names(MoviesActivity m) {
        MovieAdapter a = (MovieAdapter) m.getViewDataBinding().movieList.getAdapter();
        return join(a.getItemCount(), i -> a.getItem(i).getName());
    }

    // Picks the category again until the grid shows what is expected
    static void pick(MoviesActivity m, int position, String expected) {
        waitFor(() -> m.getViewDataBinding().categoryList.performItemClick(null, position, position) && names(m).equals(expected));
    }

    static Intent clickMovie(MoviesActivity m, int position) {
        m.getViewDataBinding().movieList.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(m).getNextStartedActivity();
    }

    @Test
    public void moviesShowCategoriesAndOpenAMovie() {
        MoviesActivity m = open(moviesIntent());
        ListView l = m.getViewDataBinding().categoryList;
        assertEquals("FAVORITE,Action,Comedy", join(l.getCount(), i -> ((Category) l.getItemAtPosition(i)).getCategoryName()));
        assertEquals("Fast Road,Night Chase,Iron Bridge", names(m));
        Intent info = clickMovie(m, 1);
        assertEquals(MovieInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("m2", info.getStringExtra("id"));
    }

    @Test
    public void storedMoviesServeFifteenMinutesThenAreFetchedAgain() {
        Intent intent = moviesIntent();
        open(intent);
        MoviesActivity again = open(intent);
        assertEquals("Fast Road,Night Chase,Iron Bridge", names(again));
        assertEquals(1, panel.requestCount("movies_list"));
        assertEquals(1, panel.requestCount("movies_cat"));

        // new Date() ignores Robolectric's clock: age the stored fetch time
        IntroViewModelStateImpl state = new IntroViewModelStateImpl(again, "thetvplayer_prefs");
        state.setLastFetchTime(state.getLastFetchTime() - 15 * 60 * 1000);
        open(intent);
        assertEquals(2, panel.requestCount("movies_list"));
        assertEquals(2, panel.requestCount("movies_cat"));
    }

    @Test
    public void refreshStaysLoadingUntilTheCategoriesArrive() {
        MoviesActivity m = open(moviesIntent());
        MoviesViewModel vm = ViewModelProviders.of(m).get(MoviesViewModel.class);
        IntroViewModelStateImpl state = new IntroViewModelStateImpl(m, "thetvplayer_prefs");
        state.setLastFetchTime(state.getLastFetchTime() - 15 * 60 * 1000);
        List<Boolean> loading = changes(vm.getIsLoading());
        vm.refreshIfExpired();
        waitFor(() -> panel.requestCount("movies_cat") == 2 && !vm.getIsLoading().get());
        assertEquals(Arrays.asList(true, false), loading);
    }

    @Test
    public void searchAndCategoriesFilterTheGrid() {
        MoviesActivity m = open(moviesIntent());
        m.getViewDataBinding().searchView.setQuery("ight", true);
        waitFor(() -> names(m).equals("Night Chase"));
        pick(m, 2, "Funny Days,Laugh Lane");
        pick(m, 0, "");
    }
}
