/* Stand-in for the share library: whether an app is installed. */
package app.wrapper.ugsdk.share_base;

import android.content.pm.PackageManager;

public class AppInstallUtils {
    public static boolean isAppInstalled(String packageName) {
        try {
            ShareSdkManager.getInstance().getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
