/*
 * Dagger Android injector for VodActivity; the abstract Builder creates one per activity.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.vod_exo.VodActivity;

import dagger.android.AndroidInjector;

public interface VodActivitySubcomponent extends AndroidInjector<VodActivity> {
    abstract class Builder extends AndroidInjector.Builder<VodActivity> {}
}
