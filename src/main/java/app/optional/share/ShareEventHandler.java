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
import g.wrapper.ugsdk.share_base.ai;
import g.wrapper.ugsdk.share_base.am;
import g.wrapper.ugsdk.share_base.cp;
import g.wrapper.ugsdk.share_base.k;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Turns share-library events into TTShareEventCallback calls. Every share result is also logged as
 * "share_result", tagged with the source string.
 */
public class ShareEventHandler implements k {
    private TTShareEventCallback eventCallback;

    private String source;

    public ShareEventHandler(TTShareEventCallback eventCallback, String source) {
        this.eventCallback = eventCallback;
        this.source = source;
    }

    @Override
    public void a(af type, ai shareContent, String item) {
        if (eventCallback != null) {
            TTShareModel shareModel = ShareContentConverter.toShareModel(shareContent);
            eventCallback.onPermissionGrantedEvent(ShareEventConverter.toSdkPermission(type), shareModel, item);
        }
    }

    public void a(ad dialogType, ac eventType, cp tokenType, ai shareContent) {
    }

    @Override
    public void a(ae status, String progress, ai shareContent) {
        if (eventCallback != null) {
            TTShareModel shareModel = ShareContentConverter.toShareModel(shareContent);
            eventCallback.onDownloadEvent(ShareEventConverter.toSdkDownloadStatus(status), progress, shareModel);
        }
    }

    @Override
    public void a(am sdkResult) {
        // The result is forwarded only when both the callback and sdkResult are non-null. The
        // logging block runs regardless.
        if (eventCallback != null && sdkResult != null) {
            TTShareResult result = new TTShareResult(sdkResult.ab, ShareItemTypeMapper.toShareItemType(sdkResult.ag));
            result.detailErrorCode = sdkResult.ac;
            result.errorMsg = sdkResult.ae;
            result.extraBundle = sdkResult.ad;
            eventCallback.onShareResultEvent(result);
            ShareService.moduleLogger.i("onShareResultEvent", String.valueOf(result));
        }

        //SDK内部统计
        try {
            JSONObject jsonObject = new JSONObject();
            // An error code of 10000 is logged as status 1; any other code is logged as 0.
            jsonObject.put("status", sdkResult.ab == 10000 ? 1 : 0);
            jsonObject.put("error_code", sdkResult.ab);
            jsonObject.put("channel", TTShareItemType.getChannel(ShareItemTypeMapper.toShareItemType(sdkResult.ag)));
            jsonObject.put("from", source);
            ((IMainInternalService) ModuleManager.INSTANCE.getService(IMainInternalService.class)).sendLog("share_result", jsonObject);
        } catch (Exception e) {
            Timber.e("onShareResultEvent", e.getLocalizedMessage());
        }}
}
