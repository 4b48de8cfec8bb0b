/*
 * Dagger Android injector for MoviesActivity; its abstract Builder creates one for each activity.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.movies.MoviesActivity;

import dagger.android.AndroidInjector;

public interface MoviesSubcomponent extends AndroidInjector<MoviesActivity> {
    abstract class Builder extends AndroidInjector.Builder<MoviesActivity> {}
}
