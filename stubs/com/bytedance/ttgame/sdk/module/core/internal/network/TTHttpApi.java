/*
 * Stand-in for the game SDK's generic HTTP API (a retrofit service interface): a GET and a POST
 * whose call's a() runs the request.
 */
package com.bytedance.ttgame.sdk.module.core.internal.network;

import java.util.List;
import java.util.Map;

import g.wrapper.baselib.ttnet.fq;

public interface TTHttpApi {
    /** Common parameters, query, headers and extra are not sent by this stand-in. */
    HttpCall get(boolean addCommonParams, String url, Map<String, String> query, List<String> headers, Object extra);

    HttpCall doPost(String url, Map<String, String> query, fq body);
}
