/*
 * Passes permission results from the game-side TTRequestPermissionCallback to the library's
 * PermissionCallback, handing the denied permission string over unchanged.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionCallback;

import app.wrapper.ugsdk.share_base.PermissionCallback;

/**
 * Forwards permission results to the library callback; a null callback drops them.
 */
public class PermissionCallbackAdapter implements TTRequestPermissionCallback {
    private PermissionCallback callback;

    public PermissionCallbackAdapter(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public void onDenied(String denied) {
        if (callback != null) {
            callback.onDenied(denied);
        }
    }
}
