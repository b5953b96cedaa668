// Stand-in for Snap Creative Kit's SnapPhotoFile: a size-checked photo file.
package com.snapchat.kit.sdk.creative.media;

import java.io.File;

public class SnapPhotoFile {

    private final File file;

    SnapPhotoFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
