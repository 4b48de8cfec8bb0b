/*
 * Dagger factory whose get returns AppModule's preference file name, the same string on every
 * call.
 */
package app.modules;

import dagger.internal.Factory;

public final class ProvideNetworkFactory implements Factory<String> {
    private final AppModule module;

    public ProvideNetworkFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return module.providePreferenceName();
    }

    public static ProvideNetworkFactory create(AppModule module) {
        return new ProvideNetworkFactory(module);
    }
}
