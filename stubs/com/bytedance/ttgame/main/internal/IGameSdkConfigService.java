/*
 * Stand-in for the game SDK framework's config service: how the player logged in and the
 * configured Douyin (aweme) account name.
 */
package com.bytedance.ttgame.main.internal;

public interface IGameSdkConfigService {
    String getLoginWay();

    String getAwemeName();
}
