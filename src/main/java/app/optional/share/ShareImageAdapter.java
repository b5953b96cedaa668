/*
 * Adapts an ITTShareImageConfig to the library's ShareImageConfig, passing each image request
 * through with its callback wrapped in ImageCallbackAdapter.
 */
package app.optional.share;

import app.wrapper.ugsdk.share_base.ImageBitmapCallback;
import app.wrapper.ugsdk.share_base.ShareImageConfig;

import com.bytedance.ttgame.module.share.api.depend.ITTShareImageConfig;

public class ShareImageAdapter implements ShareImageConfig {
    private ITTShareImageConfig imageConfig;

    public ShareImageAdapter(ITTShareImageConfig imageConfig) {
        this.imageConfig = imageConfig;
    }

    @Override
    public void getImageBitmap(String imageUrl, ImageBitmapCallback callback) {
        // With no config, the request is dropped and the callback is never called.
        if (imageConfig != null) {
            imageConfig.getImageBitmap(imageUrl, new ImageCallbackAdapter(callback));
        }
    }
}
