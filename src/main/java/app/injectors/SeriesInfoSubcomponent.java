/*
 * Dagger Android injector for SeriesInfoActivity, which the parent graph creates per activity
 * through the abstract Builder.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.series_info.SeriesInfoActivity;

import dagger.android.AndroidInjector;

public interface SeriesInfoSubcomponent extends AndroidInjector<SeriesInfoActivity> {
    abstract class Builder extends AndroidInjector.Builder<SeriesInfoActivity> {}
}
