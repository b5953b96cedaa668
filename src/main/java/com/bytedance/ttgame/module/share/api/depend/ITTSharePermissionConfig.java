/*
 * The host implements this so the share library can check runtime permissions and ask for them. A
 * request is answered later, through TTRequestPermissionCallback, not by a return value.
 */
package com.bytedance.ttgame.module.share.api.depend;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * Runtime permissions for the share library (e.g. storage before writing media).
 */
public interface ITTSharePermissionConfig {

    /**
     * True when the permission is already held.
     */
    boolean hasPermission(Context context, String permission);

    /**
     * shareModel travels with the request; the callback answers with onGranted or with onDenied
     * and the denied permission.
     */
    void requestPermissions(Activity activity, String[] permissions, TTShareModel shareModel,
                            TTRequestPermissionCallback callback);
}
