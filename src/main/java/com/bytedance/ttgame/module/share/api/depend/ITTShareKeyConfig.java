package com.bytedance.ttgame.module.share.api.depend;

import org.json.JSONObject;

/**
 * The channels' keys (app ids, secrets) as JSON.
 */
public interface ITTShareKeyConfig {

    JSONObject getKeys();
}
