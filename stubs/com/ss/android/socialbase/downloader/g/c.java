// Stand-in for the socialbase downloader's download info: bytes read so far and total bytes,
// as a snapshot taken when the listener call was posted.
package com.ss.android.socialbase.downloader.g;

public class c {

    private final long bytesRead;
    private final long totalBytes;

    /** totalBytes: from Content-Length, 0 while unknown. */
    public c(long bytesRead, long totalBytes) {
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
    }

    public long av() {
        return bytesRead;
    }

    public long ax() {
        return totalBytes;
    }
}
