/*
 * Subclass of InstagramShareProvider in this package that adds only a constructor passing the
 * context through.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.InstagramShareProvider;

public class InstagramShareImpl extends InstagramShareProvider {
	public InstagramShareImpl(Context context) {
		super(context);
	}
}
