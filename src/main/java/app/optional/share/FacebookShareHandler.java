/*
 * Shares a ShareContent through the Facebook SDK's ShareDialog and reports the outcome. share runs
 * dispatchShare, which picks the link, photo or video path by content type. When a step fails
 * synchronously, share sends the errorCode that step last set through ShareResult.sendResult.
 * Photo and video load their media asynchronously, then build SDK content that showShareDialog
 * opens on the top activity. The dialog's result returns through the CallbackManager created here,
 * which FacebookActivityResultListener feeds from activity results. onShareResult passes that
 * result to the ShareEventManager callback, then clears both that callback and the shared manager.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.bytedance.ug.sdk.share.channel.facebook.helper.FacebookShareWrapper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.model.ShareVideo;
import com.facebook.share.model.ShareVideoContent;
import com.facebook.share.widget.ShareDialog;

import app.wrapper.ugsdk.share_base.FileProviderUtils;
import app.wrapper.ugsdk.share_base.ImageLoadCallback;
import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareSdkManager;
import app.wrapper.ugsdk.share_base.ShareEventCallback;
import app.wrapper.ugsdk.share_base.ShareEventManager;
import app.wrapper.ugsdk.share_base.ShareHandler;
import app.wrapper.ugsdk.share_base.ShareImageLoader;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareResult;
import app.wrapper.ugsdk.share_base.ShareToastUtils;
import app.wrapper.ugsdk.share_base.UriUtils;
import app.wrapper.ugsdk.share_base.UrlUtils;
import app.wrapper.ugsdk.share_base.VideoDownloadCallback;
import app.wrapper.ugsdk.share_base.VideoShareHelper;

public class FacebookShareHandler implements ShareHandler {

    private Context context;
    private FacebookCallback<Sharer.Result> callback;
    /**
     * Each handler creates its own manager and publishes it to the FacebookCallbackManager
     * singleton, so activity results reach the most recently constructed handler's manager.
     */
    private CallbackManager callbackManager;
    /**
     * Holds the last failure code set by dispatchShare's steps and starts at 10014. The field
     * persists across calls, so a path that returns false without setting it reports the value
     * left by an earlier failure.
     */
    private int errorCode = 10014;

    public FacebookShareHandler(Context context) {
        this.context = context;
        // All three outcomes go to onShareResult, and cancel is told apart from error only by the
        // null exception.
        callback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                onShareResult(result, null);
            }

            @Override
            public void onCancel() {
                onShareResult(null, null);
            }

            @Override
            public void onError(FacebookException error) {
                onShareResult(null, error);
            }
        };
        callbackManager = CallbackManager.Factory.create();
        // Publishing the manager globally lets FacebookActivityResultListener route the dialog's
        // activity result back into callback.
        FacebookCallbackManager.getInstance().setCallbackManager(callbackManager);
    }

    private void onShareResult(Sharer.Result result, FacebookException error) {
        ShareEventCallback shareCallback = ShareEventManager.getInstance().getShareEventCallback();
        // With no registered event callback the result is dropped, and neither holder is cleared.
        if (shareCallback == null) {
            return;
        }

        // Example: onSuccess gives 10000, onError gives 10002, and onCancel, with both arguments
        // null, gives 10001.
        int shareResult = (result != null) ? 10000
                : (error != null) ? 10002
                : 10001;
        ShareResult response = new ShareResult(shareResult, ShareChannelType.FACEBOOK);
        // The message is the post id on success, the exception's toString on error, and null on
        // cancel.
        String message = (result != null) ? result.getPostId() : null;
        message = (error != null) ? error.toString() : message;
        response.message = message;
        shareCallback.onShareResultEvent(response);
        // Clearing after delivery means each registered event callback receives at most one result
        // from this path.
        ShareEventManager.getInstance().clearShareEventCallback();
        FacebookCallbackManager.getInstance().clearCallbackManager();
    }

    @Override
    public boolean share(ShareContent shareModel) {
        // Only synchronous failures are reported here. Asynchronous load failures send their own
        // codes, 10055 or 10066, from the callbacks after share has already returned true.
        boolean result = dispatchShare(shareModel);
        if (!result) {
            ShareResult.sendResult(errorCode, shareModel);
        }
        return result;
    }

    private boolean dispatchShare(ShareContent shareModel) {
        // A null context fails with 10012, and a null model fails with 10013, before the content
        // type is read.
        if (context == null) {
            errorCode = 10012;
            return false;
        }

        if (shareModel == null) {
            errorCode = 10013;
            return false;
        }

        ShareContentType shareType = shareModel.getShareContentType();
        // A switch on a null enum throws NullPointerException, so the content type must be
        // non-null.
        switch (shareType) {
            case IMAGE:
                return sharePhoto(shareModel);
            case LINK:
                return shareLink(shareModel);
            case VIDEO:
                return shareVideo(shareModel);
            // FILE, TEXT and TEXT_IMAGE are refused outright, with 10070, 10030 and 10040
            // respectively.
            case FILE:
                errorCode = 10070;
                return false;
            case TEXT:
                errorCode = 10030;
                return false;
            case TEXT_IMAGE:
                errorCode = 10040;
                return false;
            default:
                // Tries link, then photo, then video, stopping at the first that returns true;
                // each failed try overwrites errorCode. Example: with an empty target URL, an
                // installed app and an image URL, link sets 10022, then photo starts loading and
                // returns true. If all three fail, setDefaultError leaves 10014.
                return shareLink(shareModel) || sharePhoto(shareModel) || shareVideo(shareModel) || setDefaultError();
        }
    }

    /**
     * Always returns false, so it can end the || chain in dispatchShare with the default code.
     */
    private boolean setDefaultError() {
        errorCode = 10014;
        return false;
    }

    private boolean shareLink(ShareContent shareModel) {
        String shareUrl = shareModel.getTargetUrl();
        // An empty or null target URL fails with 10022 before anything is built.
        if (TextUtils.isEmpty(shareModel.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareUrl));
        // Text becomes the link's quote only when it is non-empty.
        if (!TextUtils.isEmpty(shareModel.getText())) {
            builder.setQuote(shareModel.getText());
        }

        // No top activity, or a dialog that cannot show the link, gives 10020.
        if (!showShareDialog(builder.build())) {
            errorCode = 10020;
            return false;
        }
        return true;
    }

    private boolean sharePhoto(final ShareContent shareModel) {
        // Photo and video need the installed app; a missing app shows a toast and reports 10011.
        if (!AppInstallUtils.isAppInstalled(FacebookShareProvider.PACKAGE_NAME)) {
            ShareToastUtils.showToast(context, 200, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_install);
            errorCode = 10011;
            return false;
        }
        // Either an image URL or an in-memory image is enough; with neither, the share fails with
        // 10051.
        if (TextUtils.isEmpty(shareModel.getImageUrl()) && shareModel.getImage() == null) {
            errorCode = 10051;
            return false;
        }

        // Only the count of platform versions reported by FacebookShareWrapper matters here.
        int version = FacebookShareWrapper.getPlatformVersions().size();

        // facebook 账号没有关联fb类App
        if (version <= 0) {
            // This branch shows a toast but leaves errorCode unchanged, so share reports whatever
            // value was already there.
            ShareToastUtils.showToast(context, 201, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_open);
            return false;
        }

        // Returns true as soon as loading starts, and the outcome arrives later through the
        // callback.
        ShareImageLoader imageHandler = new ShareImageLoader();
        imageHandler.load(shareModel, new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null or recycled bitmap ends the share with no result sent.
                if (bitmap == null || bitmap.isRecycled()) {
                    return;
                }
                shareBitmap(bitmap);
            }

            @Override
            public void onFailed() {
                // A load failure reports 10055 directly, because the caller already received true.
                ShareResult.sendResult(10055, shareModel);
            }
        });
        return true;
    }

    private boolean shareVideo(final ShareContent shareModel) {
        if (!AppInstallUtils.isAppInstalled(FacebookShareProvider.PACKAGE_NAME)) {
            ShareToastUtils.showToast(context, 200, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_install);
            errorCode = 10011;
            return false;
        }

        // An empty video URL fails with 10061.
        if (TextUtils.isEmpty(shareModel.getVideoUrl())) {
            errorCode = 10061;
            return false;
        }

        int version = FacebookShareWrapper.getPlatformVersions().size();

        // facebook 账号没有关联fb类App
        if (version <= 0) {
            ShareToastUtils.showToast(context, 201, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_facebook_not_open);
            return false;
        }

        // A URL that is not a network URL is treated as a local path and turned into a Uri by
        // FileProviderUtils. A network URL is downloaded first, and the downloaded file path is
        // used instead.
        if (!UrlUtils.isNetworkUrl(shareModel.getVideoUrl())) {
            Uri uri = FileProviderUtils.getUri(context, shareModel.getVideoUrl(), true);
            shareVideoUri(uri);
        } else {
            VideoShareHelper videoHandler = new VideoShareHelper();
            videoHandler.downloadVideo(shareModel, new VideoDownloadCallback() {
                @Override
                public void onSuccess(String videoPath) {
                    // An empty download path ends the share with no result sent.
                    if (TextUtils.isEmpty(videoPath)) {
                        return;
                    }
                    Uri uri = UriUtils.fromFilePath(videoPath);
                    shareVideoUri(uri);
                }

                @Override
                public void onFailed() {
                    // A download failure reports 10066 directly, because shareVideo has already
                    // returned true.
                    ShareResult.sendResult(10066, shareModel);
                }
            });
        }
        return true;
    }

    /**
     * Always true, because install checks happen inside sharePhoto and shareVideo; shareLink has
     * none.
     */
    @Override
    public boolean isInstalled() {
        return true;
    }

    public void shareBitmap(Bitmap bitmap) {
        // Builds content holding exactly one photo made from the bitmap.
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        showShareDialog(content);
    }


    public void shareVideoUri(Uri contentUri) {
        // A null Uri ends the share with no result sent.
        if (contentUri == null) {
            return;
        }

        ShareVideo video = new ShareVideo.Builder()
                .setLocalUrl(contentUri)
                .build();

        ShareVideoContent content = new ShareVideoContent.Builder()
                .setVideo(video)
                .build();

        showShareDialog(content);
    }

    /**
     * Returns false when there is no top activity or the dialog cannot show the content. Photo and
     * video, shown after loading, drop such content with no result.
     */
    private boolean showShareDialog(com.facebook.share.model.ShareContent content) {
        // The dialog needs an Activity, so it is taken from ShareSdkManager rather than from the
        // stored context.
        Activity activity = ShareSdkManager.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }

        ShareDialog shareDialog = new ShareDialog(activity);
        // The callback is registered before show so that the dialog's result comes back to this
        // handler through callbackManager.
        shareDialog.registerCallback(callbackManager, callback);

        if (shareDialog.canShow(content)) {
            shareDialog.show(content);
            return true;
        }
        return false;
    }
}
