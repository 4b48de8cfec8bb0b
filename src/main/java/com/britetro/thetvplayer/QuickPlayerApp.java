/*
 * Application object that, on creation, records itself as the process-wide instance, sets the HTTP
 * user agent, runs dependency injection and configures the networking library with an OkHttp
 * client. ExoPlayer download services are built lazily: getDownloadManager and getDownloadTracker
 * call the synchronized initServices. On first use it creates the download index, imports legacy
 * action files, and builds the manager and tracker over a shared SimpleCache. That cache, its
 * directory and the database provider are each created once and reused by both the download path
 * and createDataSourceFactory.
 */
package com.britetro.thetvplayer;

import android.app.Activity;

import app.di.AppComponent;
import app.util.DownloadTracker;

import com.britetro.thetvplayer.remote.RequestInterceptor;

import java.io.File;
import java.io.IOException;

import com.androidnetworking.AndroidNetworking;

import okhttp3.OkHttpClient;

import com.google.android.exoplayer2.offline.ActionFileUpgradeUtil;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;

import androidx.multidex.MultiDexApplication;

public class QuickPlayerApp extends MultiDexApplication implements HasActivityInjector {
    /**
     * Read by buildHttpDataSourceFactory; it stays null until onCreate sets it, so data source
     * factories should be built only after onCreate.
     */
    protected String userAgent;

    // Non-null after onCreate.
    private static QuickPlayerApp instance;

    private DownloadTracker downloadTracker;
    private File downloadDirectory;
    private Cache downloadCache;
    private DownloadManager downloadManager;
    private DatabaseProvider databaseProvider;

    /**
     * Package-private so that ActivityTracker.setActivityProvider can fill it. activityInjector
     * returns it as is, so it is null until then.
     */
    DispatchingAndroidInjector<Activity> activityProvider;

    static {
        // Loads the native library when the class is initialized, before onCreate runs; if the
        // library cannot be loaded, initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    protected static CacheDataSourceFactory buildReadOnlyCacheDataSource(DataSource.Factory factory, Cache cache) {
        // The null write sink means this factory only reads from the cache and never writes to it.
        // FileDataSource reads the cached files, and FLAG_IGNORE_CACHE_ON_ERROR makes a cache read
        // error fall back to the upstream source.
        return new CacheDataSourceFactory(cache, factory, new FileDataSource.Factory(), null, CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    /**
     * Created lazily without its own lock. It is reached only from the synchronized initServices
     * and getDownloadCache, which serialize its creation; getDownloadDirectory is reached the same
     * way.
     */
    private DatabaseProvider getDatabaseProvider() {
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(this);
        }
        return databaseProvider;
    }

    private File getDownloadDirectory() {
        if (downloadDirectory == null) {
            // getExternalFilesDir returns null when external storage is unavailable, so the app's
            // internal files directory is used instead.
            downloadDirectory = getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = getFilesDir();
            }
        }
        return downloadDirectory;
    }

    private synchronized void initServices() {
        // The guard makes repeated calls return at once, and synchronized stops two threads from
        // building two managers.
        if (downloadManager == null) {
            DefaultDownloadIndex downloadIndex = new DefaultDownloadIndex(getDatabaseProvider());
            // Imports the older action files into the download index before the manager opens it.
            // Entries from tracked_actions are added as completed downloads, while those from
            // actions are not, and each file is deleted after it is imported.
            upgradeActionFile("actions", downloadIndex, false);
            upgradeActionFile("tracked_actions", downloadIndex, true);
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().setCache(getDownloadCache()).setUpstreamDataSourceFactory(buildHttpDataSourceFactory());
            // Runnable::run makes the downloader run its work directly on the thread that submits
            // it rather than on a separate pool.
            downloadManager = new DownloadManager(this, downloadIndex, new DefaultDownloaderFactory(cacheDataSourceFactory, Runnable::run));
            // The tracker receives the read-only cache factory from createDataSourceFactory, over
            // the same cache that the manager uses.
            downloadTracker = new DownloadTracker(this, createDataSourceFactory(), downloadManager);
        }
    }

    private void upgradeActionFile(
            String fileName, DefaultDownloadIndex downloadIndex, boolean addNewDownloadsAsCompleted) {
        try {
            ActionFileUpgradeUtil.upgradeAndDelete(
                    new File(getDownloadDirectory(), fileName),
                    null,
                    downloadIndex,
                    true,
                    addNewDownloadsAsCompleted);
        } catch (IOException e) {
            // A failed upgrade is only logged; initServices goes on to build the manager anyway.
            Log.e("Application", "Failed to upgrade action file: " + fileName, e);
        }
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityProvider;
    }

    public DataSource.Factory createDataSourceFactory() {
        return buildReadOnlyCacheDataSource(new DefaultDataSourceFactory(this, buildHttpDataSourceFactory()), getDownloadCache());
    }

    public HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent);
    }

    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        // useExtensionRenderers returns true in this class, so the mode is PREFER when
        // preferExtensionRenderer is true and ON otherwise. OFF is chosen only if that method is
        // overridden to return false.
        int extensionRendererMode = useExtensionRenderers() ? preferExtensionRenderer ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        return new DefaultRenderersFactory(this).setExtensionRendererMode(extensionRendererMode);
    }


    protected synchronized Cache getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), "downloads");
            // NoOpCacheEvictor never evicts, so downloaded content stays until it is removed
            // explicitly. SimpleCache allows one instance per directory, which is why this
            // instance is created once and shared.
            downloadCache = new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(),
                    getDatabaseProvider());
        }
        return downloadCache;
    }

    public DownloadManager getDownloadManager() {
        // The first call does the index setup and file imports on the caller's thread; later calls
        // only return the existing manager.
        initServices();
        return downloadManager;
    }

    public DownloadTracker getDownloadTracker() {
        initServices();
        return downloadTracker;
    }

    public boolean useExtensionRenderers() {
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so getInstance is non-null for everything that runs
        // afterwards.
        instance = this;
        userAgent = Util.getUserAgent(this,"thetvplayer");
        // Builds the dependency graph and injects this application.
        AppComponent.builder().application(this).build().inject(this);
        final OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new RequestInterceptor())
                .build();
        // Every request sent through AndroidNetworking uses this client, so RequestInterceptor
        // sees each one.
        AndroidNetworking.initialize(getApplicationContext(), okHttpClient);
    }
}
