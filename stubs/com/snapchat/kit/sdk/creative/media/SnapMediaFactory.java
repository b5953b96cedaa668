// Stand-in for Snap Creative Kit's SnapMediaFactory: wraps files after a size check.
package com.snapchat.kit.sdk.creative.media;

import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;

import java.io.File;

public class SnapMediaFactory {

    public static final long MAX_PHOTO_SIZE_BYTES = 15L * 1024 * 1024;
    public static final long MAX_VIDEO_SIZE_BYTES = 300L * 1024 * 1024;

    /** Null when the file is missing. */
    public SnapPhotoFile getSnapPhotoFromFile(File file) throws SnapMediaSizeException {
        return checked(file, MAX_PHOTO_SIZE_BYTES) ? new SnapPhotoFile(file) : null;
    }

    /** Null when the file is missing. */
    public SnapVideoFile getSnapVideoFromFile(File file) throws SnapMediaSizeException {
        return checked(file, MAX_VIDEO_SIZE_BYTES) ? new SnapVideoFile(file) : null;
    }

    private static boolean checked(File file, long limit) throws SnapMediaSizeException {
        if (file == null || !file.isFile()) {
            return false;
        }
        if (file.length() > limit) {
            throw new SnapMediaSizeException(file + " is " + file.length() + " bytes, over " + limit);
        }
        return true;
    }
}
