/*
 * Reports whether the active network is connected.
 */
package com.solbevia.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solbevia.sdk.Session;

/**
 * 网络状态工具类, read through the application context that Session holds.
 */
public final class NetworkUtils {

    /**
     * Session's context must be set first, and the app needs the network state permission. Returns
     * false when the service is missing or no network is active.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Session.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
