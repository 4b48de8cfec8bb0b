/*
 * Dagger Android injector for YouTubePlayerActivity, which the parent graph creates per activity
 * through the abstract Builder.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.youtube.YouTubePlayerActivity;

import dagger.android.AndroidInjector;

public interface YouTubePlayerSubcomponent extends AndroidInjector<YouTubePlayerActivity> {
    abstract class Builder extends AndroidInjector.Builder<YouTubePlayerActivity> {}
}
