/*
 * Passes image load results from the game's TTGetImageCallback to the library's
 * ImageBitmapCallback unchanged. It does nothing when no callback was given.
 */
package app.optional.share;

import android.graphics.Bitmap;

import com.bytedance.ttgame.module.share.api.callback.TTGetImageCallback;

import app.wrapper.ugsdk.share_base.ImageBitmapCallback;

public class ImageCallbackAdapter implements TTGetImageCallback {

    private ImageBitmapCallback callback;

    public ImageCallbackAdapter(ImageBitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (callback != null) {
            callback.onSuccess(bitmap);
        }
    }

    @Override
    public void onFailed() {
        if (callback != null) {
            callback.onFailed();
        }
    }
}
