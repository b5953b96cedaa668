/*
 * Turns share content into a Messenger share and reports how it ends. share runs dispatchShare,
 * which checks install, context and content, then picks a route by content type; a link first
 * tries a generic-template MessageDialog and then falls back to inherited helpers. The dialog
 * reports back through the CallbackManager published in the constructor, and its callback funnels
 * into handleResult. handleResult maps the outcome to a code, delivers it to the registered
 * ShareEventCallback, then clears both that callback and the shared CallbackManager, so later
 * dialog results only arrive once a new handler has been built.
 */
package app.optional.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareMessengerGenericTemplateContent;
import com.facebook.share.model.ShareMessengerGenericTemplateElement;
import com.facebook.share.model.ShareMessengerURLActionButton;
import com.facebook.share.widget.MessageDialog;

import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.BaseShareHandler;
import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareEventCallback;
import app.wrapper.ugsdk.share_base.ShareEventManager;
import app.wrapper.ugsdk.share_base.ShareResult;
import app.wrapper.ugsdk.share_base.ShareSdkManager;

/**
 * Messenger share handler. It keeps one CallbackManager per instance and publishes it through
 * MessengerCallbackManager, so activity results can reach the MessageDialog callback.
 */
public class MessengerShareHandler extends BaseShareHandler {

    /**
     * Registered with each MessageDialog, and the same object is placed in the singleton so that
     * activity results reach it.
     */
    private CallbackManager callbackManager;
    /**
     * Funnels every dialog outcome to handleResult: success passes the result, cancel passes
     * nothing, and error passes the exception.
     */
    private FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            handleResult(result, null);
        }

        @Override
        public void onCancel() {
            handleResult(null, null);
        }

        @Override
        public void onError(FacebookException error) {
            handleResult(null, error);
        }
    };

    public MessengerShareHandler(Context context) {
        super(context);
        callbackManager = CallbackManager.Factory.create();
        // Overwrites any manager stored by an earlier handler, so activity results reach the
        // handler built most recently.
        MessengerCallbackManager.getInstance().setCallbackManager(callbackManager);
    }

    @Override
    protected String getPackageName() {
        return MessengerShareFactory.PACKAGE_NAME;
    }

    private void handleResult(Sharer.Result result, FacebookException exception) {
        ShareEventCallback shareResultCallback = ShareEventManager.getInstance().getShareEventCallback();

        // With no listener registered nothing is reported, and the singleton keeps its
        // CallbackManager.
        if (shareResultCallback == null) {
            return;
        }

        // The code starts at 10001 for a cancel, when both arguments are null. A result makes it
        // 10000; failing that, an exception makes it 10002. The callback never passes both.
        int code = 10001;
        if (result != null) {
            code = 10000;
        } else if (exception != null) {
            code = 10002;
        }

        ShareResult shareResult = new ShareResult(code, ShareChannelType.MESSENGER);
        // The message is the post id on success, the exception's string on error, and null on
        // cancel.
        String message = result != null ? result.getPostId() : null;
        if (exception != null) {
            message = exception.toString();
        }
        shareResult.message = message;

        shareResultCallback.onShareResultEvent(shareResult);
        // The event callback is one-shot: it is cleared after a single result is delivered.
        ShareEventManager.getInstance().clearShareEventCallback();

        // clear CallbackManager
        MessengerCallbackManager.getInstance().clearCallbackManager();
    }


    @Override
    public boolean share(ShareContent shareContent) {
        boolean shareSuccess = dispatchShare(shareContent);
        // The failure reports whatever code the last failing step stored in errorCode.
        if (!shareSuccess) {
            reportError(errorCode, shareContent);
        }
        return shareSuccess;
    }

    @Override
    protected boolean dispatchShare(ShareContent shareContent) {
        // The checks run in this order, so a missing app reports 10011 even when context or
        // content is also absent.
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
            case LINK:// link
                // If the template route fails for any reason, including a missing top activity or
                // canShow refusing the content, the inherited activity route is tried next.
                return shareGenericTemplate(shareContent) || shareViaActivity(context, shareContent);

            case TEXT:// text only
                return shareText(context, shareContent);

            case IMAGE:// image
                return shareViaFile(context, shareContent);

            case TEXT_IMAGE:  //img&text
                return shareViaGallery(context, shareContent);

            case VIDEO:  //video
                return shareViaUrl(context, shareContent);
            case AUDIO: //audio
                errorCode = 10070;
                return false;
            default:
                // Routes are tried left to right, and the first that returns true ends the chain;
                // if all of them fail, unsupportedShare leaves 10014 as the reported code.
                return shareGenericTemplate(shareContent)
                        || shareViaActivity(context, shareContent)
                        || shareText(context, shareContent)
                        || shareViaGallery(context, shareContent)
                        || shareViaFile(context, shareContent)
                        || shareViaUrl(context, shareContent)
                        || unsupportedShare();
        }
    }

    /**
     * Messenger通用模板，类似Facebook的分享接口
     */
    private boolean shareGenericTemplate(ShareContent shareContent) {
        // Both the URL and the title are required. The title labels the button as well as the
        // element, optional text becomes the subtitle, and an optional image URL becomes the
        // element's image.
        if (TextUtils.isEmpty(shareContent.getTargetUrl())) {
            errorCode = 10022;
            return false;
        }

        if (TextUtils.isEmpty(shareContent.getTitle())) {
            errorCode = 10021;
            return false;
        }
        Activity activity = ShareSdkManager.getInstance().getTopActivity();
        // Returns false without setting errorCode, leaving the caller's fallback to settle the
        // reported code.
        if (activity == null) {
            return false;
        }

        ShareMessengerURLActionButton shareMessengerURLActionButton = new ShareMessengerURLActionButton.Builder()
                .setTitle(shareContent.getTitle())
                .setUrl(Uri.parse(shareContent.getTargetUrl()))
                .build();
        ShareMessengerGenericTemplateElement.Builder builder = new ShareMessengerGenericTemplateElement.Builder()
                .setTitle(shareContent.getTitle())
                .setButton(shareMessengerURLActionButton);

        if (!TextUtils.isEmpty(shareContent.getText())) {
            builder.setSubtitle(shareContent.getText());
        }

        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {
            builder.setImageUrl(Uri.parse(shareContent.getImageUrl()));
        }

        ShareMessengerGenericTemplateElement shareMessengerGenericTemplateElement = builder.build();
        ShareMessengerGenericTemplateContent shareMessengerGenericTemplateContent = new ShareMessengerGenericTemplateContent.Builder()
                .setGenericTemplateElement(shareMessengerGenericTemplateElement)
                .setPageId(ShareSdkManager.getInstance().getPageId())
                .build();
        MessageDialog messageDialog = new MessageDialog(activity);
        // The callback is registered before show so that the dialog's outcome flows through
        // callbackManager into handleResult.
        messageDialog.registerCallback(callbackManager,callback);
        // If canShow refuses the content, the method returns false, again without an error code.
        if (messageDialog.canShow(shareMessengerGenericTemplateContent)) {
            messageDialog.show(shareMessengerGenericTemplateContent);
            return true;
        }
        return false;
    }


    @Override
    public boolean isInstalled() {
        return AppInstallUtils.isAppInstalled(MessengerShareFactory.PACKAGE_NAME);
    }

    /**
     * Always returns false so that it can close an || chain while storing 10014.
     */
    private boolean unsupportedShare() {
        errorCode = 10014;
        return false;
    }
}
