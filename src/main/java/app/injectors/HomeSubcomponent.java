/*
 * Dagger Android injector for HomeActivity, built per activity through its abstract Builder.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.home.HomeActivity;

import dagger.android.AndroidInjector;

public interface HomeSubcomponent extends AndroidInjector<HomeActivity> {
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
}
