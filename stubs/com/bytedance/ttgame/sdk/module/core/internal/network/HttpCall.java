/*
 * Stand-in for the network library's call and response (the types TTHttpApi returns): a() runs
 * the request over HttpURLConnection and returns the response, whose f() is the body.
 */
package com.bytedance.ttgame.sdk.module.core.internal.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class HttpCall {
    private static final int TIMEOUT_MS = 15_000;

    private final String method;
    private final String url;
    private final List<String> headers;
    private final String contentType;
    private final byte[] body;

    /** query is appended to url; headers are "Name: value" lines; body null for no body. */
    public HttpCall(String method, String url, Map<String, String> query, List<String> headers,
                    String contentType, byte[] body) {
        this.method = method;
        this.url = withQuery(url, query);
        this.headers = headers;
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
            if (headers != null) {
                for (String line : headers) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        conn.addRequestProperty(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
            }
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
                return new Response(readAll(in, charsetOf(conn.getContentType())));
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

    private static String withQuery(String url, Map<String, String> query) {
        if (query == null || query.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(e.getKey())).append('=').append(encode(e.getValue() == null ? "" : e.getValue()));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String p = part.trim();
                if (p.regionMatches(true, 0, "charset=", 0, 8)) {
                    try {
                        return Charset.forName(p.substring(8).replace("\"", "").trim());
                    } catch (RuntimeException ignored) {
                        break;
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private static String readAll(InputStream in, Charset charset) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), charset);
    }
}
