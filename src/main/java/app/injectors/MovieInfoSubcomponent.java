/*
 * Dagger Android injector for MovieInfoActivity, created per activity through its abstract
 * Builder.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.movie_info.MovieInfoActivity;

import dagger.android.AndroidInjector;

public interface MovieInfoSubcomponent extends AndroidInjector<MovieInfoActivity> {
    abstract class Builder extends AndroidInjector.Builder<MovieInfoActivity> {}
}
