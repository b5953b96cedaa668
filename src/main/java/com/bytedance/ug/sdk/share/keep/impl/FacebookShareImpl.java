/*
 * Subclass of FacebookShareProvider in this package that adds only a constructor passing the
 * context through.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.FacebookShareProvider;

public class FacebookShareImpl extends FacebookShareProvider {
    public FacebookShareImpl(Context context) {
        super(context);
    }
}
