/*
 * Wires the game SDK's share requests into the ShareSdk share library and routes them by channel.
 * onInit reads the "share" section of the raw SDK config and, only in the main process with
 * sharing enabled, builds one ShareSdkConfig from adapters and initializes ShareSdk and
 * TikTokShareUtils with it. Panel and direct shares both pass through setDefaultStrategy and
 * checkH5ThumbnailUrl before reaching ShareSdk, then report to the secure service and send a log
 * event. Background shares go only through ToutiaoShareHolder and fail with a result callback on
 * any other channel, and isToutiaoChannel drives these channel decisions.
 */
package com.bytedance.ttgame.module.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;
import com.bytedance.ttgame.module.secure.api.ISecureService;
import com.bytedance.ttgame.module.share.api.IShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.depend.ITTShareConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.sdk.module.utils.ProcessUtils;
import com.google.gson.Gson;

import app.optional.share.AppConfigWrapper;
import app.optional.share.DownloadConfigImpl;
import app.optional.share.DownloadConfigWrapper;
import app.optional.share.ImageConfig;
import app.optional.share.NetworkConfig;
import app.optional.share.PermissionConfig;
import app.optional.share.ShareConfig;
import app.optional.share.ShareConfigImpl;
import app.optional.share.ShareContentConverter;
import app.optional.share.ShareImageAdapter;
import app.optional.share.ShareKeyAdapter;
import app.optional.share.SdkMonitorReporter;
import app.optional.share.ShareNetworkAdapter;
import app.optional.share.SharePermissionAdapter;
import app.optional.share.TikTokShareUtils;
import app.optional.share.ToutiaoShareHolder;
import app.wrapper.common_business.applog_global.AppLogReporter;
import app.wrapper.ugsdk.share_base.IExecuteListener;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareInterceptor;
import app.wrapper.ugsdk.share_base.ShareRequest;
import app.wrapper.ugsdk.share_base.ShareSdk;
import app.wrapper.ugsdk.share_base.ShareSdkConfig;

import org.json.JSONObject;

import timber.log.Timber;

public class ShareService implements IShareService {
    /**
     * Used both as the module logger's name and as the log tag for this service.
     */
    public static final String TAG = "gsdk_share_service";
    /**
     * Set on each onInit call and left null when the raw config has no usable "share" entry; it is
     * static, so every instance shares it.
     */
    public static ShareConfig shareConfig;
    /**
     * Created once when the class loads, so the ISdkMonitorLogService module must already be
     * registered with ModuleManager by then.
     */
    public static IModuleLogger moduleLogger = ModuleManager.INSTANCE.getService(ISdkMonitorLogService.class).newModuleLogger(TAG);

    /**
     * Takes the Application, not a plain Context, because ShareSdk is initialized
     * application-wide.
     */
    private void init(Application application, ITTShareConfig ttShareConfig) {
        ShareSdk.init(application);
        ShareSdkConfig config = new ShareSdkConfig.Builder()
                .setAppConfig(new AppConfigWrapper(ttShareConfig.getAppConfig()))
                .setDownloadConfig(new DownloadConfigWrapper(new DownloadConfigImpl()))
                .setKeyConfig(new ShareKeyAdapter(ttShareConfig.getKeyConfig()))
                .setNetworkConfig(new ShareNetworkAdapter(new NetworkConfig()))
                .setImageConfig(new ShareImageAdapter(new ImageConfig()))
                .setDefaults(new SdkMonitorReporter())
                .setPermissionConfig(new SharePermissionAdapter(new PermissionConfig()))
                .build();
        // The same built config goes to both ShareSdk and TikTokShareUtils, so both use the same
        // app, key, network, image, permission and download settings.
        ShareSdk.init(application, config);
        TikTokShareUtils.initialize(application, config);
    }

    @Override
    public void onInit(Context context, @NonNull SdkConfig config) {
        // A missing "share" key falls back to the JSON text null, which Gson turns into a null
        // shareConfig instead of an empty object.
        shareConfig = new Gson().fromJson(config.rawConfig.optString("share", JSONObject.NULL.toString()), ShareConfig.class);
        if (shareConfig != null) {
            shareConfig.appId = config.appId;
        }
        // The Application cast below requires the caller to pass the application context.
        if (ProcessUtils.isInMainProcess(context) && config != null && shareConfig != null && shareConfig.enabled) {
            moduleLogger.i("init", String.valueOf(shareConfig));
            init((Application) context, new ShareConfigImpl(shareConfig));
        }
    }

