/*
 * Dagger Android injector for SettingsFragment, with an abstract Builder for Dagger to implement.
 */
package app.settings;

import dagger.android.AndroidInjector;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
}
