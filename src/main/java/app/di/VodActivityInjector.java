/*
 * Injection helper that assigns the given ViewModelFactory to VodActivity's viewModelFactory
 * field, which must not be private.
 */
package app.di;

import com.britetro.thetvplayer.ui.vod_exo.VodActivity;

import app.viewmodel.ViewModelFactory;

public final class VodActivityInjector {

    public static void setViewModelFactory(VodActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
