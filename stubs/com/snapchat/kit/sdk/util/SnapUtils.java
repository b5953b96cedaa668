// Stand-in for Snap Kit's SnapUtils: whether a package is installed.
package com.snapchat.kit.sdk.util;

import android.content.pm.PackageManager;

public class SnapUtils {

    public static boolean isSnapchatInstalled(PackageManager packageManager, String packageName) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
