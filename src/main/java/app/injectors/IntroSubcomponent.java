/*
 * Dagger Android injector for IntroActivity, created per activity through its abstract Builder.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.intro.IntroActivity;

import dagger.android.AndroidInjector;

public interface IntroSubcomponent extends AndroidInjector<IntroActivity> {
    abstract class Builder extends AndroidInjector.Builder<IntroActivity> {}
}
