/*
 * Adapts an ITTSharePermissionConfig to the library's SharePermissionConfig, so permission checks
 * and requests go through the game module.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;

import app.wrapper.ugsdk.share_base.PermissionCallback;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.SharePermissionConfig;

import com.bytedance.ttgame.module.share.api.depend.ITTSharePermissionConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

public class SharePermissionAdapter implements SharePermissionConfig {
    private ITTSharePermissionConfig permissionConfig;

    public SharePermissionAdapter(ITTSharePermissionConfig permissionConfig) {
        this.permissionConfig = permissionConfig;
    }

    @Override
    public boolean hasPermission(Context context, String permission) {
        // With no config, every permission reads as not granted.
        return permissionConfig != null && permissionConfig.hasPermission(context, permission);
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, ShareContent content, PermissionCallback callback) {
        if (permissionConfig != null) {
            // The library content is turned back into a TTShareModel by
            // ShareContentConverter.toShareModel and the callback is wrapped, so the game side
            // sees only its own types. With no config, the request is dropped and the callback
            // never fires.
            TTShareModel shareModel = ShareContentConverter.toShareModel(content);
            permissionConfig.requestPermissions(activity, permissions, shareModel, new PermissionCallbackAdapter(callback));
        }
    }
}
