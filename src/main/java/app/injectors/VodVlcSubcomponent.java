/*
 * Dagger Android injector for VodVlcActivity, created for each activity through its abstract
 * Builder.
 */
package app.injectors;

import com.britetro.thetvplayer.ui.vod_vlc.VodVlcActivity;

import dagger.android.AndroidInjector;

public interface VodVlcSubcomponent extends AndroidInjector<VodVlcActivity> {
    abstract class Builder extends AndroidInjector.Builder<VodVlcActivity> {}
}
