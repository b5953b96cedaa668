/*
 * Stand-in for the retrofit client that IRetrofitService creates: create() hands out the TTHttpApi
 * it implements over HttpURLConnection, for absolute URLs.
 */
package com.bytedance.ttgame.framework.module.network;

import com.bytedance.ttgame.sdk.module.core.internal.network.HttpCall;
import com.bytedance.ttgame.sdk.module.core.internal.network.TTHttpApi;

import java.util.List;
import java.util.Map;

import g.wrapper.baselib.ttnet.fq;

public class HttpRetrofit implements TTHttpApi {

    /** The API implementation; only TTHttpApi is served. */
    public <T> T create(Class<T> service) {
        if (!service.isInstance(this)) {
            throw new IllegalArgumentException("No API implementation for " + service.getName());
        }
        return service.cast(this);
    }

    @Override
    public HttpCall get(boolean addCommonParams, String url, Map<String, String> query, List<String> headers, Object extra) {
        return new HttpCall("GET", url, null, null);
    }

    @Override
    public HttpCall doPost(String url, Map<String, String> query, fq body) {
        return new HttpCall("POST", url, body.mimeType(), body.getBytes());
    }
}
