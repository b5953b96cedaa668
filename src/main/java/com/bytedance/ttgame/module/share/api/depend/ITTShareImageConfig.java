package com.bytedance.ttgame.module.share.api.depend;

import com.bytedance.ttgame.module.share.api.callback.TTGetImageCallback;

/**
 * Bitmaps for the share library.
 */
public interface ITTShareImageConfig {

    /** Answers with the bitmap of url, or onFailed. */
    void getImageBitmap(String url, TTGetImageCallback callback);
}
