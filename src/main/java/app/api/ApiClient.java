/*
 * Runs blocking HTTP GET requests on the networking library's OkHttp client, wrapped in a lazy
 * Single that emits the response body text.
 */
package app.api;

import com.androidnetworking.AndroidNetworking;

import io.reactivex.Single;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class ApiClient {

    public ApiClient() {
    }

    public Single<String> get(String url) {
        return Single.fromCallable(() -> {
            Request request = new Request.Builder().url(url).build();
            try (Response response = AndroidNetworking.getClient().newCall(request).execute()) {
                // The body is read before the status check so the error message can include it,
                // and try-with-resources closes the response on every path.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + ": " + body);
                }
                return body;
            }
        });
    }
}
