/*
 * Injection helper that writes the given ViewModelFactory into LiveActivity's viewModelFactory
 * field, which must stay non-private.
 */
package app.di;

import com.britetro.thetvplayer.ui.live.LiveActivity;

import app.viewmodel.ViewModelFactory;

public final class LiveActivityInjector {
    public static void setViewModelFactory(LiveActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
