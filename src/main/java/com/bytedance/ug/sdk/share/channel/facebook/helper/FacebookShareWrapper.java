/*
 * Reads the version numbers exposed by the Facebook app's platform content provider and returns
 * them as a sorted set, and also declares a one-method share callback. The provider is resolved
 * before it is queried. When it is absent or a lookup or query fails, the error is logged and the
 * result is simply empty. The cursor is closed in the finally block on every path.
 */
package com.bytedance.ug.sdk.share.channel.facebook.helper;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.facebook.FacebookSdk;

import java.util.TreeSet;

public class FacebookShareWrapper {
	private static final String PROVIDER_NAME = "com.facebook.katana.provider.PlatformProvider";
	private static final String PROVIDER_URI = "content://com.facebook.katana.provider.PlatformProvider/versions";
	private static final String TAG = "FacebookShareWrapper";
	
	/**
	 * The TreeSet keeps versions in ascending order and drops duplicate rows.
	 */
	public static TreeSet<Integer> getPlatformVersions() {
		TreeSet<Integer> versions = new TreeSet<>();
		ContentResolver contentResolver = FacebookSdk.getApplicationContext().getContentResolver();
		String[] projection = {"version"};
		Uri versionsUri = Uri.parse(PROVIDER_URI);
		Cursor cursor = null;
		try {
			PackageManager packageManager = FacebookSdk.getApplicationContext().getPackageManager();
			ProviderInfo providerInfo = null;
			try {
				// Resolving the provider first skips the query entirely when the app that provides
				// it is not installed.
				providerInfo = packageManager.resolveContentProvider(PROVIDER_NAME, 0);
			} catch (RuntimeException e) {
				Log.e(TAG, "Failed to query content resolver.", e);
			}
			
			if (providerInfo != null) {
				try {
					// Listed query exceptions leave the cursor null, so the method returns an
					// empty set instead of throwing.
					cursor = contentResolver.query(versionsUri, projection, null, null, null);
				} catch (NullPointerException | SecurityException | IllegalArgumentException e) {
					Log.e(TAG, "Failed to query content resolver.");
					cursor = null;
				}
				if (cursor != null) {
					while (cursor.moveToNext()) {
						versions.add(cursor.getInt(cursor.getColumnIndex("version")));
					}
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return versions;
	}
	
	public interface FacebookShareCallback {
		void onShare();
	}
}
