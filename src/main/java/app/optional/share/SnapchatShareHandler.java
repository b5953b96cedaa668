/*
 * Sends images and videos to Snapchat through the Creative Kit API and reports failures with
 * numeric codes via ShareResult.sendResult. share runs dispatchShare, which checks install,
 * context and content and then accepts only images and videos; other types fail with their own
 * code. Image and video routes may finish after a download, so a true return means the send was
 * started, and later failures are reported from the download callbacks or from sendVideo. Unlike
 * the other handlers here, it implements ShareHandler directly and keeps its own errorCode.
 */
package app.optional.share;

import android.content.Context;
import android.text.TextUtils;

import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;
import com.snapchat.kit.sdk.creative.media.SnapVideoFile;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;
import com.snapchat.kit.sdk.util.SnapUtils;

import app.wrapper.ugsdk.share_base.ImageDownloadCallback;
import app.wrapper.ugsdk.share_base.ImageShareHelper;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareHandler;
import app.wrapper.ugsdk.share_base.ShareResult;
import app.wrapper.ugsdk.share_base.VideoDownloadCallback;
import app.wrapper.ugsdk.share_base.VideoShareHelper;

import java.io.File;

public class SnapchatShareHandler implements ShareHandler {

    private Context context;
    /**
     * Holds the code of the last failing step. It starts at 10014 and is what share reports when
     * dispatch returns false.
     */
    private int errorCode = 10014;

    public SnapchatShareHandler(Context context) {
        this.context = context;
    }

    private boolean dispatchShare(ShareContent shareContent) {

        if (!isInstalled()) {
            errorCode = 10011;
            return false;
        }

        if (context == null) {
            errorCode = 10012;
            return false;
        }

        if (shareContent == null) {
            errorCode = 10013;
            return false;
        }

        ShareContentType type = shareContent.getShareContentType();
        switch (type) {
            // Links, text, text with image, and audio are rejected outright, each with its own
            // code.
            case LINK:// link
                errorCode = 10020;
                return false;

            case TEXT:// text only

                errorCode = 10040;
                return false;

            case IMAGE:// image
                return shareImage(shareContent);

            case TEXT_IMAGE:
                errorCode = 10030;
                return false;

            case VIDEO:  //video
                return shareVideo(shareContent);


            case AUDIO: //audio
                errorCode = 10070;
                return false;

            default:
                // Image is tried first, then video. If both fail, setUnsupported overwrites their
                // codes with 10014, so that is the code reported.
                return shareImage(shareContent)
                        || shareVideo(shareContent)
                        || setUnsupported();
        }
    }

    private boolean setUnsupported() {
        errorCode = 10014;
        return false;
    }

    private boolean shareImage(ShareContent shareContent) {

        // At least one of an image URL or a bitmap is needed, and the URL takes precedence when
        // both are set.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10051;
            return false;
        }

        final ImageShareHelper helper = new ImageShareHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            // A local path is sent directly. Otherwise the image is downloaded and sent from the
            // callback, with 10055 reported if the download fails.
            if (helper.isLocalImage(shareContent.getImageUrl())) {
                sendPhoto(context, new File(shareContent.getImageUrl()));
            } else {
                helper.downloadImage(shareContent, new ImageDownloadCallback() {
                    @Override
                    public void onSuccess(String output) {
                        sendPhoto(context, new File(output));
                    }

                    @Override
                    public void onFailed() {
                        ShareResult.sendResult(10055, shareContent);
                    }
                }, false);
            }
            // True is returned as soon as the send or the download has started, before any
            // download finishes.
            return true;
        }

        if (shareContent.getImage() != null) {
            String outputSDCardPath = helper.saveBitmap(shareContent.getImage());
            if (!TextUtils.isEmpty(outputSDCardPath)) {
                sendPhoto(context, new File(outputSDCardPath));
                return true;
            }
        }
        // Reached when saving the bitmap yields no path.
        errorCode = 10055;
        return false;
    }

    private boolean shareVideo(final ShareContent shareContent) {

        // The video is always downloaded, with no local-path shortcut as images have. Sending, or
        // reporting 10066, happens in the callback.
        if (TextUtils.isEmpty(shareContent.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }

        VideoShareHelper helper = new VideoShareHelper();
        helper.downloadVideo(shareContent, new VideoDownloadCallback() {
            @Override
            public void onSuccess(String path) {
                sendVideo(context, new File(path), shareContent);
            }

            @Override
            public void onFailed() {
                ShareResult.sendResult(10066, shareContent);
            }
        });

        // Returns true once the download starts, while the share's outcome is not yet known.
        return true;
    }

    @Override
    public boolean share(ShareContent shareContent) {

        boolean shareSuccess = dispatchShare(shareContent);
        // Only failures are sent here; a successful send produces no result from this class.
        if (!shareSuccess) {
            ShareResult.sendResult(errorCode, shareContent);
        }
        return shareSuccess;
    }

    /**
     * 分享照片
     */
    public void sendPhoto(Context context, File imageFile) {

        SnapCreativeKitApi api = SnapCreative.getApi(context);
        SnapMediaFactory mediaFactory = SnapCreative.getMediaFactory(context);
        // A SnapMediaSizeException is only logged; photo then stays null, and the method returns
        // without sending anything or reporting a result.
        SnapPhotoFile photo = null;
        try {
            photo = mediaFactory.getSnapPhotoFromFile(imageFile);
        } catch (SnapMediaSizeException e) {
            e.printStackTrace();
        }
        if (null == photo){
            return;
        }
        SnapPhotoContent snapPhotoContent = new SnapPhotoContent(photo);
        api.send(snapPhotoContent);

    }


    /**
     * 分享视频
     */
    public void sendVideo(Context context, File file, ShareContent shareContent) {
        SnapCreativeKitApi api = SnapCreative.getApi(context);
        SnapMediaFactory mediaFactory = SnapCreative.getMediaFactory(context);
        SnapVideoFile video = null;
        // Any exception while wrapping the file reports 10062, and a null video reports 10063; in
        // either case nothing is sent.
        try {
            video = mediaFactory.getSnapVideoFromFile(file);

        } catch (Exception e) {
            ShareResult.sendResult(10062, shareContent);
            return;
        }

        if (null == video){
            ShareResult.sendResult(10063, shareContent);
            return;
        }

        SnapVideoContent videoContent = new SnapVideoContent(video);
        api.send(videoContent);
    }


    @Override
    public boolean isInstalled() {
        // Uses SnapUtils with the package manager rather than AppInstallUtils, unlike the
        // factory's install check.
        return SnapUtils.isSnapchatInstalled(context.getPackageManager(),SnapchatShareFactory.PACKAGE_NAME);
    }
}
