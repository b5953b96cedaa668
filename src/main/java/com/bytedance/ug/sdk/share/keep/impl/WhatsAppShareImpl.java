/*
 * Subclass of WhatsappShareFactory in this package that adds only a constructor passing the
 * context through.
 */
package com.bytedance.ug.sdk.share.keep.impl;

import android.content.Context;

import app.optional.share.WhatsappShareFactory;

public class WhatsAppShareImpl extends WhatsappShareFactory {
	public WhatsAppShareImpl(Context context) {
		super(context);
	}
}
