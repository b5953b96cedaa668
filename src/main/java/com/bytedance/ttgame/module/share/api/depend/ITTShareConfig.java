package com.bytedance.ttgame.module.share.api.depend;

/**
 * The app and key configs the share library is set up with.
 */
public interface ITTShareConfig {

    ITTShareAppConfig getAppConfig();

    ITTShareKeyConfig getKeyConfig();
}
