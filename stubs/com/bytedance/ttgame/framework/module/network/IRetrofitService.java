/*
 * Stand-in for the game SDK framework's network service: a retrofit-like client per base URL.
 */
package com.bytedance.ttgame.framework.module.network;

public interface IRetrofitService {
    HttpRetrofit createNewRetrofit(String url);
}
