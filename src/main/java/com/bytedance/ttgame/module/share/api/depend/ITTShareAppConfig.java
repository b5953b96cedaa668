package com.bytedance.ttgame.module.share.api.depend;

import android.content.Context;

import org.json.JSONObject;

/**
 * The app's identity and feature switches for the share library.
 */
public abstract class ITTShareAppConfig {

    public abstract String getDeviceId();

    public abstract String getAppId();

    /** Opens the given URL. */
    public abstract void openPage(Context context, String url);

    /** Feature switches, e.g. "enable_token". */
    public abstract JSONObject getExtraConfig();
}
