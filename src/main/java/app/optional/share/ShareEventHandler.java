/*
 * Delivers library share events to the game's TTShareEventCallback and logs share results.
 * Permission and download events convert the ShareContent to a TTShareModel and map the enums
 * through ShareEventConverter. Share results are rebuilt as TTShareResult, then logged to the main
 * internal service along with the source given at construction.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import g.wrapper.ugsdk.share_base.ac;
import g.wrapper.ugsdk.share_base.ad;
import g.wrapper.ugsdk.share_base.ae;
import g.wrapper.ugsdk.share_base.af;
import g.wrapper.ugsdk.share_base.cp;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareEventCallback;
import app.wrapper.ugsdk.share_base.ShareResult;

import org.json.JSONObject;

import timber.log.Timber;

public class ShareEventHandler implements ShareEventCallback {
    private TTShareEventCallback eventCallback;

    /**
     * Copied into the "from" field of every share_result log entry.
     */
    private String source;

    public ShareEventHandler(TTShareEventCallback eventCallback, String source) {
        this.eventCallback = eventCallback;
        this.source = source;
    }

    @Override
    public void onPermissionEvent(af type, ShareContent shareContent, String item) {
        if (eventCallback != null) {
            TTShareModel shareModel = ShareContentConverter.toShareModel(shareContent);
            eventCallback.onPermissionGrantedEvent(ShareEventConverter.toSdkPermission(type), shareModel, item);
        }
    }

    public void a(ad dialogType, ac eventType, cp tokenType, ShareContent shareContent) {
    }

    @Override
    public void onDownloadEvent(ae status, String progress, ShareContent shareContent) {
        if (eventCallback != null) {
            TTShareModel shareModel = ShareContentConverter.toShareModel(shareContent);
            eventCallback.onDownloadEvent(ShareEventConverter.toSdkDownloadStatus(status), progress, shareModel);
        }
    }

    @Override
    public void onShareResultEvent(ShareResult sdkResult) {
        // The game is called only when both are non-null, but the log below is still attempted.
        if (eventCallback != null && sdkResult != null) {
            // The channel goes through ShareItemTypeMapper, and the same mapping also feeds the
            // logged channel name.
            TTShareResult result = new TTShareResult(sdkResult.errorCode, ShareItemTypeMapper.toShareItemType(sdkResult.channel));
            result.detailErrorCode = sdkResult.detailErrorCode;
            result.errorMsg = sdkResult.message;
            result.extraBundle = sdkResult.extraBundle;
            result.transaction = sdkResult.transaction;
            eventCallback.onShareResultEvent(result);
            ShareService.moduleLogger.i("onShareResultEvent", String.valueOf(result));
        }

        //SDK内部统计
        try {
            JSONObject jsonObject = new JSONObject();
            // status is 1 only when errorCode is exactly 10000 and 0 for any other code;
            // error_code keeps the raw value.
            jsonObject.put("status", sdkResult.errorCode == 10000 ? 1 : 0);
            jsonObject.put("error_code", sdkResult.errorCode);
            jsonObject.put("channel", TTShareItemType.getChannel(ShareItemTypeMapper.toShareItemType(sdkResult.channel)));
            jsonObject.put("from", source);
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("share_result", jsonObject);
        } catch (Exception e) {
            // Any exception while building or sending the log is caught and logged, so it never
            // reaches the caller, and the game callback has already run.
            Timber.e("onShareResultEvent", e.getLocalizedMessage());
        }
    }
}
