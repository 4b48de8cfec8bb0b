package j1;

import android.content.Context;

import okhttp3.OkHttpClient;

// Stand-in for Fast Android Networking's AndroidNetworking (R8 renamed it j1.a_2; no registry serves it):
// it keeps the OkHttpClient that QuickPlayerApp builds, and ApiClient makes its calls with it.
public class a_2 {
    private static OkHttpClient client;

    public static void a(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
