/*
 * Dagger Android injector for PlayerSettingsFragment, with an abstract Builder for Dagger to
 * implement.
 */
package app.player;

import dagger.android.AndroidInjector;

public interface PlayerSettingsFragmentSubcomponent extends AndroidInjector<PlayerSettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<PlayerSettingsFragment> {}
}
