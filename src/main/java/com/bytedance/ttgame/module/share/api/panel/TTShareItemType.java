package com.bytedance.ttgame.module.share.api.panel;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;

import java.util.Locale;

/**
 * The channels a share can go to.
 */
public enum TTShareItemType implements TTPanelItemType {
    /**
     * getChannel depends on these names, so renaming a constant changes its channel string;
     * WX_TIMELINE gives "wx_timeline".
     */
    WX_TIMELINE,
    WX,
    QQ,
    QZONE,
    SYSTEM,
    COPY_LINK,
    DINGDING,
    DOUYIN,
    DOUYIN_IM,
    WEIBO,
    FACEBOOK,
    LINE,
    WHATSAPP,
    INSTAGRAM,
    TIKTOK,
    TWITTER,
    KAKAO,
    SNAPCHAT,
    MESSENGER,
    TOUTIAO,
    IMAGE_SHARE;

    /**
     * The channel string of a type: its lower-case name, e.g. "whatsapp" or "image_share"; null
     * for null. The share library's ShareChannelType.fromChannel reads it back.
     */
    public static String getChannel(TTShareItemType type) {
        // Locale.ROOT keeps the result the same under every device locale.
        return type == null ? null : type.name().toLowerCase(Locale.ROOT);
    }
}
