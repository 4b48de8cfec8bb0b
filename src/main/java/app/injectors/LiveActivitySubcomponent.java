/*
 * Dagger Android injector for LiveActivity; the abstract Builder lets the parent graph create one
 * per activity.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.live.LiveActivity;

import dagger.android.AndroidInjector;

public interface LiveActivitySubcomponent extends AndroidInjector<LiveActivity> {
    abstract class Builder extends AndroidInjector.Builder<LiveActivity> {}
}
