/*
 * Checks and requests runtime permissions for the share module. hasPermission asks ActivityCompat
 * directly. requestPermissions goes through PermissionMediator and turns each of its two result
 * forms into a single granted-or-denied call on the game callback.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionCallback;
import com.bytedance.ttgame.module.share.api.depend.ITTSharePermissionConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

public class PermissionConfig implements ITTSharePermissionConfig {

    @Override
    public boolean hasPermission(Context context, String permission) {
        // True only for PERMISSION_GRANTED; any other result gives false.
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, TTShareModel ttShareModel, TTRequestPermissionCallback callback) {
        // The outcome arrives later through this listener and is not returned from this method.
        PermissionMediator.checkPermission(activity, permissions, new PermissionMediator.OnPermissionRequestListener() {
            @Override
            public void onPermissionRequest(boolean isAllGranted, String permission) {
                // This form already names the permission, so it is passed on as it is.
                dispatchResult(isAllGranted, permission, callback);
            }

            @Override
            public void onPermissionRequest(boolean isAllGranted, String[] permissions, int[] grantResults) {
                // The first refused permission is reported, else the first one. An empty array
                // throws here.
                String permission = permissions[0];
                // For example, permissions {A, B, C} with results {granted, denied, denied} report
                // B. When all are granted A is kept, but a true isAllGranted then sends onGranted
                // and the name is not used.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        permission = permissions[i];
                        break;
                    }
                }
                dispatchResult(isAllGranted, permission, callback);
            }

            // The choice rests on isAllGranted alone, not on the grant results; a null callback
            // drops the result.
            private void dispatchResult(boolean isAllGranted, String permission, TTRequestPermissionCallback callback) {
                if (callback == null) {
                    return;
                }
                if (isAllGranted) {
                    callback.onGranted();
                } else {
                    callback.onDenied(permission);
                }
            }
        });
    }
}
