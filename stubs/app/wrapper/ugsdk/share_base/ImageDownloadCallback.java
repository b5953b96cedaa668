/* Stand-in for the share library: the answer of ImageShareHelper's download (a file path). */
package app.wrapper.ugsdk.share_base;

public interface ImageDownloadCallback {
    void onSuccess(String path);

    void onFailed();
}
