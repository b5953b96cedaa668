/*
 * Converts share result, permission and download events from the game-side callback types into
 * library types for a ShareEventCallback. It also holds the static enum mappings that
 * ShareEventHandler uses in the other direction.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import g.wrapper.ugsdk.share_base.ae;
import g.wrapper.ugsdk.share_base.af;
import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareEventCallback;
import app.wrapper.ugsdk.share_base.ShareResult;

/**
 * Does the reverse of ShareEventHandler: game-side events are turned back into library types and
 * passed to the library callback.
 */
public class ShareEventConverter implements TTShareEventCallback {
    /**
     * May be null, in which case every event method returns without converting anything.
     */
    private ShareEventCallback eventCallback;

    public ShareEventConverter(ShareEventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    @Override
    public void onShareResultEvent(TTShareResult ttShareResult) {
        if (eventCallback != null) {
            // The result's shareType becomes a channel string, then a library channel.
            ShareResult resultWrapper = new ShareResult(ttShareResult.errorCode,
                    ShareChannelType.fromChannel(TTShareItemType.getChannel(ttShareResult.shareType)));
            // The remaining fields are copied one to one, so the library result carries the same
            // message, transaction, detail code and extra bundle as the game result.
            resultWrapper.message = ttShareResult.errorMsg;
            resultWrapper.transaction = ttShareResult.transaction;
            resultWrapper.detailErrorCode = ttShareResult.detailErrorCode;
            resultWrapper.extraBundle = ttShareResult.extraBundle;

            eventCallback.onShareResultEvent(resultWrapper);
        }
    }

    @Override
    public void onPermissionGrantedEvent(TTSharePermissionType ttSharePermissionType, TTShareModel ttShareModel, String aid) {
        if (eventCallback != null) {
            // The game model is turned into a new ShareContent before the permission type is
            // mapped.
            ShareContent shareContent = ShareContentConverter.toShareContent(ttShareModel, "");
            eventCallback.onPermissionEvent(toLibPermission(ttSharePermissionType), shareContent, aid);
        }
    }

    @Override
    public void onDownloadEvent(TTShareDownloadStatus ttShareDownloadStatus, String resValue, TTShareModel ttShareModel) {
        if (eventCallback != null) {
            ShareContent shareContent = ShareContentConverter.toShareContent(ttShareModel, "");
            eventCallback.onDownloadEvent(toLibDownloadStatus(ttShareDownloadStatus), resValue, shareContent);
        }
    }

    /**
     * SHOW, DENIED and GRANTED map to af.a, af.b and af.c, and toSdkPermission undoes this, so a
     * value survives a round trip through both. A null argument throws NullPointerException, as
     * any switch on a null enum does, instead of returning null.
     */
    public static af toLibPermission(TTSharePermissionType sdkPermission) {
        switch (sdkPermission) {
            case DENIED:
                return af.b;
            case GRANTED:
                return af.c;
            case SHOW:
                return af.a;
            default:
                return null;
        }
    }

    public static TTSharePermissionType toSdkPermission(af sdkPermission) {
        switch (sdkPermission) {
            case a:
                return TTSharePermissionType.SHOW;
            case b:
                return TTSharePermissionType.DENIED;
            case c:
                return TTSharePermissionType.GRANTED;
            default:
                return null;
        }
    }

    /**
     * START, SUCCESS, FAILED and CANCELED pair with ae.a to ae.d in that order, matching
     * toLibDownloadStatus so the two are inverses. Any constant without a case gives null.
     */
    public static TTShareDownloadStatus toSdkDownloadStatus(ae sdkStatus) {
        switch (sdkStatus) {
            case a:
                return TTShareDownloadStatus.START;
            case b:
                return TTShareDownloadStatus.SUCCESS;
            case c:
                return TTShareDownloadStatus.FAILED;
            case d:
                return TTShareDownloadStatus.CANCELED;
            default:
                return null;
        }
    }

    /**
     * Keep in step with toSdkDownloadStatus: changing one pairing without the other breaks round
     * trips between game and library statuses.
     */
    public static ae toLibDownloadStatus(TTShareDownloadStatus sdkStatus) {
        switch (sdkStatus) {
            case START:
                return ae.a;
            case SUCCESS:
                return ae.b;
            case FAILED:
                return ae.c;
            case CANCELED:
                return ae.d;
            default:
                return null;
        }
    }
}
