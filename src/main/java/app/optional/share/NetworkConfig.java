/*
 * Gives the share module its API host and runs its HTTP requests through the framework's Retrofit
 * service and TTHttpApi. Each request builds a new Retrofit instance for its url and returns the
 * string produced by the call chain.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.module.share.api.depend.ITTShareNetworkConfig;
import com.bytedance.ttgame.sdk.module.core.internal.network.TTHttpApi;
import com.bytedance.ttgame.sdk.module.utils.I18nUtils;

import g.wrapper.baselib.ttnet.fq;

import org.json.JSONObject;

public class NetworkConfig implements ITTShareNetworkConfig {

    @Override
    public String getHost() {
        String host;
        // The flavor is checked first: international builds choose between two hosts by region,
        // and every other build uses the domestic one.
        if (FlavorUtilKt.isI18nFlavor()) {
            host = I18nUtils.isAmerica() ? "https://america.api-host.example" : "https://global.api-host.example";
        } else {
            host = "https://domestic.api-host.example";
        }
        return host;
    }

    @Override
    public int checkResponseException(Throwable throwable) {
        // Every throwable gets the same result, 0, after its trace is printed.
        throwable.printStackTrace();
        return 0;
    }

    @Override
    public String executeGet(int maxLength, String url) throws Exception {
        // A failure in the GET prints its trace and reaches the caller, as POST failures do.
        try {
            return ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(url).create(TTHttpApi.class).
                    get(false, url, null, null, null).a().f();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public String executePost(int maxLength, String url, JSONObject body) throws Exception {
        // Uses the platform default charset. POST failures propagate to the caller.
        byte[] bytes = body.toString().getBytes();

        return ModuleManager.INSTANCE.getService(IRetrofitService.class).createNewRetrofit(url).create(TTHttpApi.class).doPost(url, null, new fq(null, bytes))
                .a().f();
    }
}
