/* Stand-in for the share library: the host's network. */
package app.wrapper.ugsdk.share_base;

import org.json.JSONObject;

public interface ShareNetworkConfig {
    String executeGet(int maxLength, String url) throws Exception;

    String executePost(int maxLength, String url, JSONObject body) throws Exception;

    int checkResponseException(Throwable throwable);

    String getHost();
}
