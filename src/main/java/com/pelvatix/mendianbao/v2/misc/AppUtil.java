/*
 * Answers through the PackageManager and ActivityManager. getPackageUid and isProcessRunning work
 * together: the uid of an installed package is the value isProcessRunning looks for among the
 * running processes.
 */
package com.pelvatix.mendianbao.v2.misc;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Whether an app (by package) or a process (by uid) is running.
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * The uid of the installed package, or -1 when it isn't installed.
     */
    public static int getPackageUid(Context context, String packageName) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return info.uid;
        } catch (PackageManager.NameNotFoundException e) {
            // Uids are never negative, so passing -1 on to isProcessRunning finds no process.
            return -1;
        }
    }

    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks up to 100 tasks returned by the system; an app counts as running when it owns the
        // top or the base activity of one of them.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if ((task.topActivity != null && packageName.equals(task.topActivity.getPackageName()))
                        || (task.baseActivity != null && packageName.equals(task.baseActivity.getPackageName()))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isProcessRunning(Context context, int uid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The system may return null instead of an empty list, hence the check below.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Any process with that uid counts, including one with no activity, which
                // isAppRunning would not see.
                if (process.uid == uid) {
                    return true;
                }
            }
        }
        return false;
    }
}
