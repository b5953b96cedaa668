/*
 * Adapts an ITTShareNetworkConfig to the library's ShareNetworkConfig, forwarding GET and POST
 * requests, error checks and the host lookup unchanged. With no config, both requests and the host
 * lookup return null.
 */
package app.optional.share;

import app.wrapper.ugsdk.share_base.ShareNetworkConfig;

import com.bytedance.ttgame.module.share.api.depend.ITTShareNetworkConfig;

import org.json.JSONObject;

public class ShareNetworkAdapter implements ShareNetworkConfig {
    private ITTShareNetworkConfig networkConfig;

    public ShareNetworkAdapter(ITTShareNetworkConfig networkConfig) {
        this.networkConfig = networkConfig;
    }

    @Override
    public String executeGet(int maxLength, String url) throws Exception {
        return networkConfig != null ? networkConfig.executeGet(maxLength, url) : null;
    }

    @Override
    public String executePost(int maxLength, String url, JSONObject body) throws Exception {
        return networkConfig != null ? networkConfig.executePost(maxLength, url, body) : null;
    }

    @Override
    public int checkResponseException(Throwable throwable) {
        // Without a config, every throwable is reported as code 0.
        return networkConfig != null ? networkConfig.checkResponseException(throwable) : 0;
    }

    @Override
    public String getHost() {
        return networkConfig != null ? networkConfig.getHost() : null;
    }
}
