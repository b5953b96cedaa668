/* Stand-in for the share library: the bitmap of a content (its own, else through the image config). */
package app.wrapper.ugsdk.share_base;

import android.graphics.Bitmap;
import android.text.TextUtils;

public class ShareImageLoader {

    public void load(ShareContent shareContent, ImageLoadCallback callback) {
        if (shareContent.getImage() != null) {
            callback.onSuccess(shareContent.getImage());
            return;
        }
        ShareSdkConfig config = ShareSdkManager.getInstance().getConfig();
        if (config == null || config.imageConfig == null || TextUtils.isEmpty(shareContent.getImageUrl())) {
            callback.onFailed();
            return;
        }
        config.imageConfig.getImageBitmap(shareContent.getImageUrl(), new ImageBitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                callback.onSuccess(bitmap);
            }

            @Override
            public void onFailed() {
                callback.onFailed();
            }
        });
    }
}
