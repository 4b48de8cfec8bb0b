/*
 * Assigns a PlayerSettingsFragment's viewModelFactory field directly, which requires that field to
 * be non-private and visible in this package.
 */
package app.player;

import app.viewmodel.ViewModelFactory;

public final class PlayerSettingsFragmentInjector {

    public static void setViewModelFactory(PlayerSettingsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
