package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.FacebookShareFactory;

/**
 * Adds nothing to FacebookShareFactory; only its class name in this package differs.
 */
public class MessengerShareImpl extends FacebookShareFactory {
    public MessengerShareImpl(Context context) {
        super(context);
    }
}
