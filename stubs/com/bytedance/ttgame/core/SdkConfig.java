/*
 * Stand-in for the game SDK framework's SDK config: the values the host reads from its config file
 * and hands to each module at init.
 */
package com.bytedance.ttgame.core;

import org.json.JSONObject;

public class SdkConfig {
    /** The whole raw config; each module reads its own section (the share module reads "share"). */
    public JSONObject rawConfig = new JSONObject();
    public String appId;
    /** The distribution channel, e.g. "GooglePlay". */
    public String channel;
}
