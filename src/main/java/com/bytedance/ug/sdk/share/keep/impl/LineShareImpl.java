/*
 * Subclass of LineShareProvider in this package that adds only a constructor passing the context
 * through.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.LineShareProvider;

public class LineShareImpl extends LineShareProvider {
	public LineShareImpl(Context context) {
		super(context);
	}
}
