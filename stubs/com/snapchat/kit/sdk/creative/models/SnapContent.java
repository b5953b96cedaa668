// Stand-in for Snap Creative Kit's content base type: the file to send and its MIME type.
package com.snapchat.kit.sdk.creative.models;

import java.io.File;

public abstract class SnapContent {

    private final File file;
    private final String mimeType;

    SnapContent(File file, String mimeType) {
        this.file = file;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getMimeType() {
        return mimeType;
    }
}