    @Override
    public void showPanel(Activity activity, TTPanelContent contentParams) {
        moduleLogger.i("showPanel", "activity:" + activity + " params:" + contentParams);
        if (contentParams != null) {
            // The strategy defaults are filled in before the channel check, so a caller's explicit
            // share strategy survives.
            setDefaultStrategy(contentParams.shareContent);
            if (!isToutiaoChannel()) {
                contentParams.disableGetShareInfo = true;
            }
			
            // A rejected Messenger H5 share returns here, so neither the panel nor the
            // "share_intent" log below happens; a null contentParams still sends that log.
            if (!checkH5ThumbnailUrl(contentParams.shareContent)) {
                return;
            }
            ShareSdk.showPanel(new ShareContentConverter(contentParams).getPanel());
            ModuleManager.INSTANCE.getService(ISecureService.class).reportNow("share");
        }
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("share_intent", new JSONObject());
    }

    @Override
    public void share(Activity activity, TTShareModel shareModel) {
        moduleLogger.i("share", "activity:" + activity + " params:" + shareModel);
        // A null activity or model makes the call a silent no-op, with no callback and no log
        // event.
        if (activity != null && shareModel != null) {
            setDefaultStrategy(shareModel);
			
            if (!checkH5ThumbnailUrl(shareModel)) {
                return;
            }
            ShareContent shareContent = ShareContentConverter.toShareContent(shareModel, "direct");
            // The interceptor returns false from all three hooks, so ShareSdk never intercepts the
            // dialog, panel or share step here.
            ShareSdk.share(new ShareRequest.Builder(activity)
                    .setRequestData(shareModel.getRequestData())
                    .setPanelId(shareModel.getPanelId())
                    .setResourceId(shareModel.getResourceId())
                    .setShareContent(shareContent)
                    .setDisableGetShareInfo(shareModel.isDisableGetShareInfo())
                    .setItemList(null)
                    .setForceUpdate(shareModel.isForceUpdate())
                    .setInterceptor(new ShareInterceptor() {
						
						public boolean interceptDialog() {
                            return false;
                        }
						
                        public boolean interceptPanel() {
                            return false;
                        }
						
                        public boolean interceptShare(ShareContent shareContent, IExecuteListener iExecuteListener) {
                            return false;
                        }
                    }).build());

			
            // Reported right after the request is handed off, not after the share completes.
            ModuleManager.INSTANCE.getService(ISecureService.class).reportNow("share");
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("channel", TTShareItemType.getChannel(shareModel.getShareType()));
                jsonObject.put("from", "direct");
                // A JSON failure only prints the stack trace, so the share itself is never undone
                // by logging errors.
                ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("click_share", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean shareBehindEnable() {
        // Background sharing is allowed when the login way is "douyin" or when an aweme name is
        // configured; either condition alone is enough.
        boolean isLoginWithDouyin = "douyin".equals(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginWay());
        if (isLoginWithDouyin || !TextUtils.isEmpty(ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getAwemeName())) {
            return true;
        }
        return false;
    }

    @Override
    public void shareContent(TTShareData data, boolean showPanel) {
        // Mirrors the two public entry points: showPanel goes through the panel conversion,
        // otherwise a direct model is built, and a null conversion result ends the call with no
        // callback.
        Activity activity = data.getActivity();
        if (showPanel) {
            TTPanelContent content = ShareContentConverter.toPanelContent(data);
            if (content == null) {
                return;
            }
            showPanel(activity, content);
            return;
        }
        TTShareModel model = ShareContentConverter.buildShareModel(data);
        if (model == null) {
            return;
        }
        share(activity, model);
    }

    @Override
    public void shareContentSilent(TTShareData data, boolean withAnchor) {
        // Unlike shareContent, a null data object is tolerated here and simply ignored.
        if (data == null) {
            return;
        }
        TTShareModel model = ShareContentConverter.buildShareModel(data);
        if (model != null) {
            shareContentBehind(data.getActivity(), model, withAnchor);
        }
    }

    @Override
    public void shareContentBehind(Activity activity, TTShareModel shareModel, boolean withAnchor) {
        moduleLogger.i("shareContentBehind", "activity:" + activity + " params:" + shareModel + " isToutiao:" + isToutiaoChannel() + " withAnchor:" + withAnchor);
		
        // The original callback is wrapped so that each result is logged before being forwarded;
        // with none set, the events go to an empty callback.
        TTShareEventCallback originalCallback = shareModel.getEventCallBack() != null
                ? shareModel.getEventCallBack() : new TTShareEventCallback.EmptyShareEventCallBack();
        // The wrapper replaces the callback on the caller's model, so later reads of
        // getEventCallBack on this model return the logging wrapper.
        shareModel.setEventCallBack(new TTShareEventCallback.EmptyShareEventCallBack() {
			
            @Override
            public void onShareResultEvent(TTShareResult shareResult) {
                ShareService.moduleLogger.i("shareContentBehind:result", String.valueOf(shareResult));
				
                originalCallback.onShareResultEvent(shareResult);
            }
			
            @Override
            public void onDownloadEvent(TTShareDownloadStatus status, String resValue, TTShareModel shareContent) {
                originalCallback.onDownloadEvent(status, resValue, shareContent);
            }

            @Override
            public void onPermissionGrantedEvent(TTSharePermissionType type, TTShareModel shareContent, String aid) {
                originalCallback.onPermissionGrantedEvent(type, shareContent, aid);
            }
        });
        if (isToutiaoChannel()) {
            ToutiaoShareHolder.service.get().shareContentBehind(activity, shareModel, withAnchor);
        } else {
            // Because the model now holds the wrapper, this 11003 failure is logged through
            // moduleLogger before reaching the caller's callback.
            TTShareResult shareResult = new TTShareResult(11003, shareModel.getShareType());
            shareResult.errorMsg = "only channel toutiao can share behind";
            shareModel.getEventCallBack().onShareResultEvent(shareResult);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("channel", TTShareItemType.getChannel(shareModel.getShareType()));
            jsonObject.put("from", "direct");
            // Sent in both branches, including the rejected one, and through AppLogReporter
            // instead of the main internal service used by share.
            AppLogReporter.onEvent("mgame_click_share", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
    /**
     * Returns false for a null model, and otherwise rejects only the combination of MESSENGER
     * type, H5 content and a null thumbnail URL.
     */
    private boolean checkH5ThumbnailUrl(TTShareModel shareModel) {
        if (shareModel == null) {
            return false;
        }
		
        // For example, a MESSENGER H5 share with any thumbnail URL, or a MESSENGER image share
        // without one, passes; only an H5 share with no thumbnail falls through.
        if (shareModel.getShareType() != TTShareItemType.MESSENGER || shareModel.getShareContentType() != TTShareContentType.H5 || shareModel.getThumbnailUrl() != null) {
            return true;
        }
        if (shareModel.getEventCallBack() != null) {
            // The 10023 result is delivered only when a callback is present; without one the
            // caller learns of the rejection only from the log line.
            shareModel.getEventCallBack().onShareResultEvent(new TTShareResult(10023, shareModel.getShareType()));
        }
        Timber.e("ThumbnailUrl is null");
        return false;
    }

    @Override
    public void handleShareResultOnActivityResult(int requestCode, int resultCode, Intent data) {
        ShareSdk.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionMediator.dispatchPermissionResult(activity, requestCode, permissions, grantResults);
    }
	
    /**
     * Trace: on another channel, DOUYIN with an empty strategy gets "sdk" and keeps share info
     * enabled, while any other type gets share info disabled and "sys". On the Toutiao channel
     * nothing changes, and a non-empty strategy is always kept.
     */
    private void setDefaultStrategy(TTShareModel ttShareModel) {
        if (ttShareModel == null) {
            return;
        }
		
        boolean isToutiaoChannel = isToutiaoChannel();
        if (!isToutiaoChannel && ttShareModel.getShareType() != TTShareItemType.DOUYIN) {
            ttShareModel.setIsDisableGetShareInfo(true);
        }
        if (isToutiaoChannel || !TextUtils.isEmpty(ttShareModel.getShareStrategy())) {
            return;
        }
        if (ttShareModel.getShareType() == TTShareItemType.DOUYIN) {
            ttShareModel.setShareStrategy("sdk");
        } else {
            ttShareModel.setShareStrategy("sys");
        }
    }
	
    /**
     * Reads the SDK config on every call, so the answer follows the current config; without one it
     * is false.
     */
    private boolean isToutiaoChannel() {
        boolean isToutiao;
        SdkConfig config = ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig();
        if (config != null) {
            // The CN flavor matches the channel "bsdkintl" and any other flavor matches
            // "GooglePlay"; the comparison is exact and case-sensitive.
            if (FlavorUtilKt.isCnFlavor()) {
                isToutiao = "bsdkintl".equals(config.channel);
            } else {
                isToutiao = "GooglePlay".equals(config.channel);
            }
            if (isToutiao) {
                return true;
            }
        }
        return false;
    }
}
