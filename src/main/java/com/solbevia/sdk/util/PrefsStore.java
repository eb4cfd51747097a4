/*
 * Static access to named SharedPreferences files. init must run first to store the Context that
 * getPrefs uses. Each file is opened once and kept in a static map keyed by name. Getters read
 * with a default. The putters without a flag pass async=true to the flagged versions, which save
 * with apply when allowed and with commit otherwise.
 */
package com.solbevia.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashMap;

public class PrefsStore {

    /**
     * Gains one entry per distinct name; nothing in this class removes entries.
     */
    private static HashMap<String, SharedPreferences> prefsCache = new HashMap<String, SharedPreferences>();
    private static Context                            context;
    private static boolean                            useApply   = true;

    public static void init(Context context) {
        PrefsStore.context = context;
        // apply exists only from API 9, so older systems always take the blocking commit path.
        useApply = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD);
    }

    public static String getString2(String key, String defValue, String name) {
        return getPrefs(name).getString(key, defValue);
    }

    public static boolean getBoolean2(String key, boolean defValue, String name) {
        return getPrefs(name).getBoolean(key, defValue);
    }

    public static int getInt2(String key, int defValue, String name) {
        return getPrefs(name).getInt(key, defValue);
    }

    public static void putString2(String key, String value, String name) {
        putString3(key, value, name, true);
    }

    public static void putString3(String key, String value, String name, boolean async) {
        // apply updates memory at once and writes to disk in the background with no result. commit
        // blocks until the write is done, and its boolean result is discarded here.
        if (async && useApply) {
            getPrefs(name).edit().putString(key, value).apply();
        } else {
            getPrefs(name).edit().putString(key, value).commit();
        }
    }

    public static void putBoolean2(String key, boolean value, String name) {
        putBoolean3(key, value, name, true);
    }

    public static void putBoolean3(String key, boolean value, String name, boolean async) {
        if (async && useApply) {
            getPrefs(name).edit().putBoolean(key, value).apply();
        } else {
            getPrefs(name).edit().putBoolean(key, value).commit();
        }
    }

    public static void putInt2(String key, int value, String name) {
        putInt3(key, value, name, true);
    }

    public static void putInt3(String key, int value, String name, boolean async) {
        if (async && useApply) {
            getPrefs(name).edit().putInt(key, value).apply();
        } else {
            getPrefs(name).edit().putInt(key, value).commit();
        }
    }

    public static SharedPreferences getPrefs(String name) {
        // On the first uncached name, calling this before init fails with a NullPointerException,
        // because context is still null.
        if (prefsCache.containsKey(name)) {
            return prefsCache.get(name);
        }

        // MODE_PRIVATE restricts the file to this app.
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefsCache.put(name, prefs);
        return prefs;
    }
}
