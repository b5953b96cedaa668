/*
 * The result the module hands to TTShareEventCallback.onShareResultEvent. All fields are public
 * and mutable, and only errorCode and shareType are required at construction.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.os.Bundle;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

/**
 * The outcome of a share, as the game's TTShareEventCallback receives it. errorCode 10000 is
 * success.
 */
public class TTShareResult {
    public int errorCode;
    public TTShareItemType shareType;
    public int detailErrorCode;
    public String errorMsg;
    public Bundle extraBundle;
    public String transaction;

    /**
     * detailErrorCode starts at 0, and errorMsg, extraBundle and transaction start null until they
     * are assigned.
     */
    public TTShareResult(int errorCode, TTShareItemType shareType) {
        this.errorCode = errorCode;
        this.shareType = shareType;
    }

    @Override
    public String toString() {
        // Includes every field, so one log line shows the full result.
        return "TTShareResult{errorCode=" + errorCode + ", shareType=" + shareType
                + ", detailErrorCode=" + detailErrorCode + ", errorMsg='" + errorMsg
                + "', extraBundle=" + extraBundle + ", transaction='" + transaction + "'}";
    }
}
