// Stand-in for Snap Creative Kit's SnapCreativeKitApi: send is a share intent to Snapchat.
package com.snapchat.kit.sdk.creative.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.snapchat.kit.sdk.creative.models.SnapContent;

public class SnapCreativeKitApi {

    private static final String SNAPCHAT_PACKAGE = "com.snapchat.android";

    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    /**
     * Sends a plain file-URI share intent straight to Snapchat; the real kit needs the app's Snap
     * Kit client id.
     */
    public void send(SnapContent content) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(SNAPCHAT_PACKAGE)
                .setType(content.getMimeType())
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(content.getFile()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
