/*
 * Application entry point that sets up process-wide services in a fixed order. The static
 * instance, the SDK session, the preferences store and the download client are set up in every
 * process. Only the main process goes on to build the Dagger component, install LeakCanary, turn
 * off SDK logging, register Boxing's image and crop loaders, and start the X5 kernel and Bugly.
 * ConfigProvider feeds the SDK session by reading the component's preferences on every call, so
 * its values follow the current stored login.
 */
package com.solbevia.share;

import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.liulishuo.filedownloader.FileDownloader;
import com.solbevia.sdk.Session;
import com.solbevia.sdk.util.LogUtils;
import com.solbevia.sdk.util.PrefsStore;
import com.solbevia.sdk.util.ProcessUtils;
import com.solbevia.share.data.net.ServiceLocator;
import com.solbevia.share.di.component.AppComponent;
import com.solbevia.share.di.component.DaggerAppComponent;
import com.solbevia.share.di.factory.AppModule;
import com.solbevia.share.media.CropLoader;
import com.solbevia.share.media.ImageLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.concurrent.TimeUnit;

import download.okhttp.connection.OkHttpDownloadConnection;
import okhttp3.OkHttpClient;

public class SimoApplication extends Application {
    private static SimoApplication instance;
    private AppComponent appComponent;
    public RefWatcher refWatcher;


    public static SimoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set first, because ConfigProvider reaches the app through getInstance().
        instance = this;

        /* Init SIMO SDK. */
        initSdk();

        /* Init shared preferences simple wrapper. */
        PrefsStore.init(this);

        initNetwork();

        // Other processes return here, so appComponent stays null in them, and anything that reads
        // it, ConfigProvider included, needs the main process.
        if (!ProcessUtils.isMainProcess(this)) {
            // Continue only in the main process.
            return;
        }

        initAppComponent();

        /* Init leak watcher. */
        initLeakCanary();

        disableSdkLogging();

        initBoxing();

        // 初始化x5内核
        QbSdk.initX5Environment(this, null);
        // Bug 上报工具
        CrashReport.initCrashReport(getApplicationContext());
    }

    /*
     * Init application component.
     */
    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Tracking starts as soon as the component exists, once per main-process launch.
        appComponent.getNotificationRepository().startTracking();
    }


    /*
     * Init SIMO SDK.
     */
    private void initSdk() {
        Session.init(this, new ConfigProvider());
    }

    /**
     * Disable sdk logging.
     */
    private void disableSdkLogging() {
        LogUtils.enabled = false;
    }

    /**
     * Init leak watcher.
     */
    private void initLeakCanary() {
        // The analyzer's own process skips installation, so refWatcher stays null there.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        refWatcher = LeakCanary.install(this);
    }

    /**
     * Init network.
     */
    private void initNetwork() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A 15000 ms connect timeout, the same figure that ConfigProvider.getTimeout reports.
        builder.connectTimeout(15000, TimeUnit.MILLISECONDS);
        builder.sslSocketFactory(ServiceLocator.getSslSocketFactory());


        // Downloads use this OkHttp builder, so they inherit the timeout and SSL socket factory
        // set above.
        FileDownloader.init(this,  // 使用OkHttp连接引擎
                new com.liulishuo.filedownloader.services.DownloadMgrInitialParams.InitCustomMaker().connectionCreator(new OkHttpDownloadConnection.Creator(builder)));
        // Turns off the download library's own logging.
        com.liulishuo.filedownloader.util.FileDownloadLog.NEED_LOG = false;
    }




    /**
     * Init boxing
     */
    private void initBoxing() {
        // 注入图片加载器
        com.bilibili.boxing.BoxingMediaLoader.getInstance().init(new ImageLoader(this));
        com.bilibili.boxing.BoxingCrop.getInstance().init(new CropLoader());

    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Each getter reads through the app component at call time, so it only works in the main
     * process once initAppComponent has run. Session.init receives this object before that point.
     */
    final static class ConfigProvider extends Session {

        @Override
        public String getUserToken() {
            return SimoApplication.getInstance().getAppComponent().getPreferences().getUserToken();
        }

        @Override
        public String getUserId() {
            return SimoApplication.getInstance().getAppComponent().getPreferences().getUserId();
        }

        @Override
        public int getRole() {
            return SimoApplication.getInstance().getAppComponent().getPreferences().getUserType();
        }

        @Override
        public int getUserType() {
            return SimoApplication.getInstance().getAppComponent().getPreferences().getUserType();
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public String getBaseUrl() {
            // Resolved from the app's string resources on each call.
            return SimoApplication.getInstance().getString(R.string.base_url);
        }

        @Override
        public int getTimeout() {
            // Milliseconds, as in initNetwork.
            return 15000;
        }
    }
}
