// Stand-in for the socialbase downloader: a task builder (b) and the process-wide downloader (a).
// A task downloads over HttpURLConnection on its own thread; listener calls run on the main thread.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.d.aa;
import com.ss.android.socialbase.downloader.e.a;
import com.ss.android.socialbase.downloader.g.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public class g_2 {

    private static final g_2 INSTANCE = new g_2();

    private final Map<Integer, Task> running = new ConcurrentHashMap<>();

    public static g_2 a(Context context) {
        return INSTANCE;
    }

    public static Task b(Context context) {
        return new Task(INSTANCE);
    }

    /** The id of the download of url into dir. */
    public int a(String url, String dir) {
        return (url + "\n" + dir).hashCode();
    }

    /** Cancels the running download with this id, if any. */
    public void b(int id) {
        Task task = running.get(id);
        if (task != null) {
            task.cancel();
        }
    }

    /** A download, configured through its builder calls. */
    public static class Task implements Runnable {

        private final g_2 downloader;
        private final Handler main = new Handler(Looper.getMainLooper());
        private String url;
        private String name;
        private String dir;
        private int retries;
        private String tag = "download";
        private aa listener;
        private int id;
        private volatile boolean canceled;
        private long bytesRead;
        private long totalBytes;

        Task(g_2 downloader) {
            this.downloader = downloader;
        }

        public Task c(String url) {
            this.url = url;
            return this;
        }

        public Task a(String fileName) {
            this.name = fileName;
            return this;
        }

        public Task d(String fileDir) {
            this.dir = fileDir;
            return this;
        }

        public Task b(int retryCount) {
            this.retries = Math.max(0, retryCount);
            return this;
        }

        /** Accepted; has no effect here. */
        public Task s(boolean flag) {
            return this;
        }

        /** Names the worker thread. */
        public Task m(String tag) {
            this.tag = tag;
            return this;
        }

        public Task a(aa listener) {
            this.listener = listener;
            return this;
        }

        /** Starts the download; returns its id. */
        public int n() {
            id = downloader.a(url, dir);
            downloader.running.put(id, this);
            post((l, i) -> l.b(i));
            new Thread(this, "g_2-" + tag).start();
            return id;
        }

        /** Takes effect at the next chunk (or the read timeout, if the server stalls). */
        void cancel() {
            canceled = true;
        }

        @Override
        public void run() {
            post((l, i) -> l.c(i));
            File file = url == null || dir == null || name == null ? null : new File(dir, name);
            a error = file == null ? new a("url, file name and folder are required") : download(file);
            downloader.running.remove(id, this);
            if (error == null) {
                post((l, i) -> l.f(i));
                return;
            }
            if (file != null) {
                file.delete();
            }
            post(canceled ? (l, i) -> l.g(i) : (l, i) -> l.a(i, error));
        }

        /** Fetches with up to `retries` retries on I/O errors; returns null on success. */
        private a download(File file) {
            for (int attempt = 0; ; attempt++) {
                try {
                    fetch(file);
                    return null;
                } catch (a e) {
                    return e;
                } catch (IOException e) {
                    a error = new a(String.valueOf(e));
                    if (canceled || attempt >= retries) {
                        return error;
                    }
                    post((l, i) -> l.b(i, error));
                }
            }
        }

        private void fetch(File file) throws IOException, a {
            bytesRead = 0;
            totalBytes = 0;
            if (canceled) {
                throw new IOException("canceled");
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(15_000);
                conn.setReadTimeout(30_000);
                int status = conn.getResponseCode();
                if (status < 200 || status > 299) {
                    throw new a("HTTP " + status + " " + conn.getResponseMessage());
                }
                totalBytes = Math.max(0, conn.getContentLengthLong());
                file.getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[16 * 1024];
                    int percent = -1;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        if (canceled) {
                            throw new IOException("canceled");
                        }
                        out.write(buf, 0, n);
                        bytesRead += n;
                        // Without a known total, each read is reported as progress.
                        if (totalBytes <= 0 || bytesRead * 100 / totalBytes != percent) {
                            percent = totalBytes > 0 ? (int) (bytesRead * 100 / totalBytes) : -1;
                            post((l, i) -> l.d(i));
                        }
                    }
                }
                if (canceled) {
                    throw new IOException("canceled");
                }
                if (totalBytes > 0 && bytesRead < totalBytes) {
                    throw new IOException("connection closed after " + bytesRead + " of " + totalBytes + " bytes");
                }
            } finally {
                conn.disconnect();
            }
        }

        /** Posts a listener call, with a snapshot of the progress, to the main thread. */
        private void post(BiConsumer<aa, c> call) {
            aa l = listener;
            c info = new c(bytesRead, totalBytes);
            if (l != null) {
                main.post(() -> call.accept(l, info));
            }
        }
    }
}
