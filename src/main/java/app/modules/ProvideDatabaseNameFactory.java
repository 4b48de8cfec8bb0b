/*
 * Dagger factory whose get returns AppModule's fixed database file name on every call.
 */
package app.modules;

import dagger.internal.Factory;

public final class ProvideDatabaseNameFactory implements Factory<String> {
    private final AppModule module;

    public ProvideDatabaseNameFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return module.provideDatabaseName();
    }

    public static ProvideDatabaseNameFactory create(AppModule module) {
        return new ProvideDatabaseNameFactory(module);
    }
}
