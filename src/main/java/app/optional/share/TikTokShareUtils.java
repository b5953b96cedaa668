/*
 * Converts channel parameters between the game's share entities and TikTokShareRequest, in both
 * directions. buildRequest packs hash tags, micro-app info and extra parameters into a request and
 * hands it to a ChannelParamCallback. applyToBuilder reads such a request back into a
 * TTShareModel.Builder. The anchor app info passed to buildRequest is not copied anywhere.
 */
package app.optional.share;

import android.app.Application;

import com.bytedance.sdk.open.tiktok.base.MicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYAnchorAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYMicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

import java.util.ArrayList;

import app.wrapper.ugsdk.share_base.ChannelParamCallback;
import app.wrapper.ugsdk.share_base.ShareSdkConfig;
import app.wrapper.ugsdk.share_tiktok.TikTokShareRequest;

public class TikTokShareUtils {

    public static void buildRequest(String extraParams, ArrayList<String> hashTag, TTDYMicroAppInfo ttdyMicroAppInfo,
                                    TTDYAnchorAppInfo ttdyAnchorAppInfo, ChannelParamCallback shareCallback) {
        // 1. 创建请求参数 TikTokShareRequest
        TikTokShareRequest request = new TikTokShareRequest();
        // 2. 如果有hashTag，填充
        if (hashTag != null && !hashTag.isEmpty()) {
            // A null or empty list leaves the request's hash tag unset rather than setting an
            // empty list.
            request.setHashTag(hashTag);
        }
        // 3. 填充小程序信息
        if(ttdyMicroAppInfo != null ){
            // Copies exactly four fields, app id, title, description and URL, into the SDK's
            // MicroAppInfo.
            MicroAppInfo microAppInfo = new MicroAppInfo();
            microAppInfo.setAppId(ttdyMicroAppInfo.getAppId());
            microAppInfo.setAppTitle(ttdyMicroAppInfo.getAppTitle());
            microAppInfo.setDescription(ttdyMicroAppInfo.getDescription());
            microAppInfo.setAppUrl(ttdyMicroAppInfo.getAppUrl());
            request.setMicroAppInfo(microAppInfo);
        }
        // 4. 填充额外参数
        request.setExtraParams(extraParams);
        // 5. 回调
        if (shareCallback != null) {
            // Without a callback, the built request is simply discarded.
            shareCallback.onChannelParams(request);
        }
    }

    public static void applyToBuilder(TTShareModel.Builder builder, Object diffChannelParamSource) {
        // Any other object, including null, leaves the builder untouched; the instanceof test
        // alone already rejects null.
        if (diffChannelParamSource != null && diffChannelParamSource instanceof TikTokShareRequest) {
            TikTokShareRequest tikTokShareRequest = (TikTokShareRequest) diffChannelParamSource;
            // Extra params and hash tags are passed to the builder as they are, even when null.
            builder.setExtraParams(tikTokShareRequest.getExtraParams());
            builder.setHashTag(tikTokShareRequest.getHashTag());
            MicroAppInfo microAppInfo = tikTokShareRequest.getMicroAppInfo();
            // The builder receives micro-app info only when the request carries one, mirroring
            // buildRequest's null check.
            if(microAppInfo !=null) {
                TTDYMicroAppInfo ttdyMicroAppInfo = new TTDYMicroAppInfo();
                ttdyMicroAppInfo.setAppId(microAppInfo.getAppId());
                ttdyMicroAppInfo.setAppTitle(microAppInfo.getAppTitle());
                ttdyMicroAppInfo.setDescription(microAppInfo.getDescription());
                ttdyMicroAppInfo.setAppUrl(microAppInfo.getAppUrl());
                builder.setTTDYMicroAppInfo(ttdyMicroAppInfo);
            }
        }
    }

    public static void initialize(Application app, ShareSdkConfig config){
        // Nothing to initialize.
    }
}
