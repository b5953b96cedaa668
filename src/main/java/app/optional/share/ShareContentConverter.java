/*
 * Converts share data in both directions between the game module's types (TTShareModel,
 * TTShareData, TTPanelContent) and the wrapped share library's types (ShareContent, SharePanel).
 * The constructor turns a TTPanelContent into a built SharePanel: it converts the panel's share
 * model through toShareContent and wraps the panel's callbacks in adapter classes, and getPanel
 * hands that panel out. toShareContent and updateShareContent push model fields into library
 * content, and toShareModel pulls them back. buildShareModel and toPanelContent turn a TTShareData
 * into a model or panel content according to its content type. A missing panel id is filled from
 * ShareService.shareConfig, and that default is written back into the caller's object.
 */
package app.optional.share;

import android.text.TextUtils;

import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareExtra;
import app.wrapper.ugsdk.share_base.SharePanel;
import app.wrapper.ugsdk.share_base.ShareStrategy;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.entity.TTDYAnchorAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTDYMicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContentBuilder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.module.share.impl.R;

import java.util.ArrayList;

/**
 * 分享内容转换器 - 处理分享内容的双向转换
 */
public class ShareContentConverter {

    /**
     * The library panel built by the constructor; it is assigned only there and getPanel returns
     * it as is.
     */
    private SharePanel panel;

    /**
     * Builds the SharePanel at once, so the converter is ready to use after construction;
     * panelContent must be non-null, since its activity, callbacks and ids are read here.
     */
    public ShareContentConverter(TTPanelContent panelContent) {
        // An empty or null panel id is replaced by the configured default, and the change is
        // written into the caller's panelContent itself.
        if (TextUtils.isEmpty(panelContent.panelId)) {
            panelContent.panelId = ShareService.shareConfig.panelId;
        }

        // The "panel" tag is passed on to the ShareEventHandler for this content; a null
        // shareContent makes this null, and the builder then receives null content.
        ShareContent libContent = toShareContent(panelContent.shareContent, "panel");

        // The cancel text comes from the app context held by the main internal service. That
        // service must be registered before a panel is built.
        this.panel = new SharePanel.Builder(panelContent.activity)
                .setCancelText(ModuleManager.INSTANCE.getService(IMainInternalService.class)
                        .getAppContext().getResources().getString(R.string.gsdk_share_cancel))
                .setDisableGetShareInfo(panelContent.disableGetShareInfo)
                .setPanelActionCallback(new SharePanelCallback(panelContent.onPanelActionCallback, panelContent.shareContent))
                .setShareContent(libContent)
                .setPanelId(panelContent.panelId)
                .setResourceId(panelContent.resourceId)
                .setData(panelContent.data)
                .setPanelItemsCallback(new PanelItemsAdapter(panelContent.panelItemsCallback))
                .build();
    }

    /**
     * Returns the same panel instance on every call; no new panel is built.
     */
    public SharePanel getPanel() {
        return this.panel;
    }

    /**
     * 将公共模块的分享内容转换为底层SDK的分享内容
     */
    public static ShareContent toShareContent(TTShareModel shareModel, String shareSource) {
        // A null model yields null instead of an empty ShareContent.
        if (shareModel == null) {
            return null;
        }

        // As in the constructor, a missing panel id is filled with the configured default by
        // changing the caller's model.
        if (TextUtils.isEmpty(shareModel.getPanelId())) {
            shareModel.setPanelId(ShareService.shareConfig.panelId);
        }

        ShareContent.Builder builder = new ShareContent.Builder();

        // 基本内容
        builder.setImage(shareModel.getImage())
                .setHiddenImageUrl(shareModel.getHiddenImageUrl())
                .setImageUrl(shareModel.getImageUrl())
                .setQrcodeImageUrl(shareModel.getQrcodeImageUrl())
                .setTargetUrl(shareModel.getTargetUrl())
                .setTitle(shareModel.getTitle())
                .setVideoUrl(shareModel.getVideoUrl())
                .setShareContentType(toLibContentType(shareModel.getShareContentType()))
                .setText(shareModel.getText());

        // 使用TikTokShareUtils构建请求参数
        String extraParams = shareModel.getExtraParams();
        // Hash tags and the Douyin micro-app and anchor info are not set on the content directly;
        // they reach it only through the ShareExtra built below.
        ArrayList<String> hashTag = shareModel.getHashTag();
        TTDYMicroAppInfo dyMicroApp = shareModel.getDyMicroAppInfo();
        TTDYAnchorAppInfo dyAnchor = shareModel.getDyAnchorAppInfo();

        // buildRequest is given this new ShareExtra as its target, and the same object is then
        // attached as the content's extra.
        ShareExtra request = new ShareExtra();
        TikTokShareUtils.buildRequest(extraParams, hashTag, dyMicroApp, dyAnchor, request);
        builder.setExtra(request);

        // 分享渠道
        if (shareModel.getShareType() != null) {
            // A non-null share type is first turned into its channel value by
            // TTShareItemType.getChannel and then into the library's ShareChannelType; with no
            // share type, the builder's channel is left unset.
            builder.setChannel(ShareChannelType.fromChannel(TTShareItemType.getChannel(shareModel.getShareType())));
        }

        // 分享策略
        if (shareModel.getShareStrategy() != null) {
            // The model keeps the strategy as a string, and fromString turns it into the library
            // enum; toShareModel maps it back to strings such as "sdk" or "sys_opt".
            builder.setShareStrategy(ShareStrategy.fromString(shareModel.getShareStrategy()));
        }

        // 事件回调
        builder.setEventCallback(new ShareEventHandler(shareModel.getEventCallBack(), shareSource));

        // The event callback set just above is wrapped even when the model's callback is null, and
        // the wrapper carries shareSource.
        return builder.build();
    }

