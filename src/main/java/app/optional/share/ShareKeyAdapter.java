/*
 * Adapts an ITTShareKeyConfig to the library's ShareKeyConfig, passing getKeys through and
 * returning null when no config was given.
 */
package app.optional.share;

import app.wrapper.ugsdk.share_base.ShareKeyConfig;

import com.bytedance.ttgame.module.share.api.depend.ITTShareKeyConfig;

import org.json.JSONObject;

public class ShareKeyAdapter implements ShareKeyConfig {
    private ITTShareKeyConfig keyConfig;

    public ShareKeyAdapter(ITTShareKeyConfig keyConfig) {
        this.keyConfig = keyConfig;
    }

    @Override
    public JSONObject getKeys() {
        return keyConfig != null ? keyConfig.getKeys() : null;
    }
}
