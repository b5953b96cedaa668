/*
 * Subclass of TwitterShareFactory in this package that adds only a constructor passing the context
 * through.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.TwitterShareFactory;

public class TwitterShareImpl extends TwitterShareFactory {
    public TwitterShareImpl(Context context) {
        super(context);
    }
}