    /**
     * 更新底层SDK的分享内容
     */
    public static void updateShareContent(TTShareModel shareModel, ShareContent libContent) {
        // If either argument is null, the method does nothing.
        if (shareModel == null || libContent == null) {
            return;
        }

        // Only these fields and, when present, the channel and strategy are overwritten; the
        // content type, extra and event callback of libContent keep their values.
        libContent.setImage(shareModel.getImage());
        libContent.setHiddenImageUrl(shareModel.getHiddenImageUrl());
        libContent.setImageUrl(shareModel.getImageUrl());
        libContent.setQrcodeImageUrl(shareModel.getQrcodeImageUrl());
        libContent.setTargetUrl(shareModel.getTargetUrl());
        libContent.setTitle(shareModel.getTitle());
        libContent.setVideoUrl(shareModel.getVideoUrl());
        libContent.setText(shareModel.getText());

        // A null share type or strategy in the model leaves the existing value in libContent
        // instead of clearing it.
        if (shareModel.getShareType() != null) {
            libContent.setChannel(ShareChannelType.fromChannel(TTShareItemType.getChannel(shareModel.getShareType())));
        }

        if (shareModel.getShareStrategy() != null) {
            libContent.setShareStrategy(ShareStrategy.fromString(shareModel.getShareStrategy()));
        }
    }

    /**
     * 将底层SDK的分享内容转换为公共模块的分享内容
     */
    public static TTShareModel toShareModel(ShareContent libContent) {
        // A null content yields null instead of an empty model.
        if (libContent == null) {
            return null;
        }

        // Field names differ between the two models: the library's imageUrl becomes the thumbnail
        // URL and targetUrl becomes the link URL.
        TTShareModel.Builder builder = new TTShareModel.Builder();

        // 基本内容
        builder.setImage(libContent.getImage())
                .setHiddenImageUrl(libContent.getHiddenImageUrl())
                .setThumbnailUrl(libContent.getImageUrl())
                .setQrcodeImageUrl(libContent.getQrcodeImageUrl())
                .setLinkUrl(libContent.getTargetUrl())
                .setTitle(libContent.getTitle())
                .setVideoUrl(libContent.getVideoUrl())
                .setShareContentType(fromLibContentType(libContent.getShareContentType()))
                .setText(libContent.getText());

        // 使用TikTokShareUtils处理扩展信息
        if (libContent.getExtra() != null) {
            // Only the extra's params string is read back; it is handed, together with this
            // builder, to TikTokShareUtils.applyToBuilder.
            TikTokShareUtils.applyToBuilder(builder, libContent.getExtra().getExtraParams());
        }

        // 分享渠道
        if (libContent.getChannel() != null) {
            // Any channel that ShareItemTypeMapper does not list maps to null, so the model's
            // share type is null.
            builder.setShareType(ShareItemTypeMapper.toShareItemType(libContent.getChannel()));
        }

        // 事件回调
        builder.setEventCallBack(new ShareEventConverter(libContent.getEventCallback()));

        // 分享策略
        ShareStrategy strategy = libContent.getShareStrategy();
        // Each library strategy is written back as its short string; for example, SYSTEM_OPTIMIZED
        // becomes "sys_opt". A constant not listed here leaves the strategy unset.
        if (strategy != null) {
            switch (strategy) {
                case SDK:
                    builder.setShareStrategy("sdk");
                    break;
                case SYSTEM:
                    builder.setShareStrategy("sys");
                    break;
                case SYSTEM_OPTIMIZED:
                    builder.setShareStrategy("sys_opt");
                    break;
                case TOKEN:
                    builder.setShareStrategy("token");
                    break;
                case IMAGE:
                    builder.setShareStrategy("image");
                    break;
                case VIDEO:
                    builder.setShareStrategy("video");
                    break;
            }
        }

        return builder.build();
    }

