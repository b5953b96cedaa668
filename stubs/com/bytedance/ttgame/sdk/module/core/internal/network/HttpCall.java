/*
 * Stand-in for the network library's call and response (the types TTHttpApi returns): a() runs
 * the request over HttpURLConnection and returns the response, whose f() is the body.
 */
package com.bytedance.ttgame.sdk.module.core.internal.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpCall {
    private static final int TIMEOUT_MS = 15_000;

    private final String method;
    private final String url;
    private final String contentType;
    private final byte[] body;

    /** body null for no body. */
    public HttpCall(String method, String url, String contentType, byte[] body) {
        this.method = method;
        this.url = url;
        this.contentType = contentType;
        this.body = body;
    }

    /** Runs the request. A non-2xx status or an I/O failure throws IOException. */
    public Response a() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                conn.setFixedLengthStreamingMode(body.length);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + method + " " + url);
            }
            try (InputStream in = conn.getInputStream()) {
                return new Response(readAll(in));
            }
        } finally {
            conn.disconnect();
        }
    }

    public static class Response {
        private final String body;

        Response(String body) {
            this.body = body;
        }

        /** The body as text. */
        public String f() {
            return body;
        }
    }

    /** The body, read as UTF-8. */
    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
