/*
 * Dagger Android injector for SeriesActivity, built for each activity through its abstract
 * Builder.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.series.SeriesActivity;

import dagger.android.AndroidInjector;

public interface SeriesSubcomponent extends AndroidInjector<SeriesActivity> {
    abstract class Builder extends AndroidInjector.Builder<SeriesActivity> {}
}
