/* Stand-in for the share library: the answer of the image config. */
package app.wrapper.ugsdk.share_base;

import android.graphics.Bitmap;

public interface ImageBitmapCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed();
}
