package com.bytedance.ttgame.module.share.api.callback;

/**
 * The answer to a permission request.
 */
public interface TTRequestPermissionCallback {

    void onGranted();

    /**
     * Receives the name of the permission that was refused.
     */
    void onDenied(String permission);
}
