/*
 * Assigns a SettingsFragment's package-visible viewModelFactory field directly; createViewModel
 * passes that factory to ViewModelProviders.
 */
package app.settings;

import app.viewmodel.ViewModelFactory;

public final class SettingsFragmentInjector {

    public static void setViewModelFactory(SettingsFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
