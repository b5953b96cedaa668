// Stand-in for the socialbase downloader's listener. g_2 calls b, c, d..., then f, a or g,
// plus b(c, a) before a retry; e, h, i and c(c, a) are never called.
package com.ss.android.socialbase.downloader.d;

import com.ss.android.socialbase.downloader.e.a;
import com.ss.android.socialbase.downloader.g.c;

public interface aa {

    /** Prepare: the task was handed to the downloader. */
    void b(c info);

    /** Start: the worker began. */
    void c(c info);

    /** Progress: after a chunk, only while the total is known. */
    void d(c info);

    /** First start (never called). */
    void e(c info);

    /** Success: the file is complete. */
    void f(c info);

    /** Failure: the partial file has been removed. */
    void a(c info, a e);

    /** Canceled: the partial file has been removed. */
    void g(c info);

    /** Pause (never called). */
    void h(c info);

    /** Never called. */
    void i(c info);

    /** Retry after an I/O error. */
    void b(c info, a e);

    /** Retry delay (never called). */
    void c(c info, a e);
}
