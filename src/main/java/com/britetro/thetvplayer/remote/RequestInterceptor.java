/*
 * OkHttp interceptor that adds an "Accept: application/json" header to each request before passing
 * it on down the chain.
 */
package com.britetro.thetvplayer.remote;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // addHeader appends rather than replaces, so a request that already carries Accept ends up
        // with two values.
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .build());
    }
}
