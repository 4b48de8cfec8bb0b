/*
 * Dagger factory that resolves an AppDataManager and returns it typed as DataManager through
 * AppModule.provideDataManager.
 */
package app.modules;

import app.data.AppDataManager;
import app.data.DataManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideDataManagerFactory implements Factory<DataManager> {
    private final AppModule module;
    private final Provider<AppDataManager> appDataManagerProvider;

    public ProvideDataManagerFactory(AppModule module, Provider<AppDataManager> appDataManagerProvider) {
        this.module = module;
        this.appDataManagerProvider = appDataManagerProvider;
    }

    @Override
    public DataManager get() {
        // Both steps run on each get. The factory keeps no instance of its own, only the module
        // and the provider.
        return module.provideDataManager(appDataManagerProvider.get());
    }

    public static ProvideDataManagerFactory create(AppModule module, Provider<AppDataManager> appDataManagerProvider) {
        return new ProvideDataManagerFactory(module, appDataManagerProvider);
    }
}
