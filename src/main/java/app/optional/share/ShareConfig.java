/*
 * Holds channel-wide share settings mapped by Gson, with each field bound to the JSON key in its
 * annotation. The share_keys object is kept as raw JSON, and toString prints all four fields.
 */
package app.optional.share;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ShareConfig {
    @SerializedName("enable")
    public boolean enabled;
    @SerializedName("b")
    public String appId;
    @SerializedName("panelId")
    public String panelId;

    @SerializedName("share_keys")
    public JsonObject shareKeys;

    @Override
    public String toString() {
        return "TTShareConfig{"
                + "enable=" + enabled
                + ", appId='" + appId + '\''
                + ", panelId='" + panelId + '\''
                + ", keys=" + shareKeys
                + '}';
    }
}
