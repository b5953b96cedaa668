package app.optional.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.api.callback.TTGetImageCallback;
import com.bytedance.ttgame.module.share.api.depend.ITTShareImageConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.wrapper.ugsdk.share_base.UrlUtils;

/**
 * Loads a bitmap from a local file path or an http(s) URL on a new thread and answers on the main
 * thread: onSuccess with the bitmap, onFailed when it can't be had.
 */
public class ImageConfig implements ITTShareImageConfig {
    private static final int TIMEOUT_MS = 15000;

    @Override
    public void getImageBitmap(String url, TTGetImageCallback callback) {
        // With no callback there is nobody to answer, so no thread is started.
        if (callback == null) {
            return;
        }
        // Bound to the main looper, so the answer arrives on the main thread whichever thread
        // called.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each call starts its own thread. The load never blocks the caller.
        new Thread(() -> {
            Bitmap bitmap = load(url);
            mainHandler.post(() -> {
                if (bitmap != null) {
                    callback.onSuccess(bitmap);
                } else {
                    callback.onFailed();
                }
            });
        }, "share-image-config").start();
    }

    /**
     * Null for an empty url, an IO error or data that doesn't decode.
     */
    private static Bitmap load(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Anything that is not a network URL is read as a local file path. decodeFile gives null
        // when it cannot decode.
        if (!UrlUtils.isNetworkUrl(url)) {
            return BitmapFactory.decodeFile(url);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 15000 ms for connecting and again for reading, so a stalled server ends in onFailed
            // instead of holding the thread.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Any exception, a malformed URL included, becomes null and so reaches the callback as
            // onFailed.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
