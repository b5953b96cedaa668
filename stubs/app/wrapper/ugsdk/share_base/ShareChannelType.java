/* Stand-in for the share library: the channels, each with the class name its plug-in is found under. */
package app.wrapper.ugsdk.share_base;

import java.util.Locale;

public enum ShareChannelType {
    IMAGE_SHARE(null), WX_TIMELINE(null), WX(null), QQ(null), QZONE(null), WEIBO(null), MESSENGER("Messenger"),
    DOUYIN_IM(null), SYSTEM(null), DINGDING(null), TOUTIAO(null), DOUYIN(null), SNAPCHAT("SnapChat"), COPY_LINK(null),
    FACEBOOK("Facebook"), LINE("Line"), WHATSAPP("WhatsApp"), INSTAGRAM("Instagram"), TIKTOK(null), TWITTER("Twitter"),
    KAKAO("Kakao");

    private final String pluginName;

    ShareChannelType(String pluginName) {
        this.pluginName = pluginName;
    }

    /** The channel string: the lower-case name. */
    public String getChannel() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The type of a channel string; null when there is none. */
    public static ShareChannelType fromChannel(String channel) {
        for (ShareChannelType type : values()) {
            if (type.getChannel().equals(channel)) {
                return type;
            }
        }
        return null;
    }

    /** The plug-in's class name, or null when this channel has no plug-in. */
    String getPluginClassName() {
        return pluginName == null ? null : "com.bytedance.ug.sdk.share.keep.impl." + pluginName + "ShareImpl";
    }
}
