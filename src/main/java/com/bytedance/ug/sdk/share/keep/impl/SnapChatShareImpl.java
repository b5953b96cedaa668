/*
 * Subclass of SnapchatShareFactory in this package that adds only a constructor passing the
 * context through.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.SnapchatShareFactory;

public class SnapChatShareImpl extends SnapchatShareFactory {

    public SnapChatShareImpl(Context context) {
        super(context);
    }
}
