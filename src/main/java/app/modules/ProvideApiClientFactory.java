/*
 * Dagger factory for ApiClient. On each get it asks the ApiClient provider for an instance and
 * passes it through AppModule.provideApiClient, which returns it unchanged. create is a static
 * shorthand for the constructor.
 */
package app.modules;

import app.api.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvideApiClientFactory implements Factory<ApiClient> {
    private final AppModule module;
    private final Provider<ApiClient> apiClientProvider;

    public ProvideApiClientFactory(AppModule module, Provider<ApiClient> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public ApiClient get() {
        return module.provideApiClient(apiClientProvider.get());
    }

    public static ProvideApiClientFactory create(AppModule module, Provider<ApiClient> apiClientProvider) {
        return new ProvideApiClientFactory(module, apiClientProvider);
    }
}
