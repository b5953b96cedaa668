package com.bytedance.ttgame.module.share.api.callback;

import android.graphics.Bitmap;

/**
 * The answer of an ITTShareImageConfig.
 */
public interface TTGetImageCallback {

    /**
     * ImageConfig calls this only with a non-null bitmap, on the main thread.
     */
    void onSuccess(Bitmap bitmap);

    /**
     * No argument, so the cause of the failure is not passed on.
     */
    void onFailed();
}
