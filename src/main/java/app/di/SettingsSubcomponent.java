/*
 * Dagger Android injector for SettingsActivity, whose abstract Builder lets the parent graph
 * create one for each activity.
 */
package app.di;

import com.britetro.thetvplayer.ui.settings.SettingsActivity;

import dagger.android.AndroidInjector;

public interface SettingsSubcomponent extends AndroidInjector<SettingsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {}
}
