/*
 * Hands the share module the channel keys stored in a ShareConfig as a JSONObject.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareKeyConfig;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class KeyConfig implements ITTShareKeyConfig {

    private ShareConfig appInfo;

    public KeyConfig(ShareConfig appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public JSONObject getKeys() {
        if (appInfo != null) {
            try {
                // Parsing the string form gives a new object on each call, so a caller's changes
                // do not reach appInfo. Text that fails to parse is logged and yields null, as
                // does a null appInfo.
                return new JSONObject(appInfo.shareKeys.toString());
            } catch (JSONException e) {
                Timber.e(e.getMessage());
                return null;
            }
        }
        return null;

    }
}
