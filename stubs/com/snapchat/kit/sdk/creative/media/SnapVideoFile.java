// Stand-in for Snap Creative Kit's SnapVideoFile: a size-checked video file.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapVideoFile {

    private final File file;

    SnapVideoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
