/*
 * Finds the current process's name and whether it is the app's main process. The name is looked up
 * by matching this pid in ActivityManager's running-process list and then cached. isMainProcess
 * compares that name with the application's declared process name and caches the answer too. Both
 * caches use double-checked locking on separate lock objects over volatile fields.
 */
package com.solbevia.sdk.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {

    private static final int[] emptyArray = new int[0];
    private static volatile String processName;
    private static final Object cacheLock = new Object();
    private static final Object mainLock = new Object();
    private static volatile Boolean mainProcessCache;

    /*
     * cache process name is better.
     */
    public static String getProcessName(Context context) {
        if (null != processName) {
            return processName;
        }

        // A null lookup result leaves the cache empty, so later calls query the system again.
        synchronized (cacheLock) {
            if (null != processName) {
                return processName;
            }

            String str = readProcessName(context);

            return processName = str;
        }
    }

    /**
     * 判断当前process是否在主进程
     * @param context context
     * @return true when it's running in MainProcess.
     */
    public static boolean isMainProcess(Context context) {
        if (mainProcessCache != null) {
            return mainProcessCache;
        }

        synchronized (mainLock) {
            if (mainProcessCache != null) {
                return mainProcessCache;
            }
            String s = getProcessName(context);
            // When the name cannot be found, false is returned without caching, so a later call
            // can still produce a real answer.
            if (s == null) {
                return false;
            }

            // The main process is the one whose name equals applicationInfo.processName, which by
            // default is the package name. A process declared with a suffix such as ":remote"
            // gives false.
            return mainProcessCache = s.equals(context.getApplicationInfo().processName);
        }

    }

    private static String readProcessName(Context context) {
        String processName = null;

        // 在运行中的进程列表里按当前pid查找进程名
        int pid = android.os.Process.myPid();

        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
        // No matching entry, or an empty list, leaves the result null.
        if (null != processList && processList.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo info : processList) {
                if (info != null && info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            }
        }

        return processName;
    }


}
