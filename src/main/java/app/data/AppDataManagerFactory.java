/*
 * Dagger factory for AppDataManager built from five providers. Each get call resolves every
 * provider at that moment and constructs a new AppDataManager, so any reuse or scoping is left to
 * whatever holds this factory. create is a static shortcut for the constructor and invokes no
 * provider.
 */
package app.data;

import android.content.Context;

import app.api.ApiClient;
import app.repo.CacheGateway;
import app.state.IntroViewModelState;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManagerFactory implements Factory<AppDataManager> {
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<Context> contextProvider;
    private final Provider<CacheGateway> cacheGatewayProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<IntroViewModelState> stateProvider;

    public AppDataManagerFactory(Provider<ApiClient> apiClientProvider, Provider<Context> contextProvider, Provider<CacheGateway> cacheGatewayProvider, Provider<Gson> gsonProvider, Provider<IntroViewModelState> stateProvider) {
        this.apiClientProvider = apiClientProvider;
        this.contextProvider = contextProvider;
        this.cacheGatewayProvider = cacheGatewayProvider;
        this.gsonProvider = gsonProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public AppDataManager get() {
        // Argument order must match the AppDataManager constructor: api client, context, cache
        // gateway, Gson, then state.
        return new AppDataManager(apiClientProvider.get(), contextProvider.get(), cacheGatewayProvider.get(), gsonProvider.get(), stateProvider.get());
    }

    /**
     * Returns a new factory on every call; providers are first queried in get.
     */
    public static AppDataManagerFactory create(Provider<ApiClient> apiClientProvider, Provider<Context> contextProvider, Provider<CacheGateway> cacheGatewayProvider, Provider<Gson> gsonProvider, Provider<IntroViewModelState> stateProvider) {
        return new AppDataManagerFactory(apiClientProvider, contextProvider, cacheGatewayProvider, gsonProvider, stateProvider);
    }
}
