/*
 * Dagger factory that returns a new Gson from AppModule.provideGson on each get, so a caller that
 * wants one shared instance has to keep it.
 */
package app.modules;

import com.google.gson.Gson;
import dagger.internal.Factory;

public final class ProvidePreferencesFactory implements Factory<Gson> {
    private final AppModule module;

    public ProvidePreferencesFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return module.provideGson();
    }

    public static ProvidePreferencesFactory create(AppModule module) {
        return new ProvidePreferencesFactory(module);
    }
}
