// Stand-in for Snap Creative Kit's SnapCreative: hands out the api and the media factory.
package com.snapchat.kit.sdk;

import android.content.Context;

import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;

public class SnapCreative {

    public static SnapCreativeKitApi getApi(Context context) {
        return new SnapCreativeKitApi(context);
    }

    public static SnapMediaFactory getMediaFactory(Context context) {
        return new SnapMediaFactory();
    }
}
