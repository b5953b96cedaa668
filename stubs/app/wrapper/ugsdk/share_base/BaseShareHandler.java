/*
 * Stand-in for the share library: the base of the intent-based channel handlers. Each content type
 * becomes an ACTION_SEND intent to the channel's app; a failure sets errorCode and is reported.
 */
package app.wrapper.ugsdk.share_base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class BaseShareHandler implements ShareHandler {
    protected Context context;
    protected int errorCode = 10014;

    public BaseShareHandler(Context context) {
        this.context = context;
    }

    protected abstract String getPackageName();

    protected boolean dispatchShare(ShareContent shareContent) {
        boolean shared = dispatchByType(shareContent);
        if (!shared) {
            reportError(errorCode, shareContent);
        }
        return shared;
    }

    private boolean dispatchByType(ShareContent shareContent) {
        if (context == null) {
            errorCode = 10012;
            return false;
        }
        if (shareContent == null) {
            errorCode = 10013;
            return false;
        }
        switch (shareContent.getShareContentType()) {
            case LINK:
                return shareViaActivity(context, shareContent);
            case TEXT:
                return shareText(context, shareContent);
            case IMAGE:
                return shareViaFile(context, shareContent);
            case TEXT_IMAGE:
                return shareViaGallery(context, shareContent);
            case VIDEO:
                return shareViaUrl(context, shareContent);
            default:
                if (shareViaActivity(context, shareContent) || shareViaGallery(context, shareContent)
                        || shareViaUrl(context, shareContent) || shareText(context, shareContent)) {
                    return true;
                }
                errorCode = 10014;
                return false;
        }
    }

    /** A link (with its title). */
    protected boolean shareViaActivity(Context context, ShareContent shareContent) {
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }
        return send(context, new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, join(shareContent.getTitle(), shareContent.getTargetUrl())), shareContent);
    }

    /** Text only: the text, else the title. */
    protected boolean shareText(Context context, ShareContent shareContent) {
        String text = textOf(shareContent);
        if (TextUtils.isEmpty(text)) {
            errorCode = 10041;
            return false;
        }
        return send(context, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), shareContent);
    }

    /** An image: a local file, a downloaded URL or a saved bitmap. */
    protected boolean shareViaFile(Context context, ShareContent shareContent) {
        return shareImage(context, shareContent, null);
    }

    /** An image with the text. */
    protected boolean shareViaGallery(Context context, ShareContent shareContent) {
        return shareImage(context, shareContent, textOf(shareContent));
    }

    /** A video: a local file or a downloaded URL. */
    protected boolean shareViaUrl(Context context, ShareContent shareContent) {
        String url = shareContent.getVideoUrl();
        if (TextUtils.isEmpty(url)) {
            errorCode = 10061;
            return false;
        }
        if (!UrlUtils.isNetworkUrl(url)) {
            return send(context, media("video/*", url, null), shareContent);
        }
        new VideoShareHelper().downloadVideo(shareContent, new VideoDownloadCallback() {
            @Override
            public void onSuccess(String path) {
                sendLater(context, media("video/*", path, null), shareContent);
            }

            @Override
            public void onFailed() {
                reportError(10066, shareContent);
            }
        });
        return true;
    }

    private boolean shareImage(Context context, ShareContent shareContent, String text) {
        String url = shareContent.getImageUrl();
        if (TextUtils.isEmpty(url) && shareContent.getImage() == null) {
            errorCode = 10051;
            return false;
        }
        ImageShareHelper helper = new ImageShareHelper();
        if (UrlUtils.isNetworkUrl(url)) {
            helper.downloadImage(shareContent, new ImageDownloadCallback() {
                @Override
                public void onSuccess(String path) {
                    sendLater(context, media("image/*", path, text), shareContent);
                }

                @Override
                public void onFailed() {
                    reportError(10055, shareContent);
                }
            }, false);
            return true;
        }
        String path = TextUtils.isEmpty(url) ? helper.saveBitmap(shareContent.getImage()) : url;
        if (path == null) {
            errorCode = 10055;
            return false;
        }
        return send(context, media("image/*", path, text), shareContent);
    }

    private Intent media(String type, String path, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type)
                .putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUri(context, path, true))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        return intent;
    }

    /** Starts the intent in the channel's app and reports success. */
    private boolean send(Context context, Intent intent, ShareContent shareContent) {
        intent.setPackage(getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            errorCode = 10011;
            return false;
        }
        reportError(10000, shareContent);
        return true;
    }

    private void sendLater(Context context, Intent intent, ShareContent shareContent) {
        if (!send(context, intent, shareContent)) {
            reportError(errorCode, shareContent);
        }
    }

    protected void reportError(int errorCode, ShareContent shareContent) {
        ShareResult.sendResult(errorCode, shareContent);
    }

    private static String textOf(ShareContent shareContent) {
        return TextUtils.isEmpty(shareContent.getText()) ? shareContent.getTitle() : shareContent.getText();
    }

    private static String join(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        return TextUtils.isEmpty(second) ? first : first + " " + second;
    }
}
