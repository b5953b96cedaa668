// Stand-in for the socialbase downloader's download exception: a message.
package com.ss.android.socialbase.downloader.e;

public class a extends Exception {

    private static final long serialVersionUID = 1L;

    public a(String message) {
        super(message);
    }
}
