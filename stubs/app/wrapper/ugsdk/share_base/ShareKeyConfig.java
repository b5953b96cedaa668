/* Stand-in for the share library: the host's channel keys (JSON). */
package app.wrapper.ugsdk.share_base;

import org.json.JSONObject;

public interface ShareKeyConfig {
    JSONObject getKeys();
}
