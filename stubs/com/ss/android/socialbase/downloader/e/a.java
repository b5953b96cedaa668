// Stand-in for the socialbase downloader's download exception: an error code and a message.
package com.ss.android.socialbase.downloader.e;

public class a extends Exception {

    private static final long serialVersionUID = 1L;

    private final int errorCode;

    /** code: the HTTP status for a non-2xx answer, 0 for an I/O error or a bad request. */
    public a(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
