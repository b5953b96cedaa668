/* Stand-in for the share library: the answer of VideoShareHelper's download (a file path). */
package app.wrapper.ugsdk.share_base;

public interface VideoDownloadCallback {
    void onSuccess(String path);

    void onFailed();
}
