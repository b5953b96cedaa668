/* Stand-in for the share library: the answer of ShareImageLoader (a bitmap). */
package app.wrapper.ugsdk.share_base;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed();
}
