package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTRequestPermissionCallback;

import g.wrapper.ugsdk.share_base.j;

/**
 * Forwards permission results to the library callback j; a null callback drops them.
 */
public class PermissionCallbackAdapter implements TTRequestPermissionCallback {
    private j callback;

    public PermissionCallbackAdapter(j callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public void onDenied(String denied) {
        if (callback != null) {
            callback.a(denied);
        }
    }
}
