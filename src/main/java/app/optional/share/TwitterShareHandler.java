/*
 * Shares links, text, images and videos to Twitter, mostly through the TweetComposer builder, and
 * reports outcomes through the inherited reportError. The first construction in a process
 * initializes the Twitter SDK; share then runs dispatchTwitterShare, which checks context and
 * content and picks a route by content type. Link and text routes need no install check, while the
 * image, text-with-image and video routes require the app and show a toast when it is missing.
 * Success is reported with 10000 when the composer is launched or a download finishes, not when a
 * tweet is posted.
 */
package app.optional.share;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.module.share.impl.R;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.BaseShareHandler;
import app.wrapper.ugsdk.share_base.FileProviderUtils;
import app.wrapper.ugsdk.share_base.ImageDownloadCallback;
import app.wrapper.ugsdk.share_base.ImageShareHelper;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareSdkManager;
import app.wrapper.ugsdk.share_base.ShareToastUtils;
import app.wrapper.ugsdk.share_base.UriUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class TwitterShareHandler extends BaseShareHandler {

    /**
     * Static, so later handlers skip Twitter.initialize once any handler has set it; volatile
     * makes that write visible to other threads.
     */
    private static volatile boolean initialized = false;

    public TwitterShareHandler(Context context) {
        super(context);
        if (!initialized) {
            // The keys come from ShareSdkManager, and the application context is used rather than
            // the one passed in.
            Twitter.initialize(new TwitterConfig.Builder(this.context.getApplicationContext())
                    .twitterAuthConfig(new TwitterAuthConfig(
                            ShareSdkManager.getInstance().getTwitterConsumerKey(),
                            ShareSdkManager.getInstance().getTwitterConsumerSecret()))
                    .build());
            initialized = true;
        }
    }

    @Override
    protected String getPackageName() {
        return TwitterShareFactory.PACKAGE_NAME;
    }

    private boolean dispatchTwitterShare(ShareContent shareContent) {

        // There is no install check here; each route that needs the app checks for itself.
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
            case LINK:// link
                return shareLink(shareContent);

            case TEXT:// text only

                return shareTextOnly(shareContent);

            case IMAGE:// image
                return shareImage(shareContent);

            case TEXT_IMAGE:
                return shareImageWithText(shareContent);

            case VIDEO:  //video
                // VIDEO goes to shareVideo, which needs the app and then uses shareViaUrl.
                return shareVideo(shareContent);

            case AUDIO: //audio
                errorCode = 10070;
                return false;

            default:
                // Steps are tried left to right until one returns true. With a title but no URL or
                // image, the link step fails with 10022 and the image-with-text step fails with
                // 10033, so the text-only composer opens; if the app is missing, image-with-text
                // shows its toast first. If every step fails, unsupportedShare leaves 10014.
                return shareLink(shareContent)
                        || shareImageWithText(shareContent)
                        || shareTextOnly(shareContent)
                        || shareImage(shareContent)
                        || shareVideo(shareContent)
                        || unsupportedShare();
        }
    }


    /**
     * Always returns false so that it can end the || chain, storing 10014.
     */
    private boolean unsupportedShare() {
        this.errorCode = 10014;
        return false;
    }


    @Override
    public boolean share(ShareContent shareContent) {
        boolean shareSuccess = dispatchTwitterShare(shareContent);
        if (!shareSuccess) {
            // errorCode comes from the last step that failed.
            reportError(this.errorCode, shareContent);
        }
        return shareSuccess;
    }

    private boolean shareLink(ShareContent shareContent) {

        // A link needs both a target URL and a title, and the title becomes the tweet text.
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10021;
            return false;
        }

        // A malformed URL reports 10022, as a missing one does.
        try {
            new TweetComposer.Builder(context)
                    .text(shareContent.getTitle())
                    .url(new URL(shareContent.getTargetUrl()))
                    .show();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            errorCode = 10022;
            return false;
        }
        // 10000 is reported right after show is called, before the user acts.
        reportError(10000, shareContent);
        return true;
    }

    private boolean shareImageWithText(ShareContent shareContent) {
        // When the app is missing, this shows a toast and reports 10011.
        if (!isInstalled()) {
            ShareToastUtils.showToast(context, 208,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_twitter_not_install);
            errorCode = 10011;
            return false;
        }

        // A title (10031) and an image source (10033) are required, and a URL takes precedence
        // over a bitmap.
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10031;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10033;
            return false;
        }

        final ImageShareHelper helper = new ImageShareHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            // Local images go through FileProviderUtils, while downloaded or saved files are
            // converted with UriUtils.fromFilePath.
            if (helper.isLocalImage(shareContent.getImageUrl())) {
                reportError(10000, shareContent);
                tweetTextWithImage(shareContent.getTitle(), FileProviderUtils.getUri(context, shareContent.getImageUrl(), false));
            } else {
                // On the remote path the outcome is reported from the callback: 10000 followed by
                // the composer on success, or 10034 on failure.
                helper.downloadImage(shareContent, new ImageDownloadCallback() {
                    @Override
                    public void onSuccess(String output) {
                        reportError(10000, shareContent);
                        tweetTextWithImage(shareContent.getTitle(), UriUtils.fromFilePath(output));
                    }

                    @Override
                    public void onFailed() {
                        reportError(10034, shareContent);
                    }
                }, false);
            }

            // Returns true once the send or the download has started, so a later download failure
            // is reported only through the callback.
            return true;
        }

        if (shareContent.getImage() != null) {
            String outputSDCardPath = helper.saveBitmap(shareContent.getImage());
            if (!TextUtils.isEmpty(outputSDCardPath)) {
                reportError(10000, shareContent);
                tweetTextWithImage(shareContent.getTitle(), UriUtils.fromFilePath(outputSDCardPath));
                return true;
            }
        }
        // A bitmap that couldn't be saved reports 10034, as a failed download does.
        errorCode = 10034;
        return false;
    }

    // 分享图片
    private boolean shareImage(ShareContent shareContent) {

        /** need install check */
        if (!isInstalled()) {
            ShareToastUtils.showToast(context, 208,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_twitter_not_install);
            errorCode = 10011;
            return false;
        }

        // Follows the same flow as shareImageWithText without the title: tweetImage sends only the
        // image, and failures report 10055 instead of 10034.
        if (TextUtils.isEmpty(shareContent.getImageUrl()) && shareContent.getImage() == null) {
            errorCode = 10033;
            return false;
        }

        final ImageShareHelper helper = new ImageShareHelper();
        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            if (helper.isLocalImage(shareContent.getImageUrl())) {
                reportError(10000, shareContent);
                tweetImage(FileProviderUtils.getUri(context, shareContent.getImageUrl(), false));
            } else {
                helper.downloadImage(shareContent, new ImageDownloadCallback() {
                    @Override
                    public void onSuccess(String output) {
                        reportError(10000, shareContent);
                        tweetImage(UriUtils.fromFilePath(output));
                    }

                    @Override
                    public void onFailed() {
                        reportError(10055, shareContent);
                    }
                }, false);
            }
            // True here means started; the remote result arrives later.
            return true;
        }

        if (shareContent.getImage() != null) {
            String outputSDCardPath = helper.saveBitmap(shareContent.getImage());
            if (!TextUtils.isEmpty(outputSDCardPath)) {
                reportError(10000, shareContent);
                tweetImage(UriUtils.fromFilePath(outputSDCardPath));
                return true;
            }
        }
        // Reached when no URL is set and the bitmap could not be saved.
        errorCode = 10055;
        return false;
    }

    /**
     * Builds a composer with text and image and shows it; no result is reported here, since the
     * callers do that.
     */
    private void tweetTextWithImage(String contentText, Uri imageUri) {
        new TweetComposer.Builder(context)
                .text(contentText)
                .image(imageUri)
                .show();
    }

    private void tweetImage(Uri imageUri) {
        new TweetComposer.Builder(context)
                .image(imageUri)
                .show();
    }

    private boolean shareTextOnly(ShareContent shareContent) {
        // Text-only tweets use the title, not the text field, and an empty title fails with 10041.
        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10041;
            return false;
        }
        // 10000 is reported before the composer is shown.
        reportError(10000, shareContent);
        new TweetComposer.Builder(context)
                .text(shareContent.getTitle())
                .show();
        return true;
    }

    private boolean shareVideo(ShareContent shareContent) {

        if (!isInstalled()) {
            ShareToastUtils.showToast(context, 208,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_twitter_not_install);
            errorCode = 10011;
            return false;
        }
        // Its return value, and any error code it stores, pass straight back to dispatch.
        return shareViaUrl(context, shareContent);
    }

    @Override
    public boolean isInstalled() {
        // Makes the same package check as the factory's isNotInstalled, inverted.
        return AppInstallUtils.isAppInstalled(TwitterShareFactory.PACKAGE_NAME);
    }
}
