package com.britetro.thetvplayer;

import android.app.Activity;

import app.di.DaggerAppComponent;
import app.util.DownloadTracker;

import com.britetro.thetvplayer.remote.RequestInterceptor;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;

import s3.d_2;
import s3.m_2;
import s3.v_2;

import s4.a0_2;
import s4.j_2;
import s4.s_2;
import s4.u_2;
import s4.z_2;

import s7.c_2;
import s7.e_2;

import t4.t_2;

import u4.o_2;
import u4.p0_2;

import v2.z0_2;

import w0.b_2;

public class QuickPlayerApp extends b_2 implements e_2 {
    protected String appName;

    // Non-null after onCreate.
    private static QuickPlayerApp instance;

    private DownloadTracker actionHandler;
    private File cacheDir;
    private t4.a_2 downloadCache;
    private m_2 actionStore;
    private y2.b_2 preferences;

    c_2<Activity> activityProvider;

    static {
        System.loadLibrary("native-lib");
    }

    protected static t4.e_2 createDownloadManager(j_2.a_2 factory, t4.a_2 cache) {
        return new t4.e_2(cache, factory, new z_2(), null, 2, null);
    }

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    private y2.b_2 getPreferences() {
        if (preferences == null) {
            preferences = new y2.c_2(this);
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
            s3.c_2 internalStore = new s3.c_2(getPreferences());
            upgradeActionFile("actions", internalStore, false);
            upgradeActionFile("tracked_actions", internalStore, true);
            v_2 remoteProvider = new v_2(getDownloadCache(), createHeaderProvider());
            actionStore = new m_2(this, internalStore, new d_2(remoteProvider));
            actionHandler = new DownloadTracker(this, createDataSourceFactory(), actionStore);
        }
    }

    private void upgradeActionFile(
            String fileName, s3.c_2 toStore, boolean allActionsInProgress) {
        try {
            s3.b_2.b(
                    new File(getDownloadDirectory(), fileName),
                    null,
                    toStore,
                    true,
                    allActionsInProgress);
        } catch (IOException e) {
            o_2.d("Application", "Failed to upgrade action file: " + fileName, e);
        }
    }

    @Override
    public s7.b_2<Activity> a() {
        return activityProvider;
    }

    public j_2.a_2 createDataSourceFactory() {
        return createDownloadManager(new s_2(this, createHeaderProvider()), getDownloadCache());
    }

    public a0_2.b_2 createHeaderProvider() {
        return new u_2(appName);
    }

    public z0_2 createAdTask(boolean triggeredByClickEvent) {
        int reporter = isTrackingEnabled() ? triggeredByClickEvent ? 2 : 1 : 0;
        return new v2.m_2(this).i(reporter);
    }


    protected synchronized t4.a_2 getDownloadCache() {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(), "downloads");
            downloadCache = new t_2(downloadContentDirectory, new t4.s_2(),
                    getPreferences());
        }
        return downloadCache;
    }

    public m_2 getActionStore() {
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
        appName = p0_2.b0(this,"thetvplayer");
        DaggerAppComponent.builder().application(this).build().inject(this);
        final OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(new RequestInterceptor())
                .build();
        j1.a_2.a(getApplicationContext(), okHttpClient);
    }
}