    /**
     * 将分享数据转换为面板内容
     */
    public static TTPanelContent toPanelContent(TTShareData shareData) {
        // buildShareModel returns null for null data, missing content or an unhandled content
        // type, so reaching the builder means shareData is non-null.
        TTShareModel shareModel = buildShareModel(shareData);
        if (shareModel == null) {
            return null;
        }

        // Only the share model and the panel id are carried over; every other TTPanelContent field
        // keeps the builder's default.
        TTPanelContentBuilder builder = new TTPanelContentBuilder(shareData.getActivity());
        builder.withShareContent(shareModel)
                .withPanelId(shareData.getPanelId());

        return builder.build();
    }

    /**
     * 构建公共模块的分享模型
     */
    public static TTShareModel buildShareModel(TTShareData shareData) {
        // Null data or a null content model yields null instead of an empty model.
        if (shareData == null || shareData.getShareContentModel() == null) {
            return null;
        }

        TTShareModel shareModel = null;

        // Each case builds a model flagged for one kind of content and copies only the fields that
        // kind uses; all four cases set the strategy, share type and event callback. Any other
        // content type leaves shareModel null, and a null content type throws NullPointerException
        // from the switch.
        switch (shareData.getShareContentModel().getShareContentType()) {
            case TEXT:
                shareModel = new TTShareModel.Builder()
                        .setTitle(shareData.getShareContentModel().getTitle())
                        .setShareStrategy(shareData.getShareStrategy())
                        .setIsOnlyShareText(true)
                        .setShareType(shareData.getShareContentModel().getShareType())
                        .setEventCallBack(shareData.getEventCallBack())
                        .build();
                break;

            case H5:
                shareModel = new TTShareModel.Builder()
                        .setTitle(shareData.getShareContentModel().getTitle())
                        .setText(shareData.getShareContentModel().getDesc())
                        .setLinkUrl(shareData.getShareContentModel().getWebPageUrl())
                        .setShareStrategy(shareData.getShareStrategy())
                        .setThumbnailUrl(shareData.getShareContentModel().getImageUrl())
                        .setIsOnlyShareH5(true)
                        .setShareType(shareData.getShareContentModel().getShareType())
                        .setEventCallBack(shareData.getEventCallBack())
                        .build();
                break;

            // Video data must carry a non-null Douyin extend model, because its hash tags and app
            // info are read from it without a check.
            case VIDEO:
                shareModel = new TTShareModel.Builder()
                        .setShareStrategy(shareData.getShareStrategy())
                        .setIsOnlyShareVideo(true)
                        .setVideoUrl(shareData.getShareContentModel().getVideoUrl())
                        .setHashTag(shareData.getShareContentModel().getShareDouYinExtendModel().getHashTag())
                        .setTTDYMicroAppInfo(shareData.getShareContentModel().getShareDouYinExtendModel().getDyMicroAppInfo())
                        .setTTDYAnchorAppInfo(shareData.getShareContentModel().getShareDouYinExtendModel().getDyAnchorAppInfo())
                        .setShareType(shareData.getShareContentModel().getShareType())
                        .setEventCallBack(shareData.getEventCallBack())
                        .build();
                break;

            case IMAGE:
                shareModel = new TTShareModel.Builder()
                        .setShareStrategy(shareData.getShareStrategy())
                        .setIsOnlyShareImage(true)
                        .setImageUrl(shareData.getShareContentModel().getImageUrl())
                        .setShareType(shareData.getShareContentModel().getShareType())
                        .setEventCallBack(shareData.getEventCallBack())
                        .build();
                break;
        }

        return shareModel;
    }

    /**
     * 转换内容类型：公共模块 -> 底层SDK
     */
    private static ShareContentType toLibContentType(TTShareContentType contentType) {
        // contentType must be non-null, since a switch on null throws NullPointerException; ALL
        // and any constant not listed here both map to ALL.
        switch (contentType) {
            case TEXT:
                return ShareContentType.TEXT;
            case H5:
                return ShareContentType.H5;
            case VIDEO:
                return ShareContentType.VIDEO;
            case FILE:
                return ShareContentType.FILE;
            case IMAGE:
                return ShareContentType.IMAGE;
            case TEXT_IMAGE:
                return ShareContentType.TEXT_IMAGE;
            case MINI_APP:
                return ShareContentType.MINI_APP;
            case ALL:
            default:
                return ShareContentType.ALL;
        }
    }

    /**
     * 转换内容类型：底层SDK -> 公共模块
     */
    private static TTShareContentType fromLibContentType(ShareContentType contentType) {
        // Mirrors toLibContentType with the same rules: a null argument throws, and ALL or any
        // unlisted constant becomes ALL.
        switch (contentType) {
            case TEXT:
                return TTShareContentType.TEXT;
            case H5:
                return TTShareContentType.H5;
            case VIDEO:
                return TTShareContentType.VIDEO;
            case FILE:
                return TTShareContentType.FILE;
            case IMAGE:
                return TTShareContentType.IMAGE;
            case TEXT_IMAGE:
                return TTShareContentType.TEXT_IMAGE;
            case MINI_APP:
                return TTShareContentType.MINI_APP;
            case ALL:
            default:
                return TTShareContentType.ALL;
        }
    }
}
