// Stand-in for Snap Creative Kit's SnapPhotoContent: a photo to send.
package com.snapchat.kit.sdk.creative.models;

import com.snapchat.kit.sdk.creative.media.SnapPhotoFile;

public class SnapPhotoContent extends SnapContent {

    public SnapPhotoContent(SnapPhotoFile photo) {
        super(photo.getFile(), "image/*");
    }
}
