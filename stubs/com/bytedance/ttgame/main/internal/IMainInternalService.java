/*
 * Stand-in for the game SDK framework's main internal service: SDK config, event log, device id,
 * app context and the SDK's own log, as the host provides them.
 */
package com.bytedance.ttgame.main.internal;

import android.content.Context;

import com.bytedance.ttgame.core.SdkConfig;

import org.json.JSONObject;

public interface IMainInternalService {
    enum LogLevel { DEBUG, INFO, WARN, ERROR }

    SdkConfig getSdkConfig();

    void sendLog(String event, JSONObject params);

    String getDeviceId();

    Context getAppContext();

    void alog(LogLevel level, String tag, String msg);
}
