/* Stand-in for the share library: image files for sharing (local check, download, saved bitmap). */
package app.wrapper.ugsdk.share_base;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageShareHelper {

    public boolean isLocalImage(String path) {
        return !UrlUtils.isNetworkUrl(path) && new File(path).isFile();
    }

    /** Downloads the content's image URL through the download config; showProgress is not used here. */
    public void downloadImage(ShareContent shareContent, ImageDownloadCallback callback, boolean showProgress) {
        ShareSdkManager.getInstance().download(shareContent, shareContent.getImageUrl(), callback::onSuccess, callback::onFailed);
    }

    /** Writes the bitmap as a PNG into the media folder; null when it can't be written. */
    public String saveBitmap(Bitmap bitmap) {
        File file = new File(ShareSdkManager.getInstance().mediaDir(), "image_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getPath() : null;
        } catch (IOException e) {
            return null;
        }
    }
}
