/* Stand-in for the share library: the host's image loader. */
package app.wrapper.ugsdk.share_base;

public interface ShareImageConfig {
    void getImageBitmap(String imageUrl, ImageBitmapCallback callback);
}
