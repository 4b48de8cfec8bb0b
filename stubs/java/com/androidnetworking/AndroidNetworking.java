package com.androidnetworking;

import android.content.Context;

import okhttp3.OkHttpClient;

// Stand-in for Fast Android Networking's AndroidNetworking (no registry serves it):
// it keeps the OkHttpClient that QuickPlayerApp builds, and ApiClient makes its calls with it.
public class AndroidNetworking {
    private static OkHttpClient client;

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
