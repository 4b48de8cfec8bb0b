/*
 * Dagger factory that builds a new ApiClient on every get call; create returns a fresh factory.
 */
package app.api;

import dagger.internal.Factory;

public final class ApiClientFactory implements Factory<ApiClient> {

    @Override
    public ApiClient get() {
        return new ApiClient();
    }

    public static ApiClientFactory create() {
        return new ApiClientFactory();
    }
}
