package com.bytedance.ttgame.module.share.api.depend;

import org.json.JSONObject;

/**
 * HTTP for the share library.
 */
public interface ITTShareNetworkConfig {

    String getHost();

    /** An error code for a failed request. */
    int checkResponseException(Throwable throwable);

    /** The response body of a GET. */
    String executeGet(int maxLength, String url) throws Exception;

    /** The response body of a POST of the given JSON. */
    String executePost(int maxLength, String url, JSONObject body) throws Exception;
}
