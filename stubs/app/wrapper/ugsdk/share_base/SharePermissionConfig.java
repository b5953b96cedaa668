/* Stand-in for the share library: the host's runtime permissions. */
package app.wrapper.ugsdk.share_base;

import android.app.Activity;
import android.content.Context;

public interface SharePermissionConfig {
    boolean hasPermission(Context context, String permission);

    void requestPermissions(Activity activity, String[] permissions, ShareContent content, PermissionCallback callback);
}
