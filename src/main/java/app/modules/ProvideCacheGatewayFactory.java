/*
 * Dagger factory that exposes a DatabaseSource as a CacheGateway through
 * AppModule.provideCacheGateway.
 */
package app.modules;

import app.repo.CacheGateway;
import app.repo.DatabaseSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideCacheGatewayFactory implements Factory<CacheGateway> {
    private final AppModule module;
    private final Provider<DatabaseSource> databaseSourceProvider;

    public ProvideCacheGatewayFactory(AppModule module, Provider<DatabaseSource> databaseSourceProvider) {
        this.module = module;
        this.databaseSourceProvider = databaseSourceProvider;
    }

    @Override
    public CacheGateway get() {
        // The provider is resolved on every get, so whether callers share one DatabaseSource
        // depends on that provider, not on this class.
        return module.provideCacheGateway(databaseSourceProvider.get());
    }

    public static ProvideCacheGatewayFactory create(AppModule module, Provider<DatabaseSource> databaseSourceProvider) {
        return new ProvideCacheGatewayFactory(module, databaseSourceProvider);
    }
}
