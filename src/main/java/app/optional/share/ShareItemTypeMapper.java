/*
 * Maps the share library's ShareChannelType to the game module's TTShareItemType by matching
 * constant names, with one case for each channel.
 */
package app.optional.share;

import app.wrapper.ugsdk.share_base.ShareChannelType;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

public class ShareItemTypeMapper {
    /**
     * A null channel returns null here instead of throwing from the switch below.
     */
    public static TTShareItemType toShareItemType(ShareChannelType itemType) {
        if (itemType == null) {
            return null;
        } else {
            switch(itemType) {
                case IMAGE_SHARE:
                    return TTShareItemType.IMAGE_SHARE;
                case WX_TIMELINE:
                    return TTShareItemType.WX_TIMELINE;
                case WX:
                    return TTShareItemType.WX;
                case QQ:
                    return TTShareItemType.QQ;
                case QZONE:
                    return TTShareItemType.QZONE;
                case WEIBO:
                    return TTShareItemType.WEIBO;
                case MESSENGER:
                    return TTShareItemType.MESSENGER;
                case DOUYIN_IM:
                    return TTShareItemType.DOUYIN_IM;
                case SYSTEM:
                    return TTShareItemType.SYSTEM;
                case DINGDING:
                    return TTShareItemType.DINGDING;
                case TOUTIAO:
                    return TTShareItemType.TOUTIAO;
                case DOUYIN:
                    return TTShareItemType.DOUYIN;
                case SNAPCHAT:
                    return TTShareItemType.SNAPCHAT;
                case COPY_LINK:
                    return TTShareItemType.COPY_LINK;
                case FACEBOOK:
                    return TTShareItemType.FACEBOOK;
                case LINE:
                    return TTShareItemType.LINE;
                case WHATSAPP:
                    return TTShareItemType.WHATSAPP;
                case INSTAGRAM:
                    return TTShareItemType.INSTAGRAM;
                case TIKTOK:
                    return TTShareItemType.TIKTOK;
                case TWITTER:
                    return TTShareItemType.TWITTER;
                case KAKAO:
                    return TTShareItemType.KAKAO;
                // Any channel without a case here maps to null, so toShareModel then leaves the
                // model's share type null.
                default:
                    return null;
            }
        }
    }
}
