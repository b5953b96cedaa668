/* Stand-in for the share library (part still under obfuscated names): one item of the share panel. */
package g.wrapper.ugsdk.share_base;

import app.wrapper.ugsdk.share_base.ShareChannelType;

public class aw {
    private final String text;
    private final int iconId;
    private final ShareChannelType channel;

    public aw(String text, int iconId, ShareChannelType channel) {
        this.text = text;
        this.iconId = iconId;
        this.channel = channel;
    }

    /** Text resource id; the items here carry their text as a string. */
    public int a() {
        return 0;
    }

    public String b() {
        return text;
    }

    public int c() {
        return iconId;
    }

    /** Icon URL; the items here use local icons. */
    public String d() {
        return "";
    }

    public ShareChannelType e() {
        return channel;
    }
}
