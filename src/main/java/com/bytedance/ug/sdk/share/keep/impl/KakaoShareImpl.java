/*
 * Subclass of KakaoShareProvider in this package that adds only a constructor passing the context
 * through.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.KakaoShareProvider;

public class KakaoShareImpl extends KakaoShareProvider {
	public KakaoShareImpl(Context context) {
		super(context);
	}
}
