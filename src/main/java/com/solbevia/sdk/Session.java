/*
 * Holds process-wide application state plus one Session subclass that supplies user and server
 * settings. init must run before use. It stores the application and its context, keeps the given
 * Session as the instance that getInstance returns, and reads the package's version data. Before
 * init, getInstance throws while getContext and getApplication return null.
 */
package com.solbevia.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solbevia.sdk.util.LogUtils;

public abstract class Session {

    private static String packageName;
    private static String versionPrefix;
    private static String versionSuffix;
    private static int versionCode;
    private static Context appContext;
    private static Application application;
    private static Session instance;

    public static Session getInstance() {
        if(instance == null) {
            throw new RuntimeException("Ext 没有初始化!");
        }

        return instance;
    }

    public static void init(Application app, Session ext) {
        appContext = app.getApplicationContext();
        application = app;
        instance = ext;
        // packageName has to be set before initVersion, which looks up the package info by this
        // name.
        packageName = application.getPackageName();
        initVersion(application);
    }

    private static void initVersion(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch(PackageManager.NameNotFoundException e) {
            LogUtils.d("Ext", "initVersionCodeAndName");
        }
        // Splits at the last dot: "2.3.1" gives prefix "2.3" and suffix "1". A missing package
        // leaves versionName empty and dotIndex -1, so neither part changes.
        int dotIndex = versionName == null ? -1 : versionName.lastIndexOf('.');
        if (dotIndex >= 0) {
            versionPrefix = versionName.substring(0, dotIndex);
            versionSuffix = versionName.substring(dotIndex + 1, versionName.length());
        }
    }

    public static Context getContext() {
        return appContext;
    }

    public static Application getApplication() {
        return application;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public abstract String getUserToken();

    public abstract String getUserId();

    public abstract int getRole();

    public abstract int getUserType();

    public abstract boolean isDebug();

    public abstract String getBaseUrl();

    public abstract int getTimeout();
}
