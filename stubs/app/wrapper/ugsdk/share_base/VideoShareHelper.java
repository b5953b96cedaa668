/* Stand-in for the share library: video files for sharing. */
package app.wrapper.ugsdk.share_base;

public class VideoShareHelper {

    /** Downloads the content's video URL through the download config, emitting download events. */
    public void downloadVideo(ShareContent shareContent, VideoDownloadCallback callback) {
        ShareSdkManager.getInstance().download(shareContent, shareContent.getVideoUrl(), callback::onSuccess, callback::onFailed);
    }
}
