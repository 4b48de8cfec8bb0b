package com.britetro.thetvplayer;

import android.app.Activity;

import app.di.AppComponent;
import app.util.DownloadTracker;

import com.britetro.thetvplayer.remote.RequestInterceptor;

import java.io.File;
import java.io.IOException;

import com.androidnetworking.AndroidNetworking;

import okhttp3.OkHttpClient;

import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.RenderersFactory;

import androidx.multidex.MultiDexApplication;

public class QuickPlayerApp extends MultiDexApplication implements HasActivityInjector {
    protected String appName;

    // Non-null after onCreate.
    private static QuickPlayerApp instance;

    private DownloadTracker actionHandler;
    private File cacheDir;
    private com.google.android.exoplayer2.upstream.cache.Cache downloadCache;
    private DownloadManager actionStore;
    private com.google.android.exoplayer2.database.DatabaseProvider preferences;

    DispatchingAndroidInjector<Activity> activityProvider;

    static {
        System.loadLibrary("native-lib");
    }

    protected static com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory createDownloadManager(DataSource.Factory factory, com.google.android.exoplayer2.upstream.cache.Cache cache) {
        return new com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory(cache, factory, new FileDataSource.Factory(), null, 2, null);
    }

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    private com.google.android.exoplayer2.database.DatabaseProvider getPreferences() {
        if (preferences == null) {
            preferences = new com.google.android.exoplayer2.database.ExoDatabaseProvider(this);
        }
        return preferences;
    }

    private File getDownloadDirectory() {
        if (cacheDir == null) {
            cacheDir = getExternalFilesDir(null);
            if (cacheDir == null) {
                cacheDir = getFilesDir();
            }
        }
        return cacheDir;
    }

    private synchronized void initServices() {
        if (actionStore == null) {
            com.google.android.exoplayer2.offline.DefaultDownloadIndex internalStore = new com.google.android.exoplayer2.offline.DefaultDownloadIndex(getPreferences());
            upgradeActionFile("actions", internalStore, false);
            upgradeActionFile("tracked_actions", internalStore, true);
            CacheDataSource.Factory remoteProvider = new CacheDataSource.Factory().setCache(getDownloadCache()).setUpstreamDataSourceFactory(createHeaderProvider());
            actionStore = new DownloadManager(this, internalStore, new DefaultDownloaderFactory(remoteProvider, Runnable::run));
            actionHandler = new DownloadTracker(this, createDataSourceFactory(), actionStore);
        }
    }

    private void upgradeActionFile(
            String fileName, com.google.android.exoplayer2.offline.DefaultDownloadIndex toStore, boolean allActionsInProgress) {
        try {
            com.google.android.exoplayer2.offline.ActionFileUpgradeUtil.upgradeAndDelete(
                    new File(getDownloadDirectory(), fileName),
                    null,
                    toStore,
                    true,
                    allActionsInProgress);
        } catch (IOException e) {
            Log.e("Application", "Failed to upgrade action file: " + fileName, e);
        }
    }

    @Override
    public dagger.android.AndroidInjector<Activity> activityInjector() {
        return activityProvider;
    }

    public DataSource.Factory createDataSourceFactory() {
        return createDownloadManager(new DefaultDataSourceFactory(this, createHeaderProvider()), getDownloadCache());
    }

    public HttpDataSource.Factory createHeaderProvider() {
        return new DefaultHttpDataSourceFactory(appName);
    }

    public RenderersFactory createAdTask(boolean triggeredByClickEvent) {
        int reporter = isTrackingEnabled() ? triggeredByClickEvent ? 2 : 1 : 0;
        return new com.google.android.exoplayer2.DefaultRenderersFactory(this).setExtensionRendererMode(reporter);
    }


    protected synchronized com.google.android.exoplayer2.upstream.cache.Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), "downloads");
            downloadCache = new SimpleCache(downloadContentDirectory, new com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor(),
                    getPreferences());
        }
        return downloadCache;
    }

    public DownloadManager getActionStore() {
        initServices();
        return actionStore;
    }

    public DownloadTracker getActionHandler() {
        initServices();
        return actionHandler;
    }

    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appName = Util.getUserAgent(this,"thetvplayer");
        AppComponent.builder().application(this).build().inject(this);
        final OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new RequestInterceptor())
                .build();
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
    }
}
