/*
 * Stand-in for the game SDK's app info helper: the app's version name and code from the package
 * manager.
 */
package g.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    /** versionName, or "" when the package or the name can't be had. */
    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** versionCode (long form), or 0 when the package can't be had. */
    public static long getUpdateVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : PackageInfoCompat.getLongVersionCode(info);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
