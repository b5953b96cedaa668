/*
 * Stand-in for the game SDK's process helper: the main process is the one named after the
 * package.
 */
package com.bytedance.ttgame.sdk.module.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isInMainProcess(Context context) {
        String name = currentProcessName(context);
        return name != null && name.equals(context.getPackageName());
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
