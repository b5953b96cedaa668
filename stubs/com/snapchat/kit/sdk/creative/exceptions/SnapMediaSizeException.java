// Stand-in for Snap Creative Kit's SnapMediaSizeException: a media file over the size limit.
package com.snapchat.kit.sdk.creative.exceptions;

public class SnapMediaSizeException extends Exception {

    private static final long serialVersionUID = 1L;

    public SnapMediaSizeException(String message) {
        super(message);
    }
}
