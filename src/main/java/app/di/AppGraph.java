/*
 * Root injection graph that injects the application class; its Builder receives the Application
 * before build.
 */
package app.di;

import android.app.Application;

import com.britetro.thetvplayer.QuickPlayerApp;

public interface AppGraph {

    void inject(QuickPlayerApp app);

    interface Builder {
        Builder application(Application app);

        AppGraph build();
    }
}
