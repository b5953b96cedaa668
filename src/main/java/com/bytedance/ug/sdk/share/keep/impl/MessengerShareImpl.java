package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.MessengerShareFactory;

/**
 * Adds nothing to MessengerShareFactory; only its class name in this package differs.
 */
public class MessengerShareImpl extends MessengerShareFactory {
    public MessengerShareImpl(Context context) {
        super(context);
    }
}
