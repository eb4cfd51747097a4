/*
 * Runs work on the main thread and tells whether the caller is already on it. It uses the main
 * Looper's thread and a Handler bound to that Looper, both captured when the class loads.
 */
package com.solbevia.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;

/**
 * 处理Handler相关
 *
 *
 */
public class ThreadUtils
{
    private static final WeakHashMap<Looper, Object> observers = new WeakHashMap<Looper, Object>();

    private static Thread mainThread = Looper.getMainLooper().getThread();

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable)
    {
        mainHandler.post(runnable);
    }
    
    /**
     * 切换当前UI线程
     * 
     * @param runnable
     *            操作
     */
    public static void runOnUiThread(Runnable runnable)
    {
        // On the main thread the runnable runs at once, before this method returns. From any other
        // thread it is queued and runs later.
        if (isMainThread())
        {
            runnable.run();
        }
        else
        {
            post(runnable);
        }
    }
    
    /**
     * 判断当前是否为UI线程
     * 
     * @return 判断结果
     */
    public static boolean isMainThread()
    {
        // Compares thread identity, so it is true only on the thread that owns the main Looper.
        return mainThread == Thread.currentThread();
    }
}
