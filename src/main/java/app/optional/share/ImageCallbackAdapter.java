package app.optional.share;

import android.graphics.Bitmap;

import com.bytedance.ttgame.module.share.api.callback.TTGetImageCallback;

import g.wrapper.ugsdk.share_base.e;

/**
 * Forwards bitmap results to the library callback; a null callback ignores them.
 */
public class ImageCallbackAdapter implements TTGetImageCallback {

    private e callback;

    public ImageCallbackAdapter(e callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (callback != null) {
            callback.a(bitmap);
        }
    }

    @Override
    public void onFailed() {
        if (callback != null) {
            callback.a();
        }
    }
}
