/*
 * Stand-in for the retrofit client that IRetrofitService creates: one base URL, common query
 * parameters, and create() handing out the TTHttpApi it implements over HttpURLConnection.
 */
package com.bytedance.ttgame.framework.module.network;

import com.bytedance.ttgame.sdk.module.core.internal.network.HttpCall;
import com.bytedance.ttgame.sdk.module.core.internal.network.TTHttpApi;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import g.wrapper.baselib.ttnet.fq;

public class HttpRetrofit implements TTHttpApi {
    private final String baseUrl;
    private final Map<String, String> commonParams;

    public HttpRetrofit(String baseUrl, Map<String, String> commonParams) {
        this.baseUrl = baseUrl;
        this.commonParams = commonParams == null ? new LinkedHashMap<>() : new LinkedHashMap<>(commonParams);
    }

    /** The API implementation; only TTHttpApi is served. */
    public <T> T create(Class<T> service) {
        if (!service.isInstance(this)) {
            throw new IllegalArgumentException("No API implementation for " + service.getName());
        }
        return service.cast(this);
    }

    @Override
    public HttpCall get(boolean addCommonParams, String url, Map<String, String> query, List<String> headers, Object extra) {
        Map<String, String> all = new LinkedHashMap<>();
        if (addCommonParams) {
            all.putAll(commonParams);
        }
        if (query != null) {
            all.putAll(query);
        }
        return new HttpCall("GET", resolve(url), all, headers, null, null);
    }

    @Override
    public HttpCall doPost(String url, Map<String, String> query, fq body) {
        fq b = body == null ? new fq(null, new byte[0]) : body;
        return new HttpCall("POST", resolve(url), query, null, b.mimeType(), b.getBytes());
    }

    /** An absolute url is used as is; a relative one is resolved against the base URL. */
    private String resolve(String url) {
        if (baseUrl == null || baseUrl.isEmpty()) {
            return url;
        }
        try {
            return new URL(new URL(baseUrl), url).toString();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Bad URL: " + url + " (base " + baseUrl + ")", e);
        }
    }
}
