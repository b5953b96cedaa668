/*
 * Calls the config hooks the share library relies on: file download with progress and cancel,
 * bitmap loading, the network host and its requests, and page opening. It also checks that a media
 * share pauses for a storage permission request and resumes with the answer. The listener field
 * writes every download callback as a string into seen, so assertions read the exact callback
 * sequence; seen is cleared between the phases of a test. Remote resources come from serve URLs,
 * and each asynchronous hook is awaited with waitFor before asserting. The network tests set
 * gsdk.region and gsdk.flavor system properties and read the host each time.
 */
package app.optional.share;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.bytedance.ttgame.module.share.ShareService;
import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;
import com.bytedance.ttgame.module.share.api.callback.TTGetImageCallback;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The config hooks the share library calls (download, image, network, app config) and the permission requests. */
public class ConfigHooksTest extends ShareTestBase {
    /**
     * Callback log written by the listener below and read by both download tests. Entries look
     * like "start", "progress 100" or "failed <message>".
     */
    private final List<String> seen = new ArrayList<>();
    /**
     * Turns each download callback into a string so both the order of callbacks and their
     * arguments can be compared.
     */
    private final OnTTDownloadListener listener = new OnTTDownloadListener() {
        @Override
        public void onStart() {
            seen.add("start");
        }

        @Override
        public void onProgress(int progress) {
            seen.add("progress " + progress);
        }

        @Override
        public void onSuccessed() {
            seen.add("success");
        }

        @Override
        public void onFailed(Throwable e) {
            seen.add("failed " + e.getMessage());
        }

        @Override
        public void onCanceled() {
            seen.add("canceled");
        }
    };

    @Test
    public void downloadWritesTheFileWithStartAndPercentProgress() throws Exception {
        // A 256 KiB body whose last byte is set to 7, so the byte-for-byte comparison fails on a
        // truncated file.
        byte[] body = new byte[256 * 1024];
        body[body.length - 1] = 7;
        String url = serve("/clip.mp4", 200, body);
        File dir = new File(app.getCacheDir(), "dl");
        new DownloadConfigImpl().onDownloadFile("clip.mp4", dir.getPath(), url, listener);
        waitFor(() -> seen.contains("success"));
        assertEquals("start", seen.get(0));
        // With a declared Content-Length, the last report before success is expected to be
        // "progress 100".
        assertEquals("progress 100", seen.get(seen.size() - 2));
        assertEquals("success", seen.get(seen.size() - 1));
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "clip.mp4").toPath()));

        seen.clear();
        // A response length of 0 makes the JDK HTTP server send a chunked body with no declared
        // length.
        String chunked = serve("/chunked.mp4", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        new DownloadConfigImpl().onDownloadFile("chunked.mp4", dir.getPath(), chunked, listener);
        waitFor(() -> seen.contains("success"));
        // Without a length no percentage can be computed, so the report right after start is
        // expected to be "progress 0".
        assertEquals("progress 0", seen.get(1));
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "chunked.mp4").toPath()));
    }

    @Test
    public void downloadFailsOnMissingFileAndStopsWhenCanceled() throws Exception {
        String missing = serve("/missing.mp4", 404, new byte[0]);
        new DownloadConfigImpl().onDownloadFile("m.mp4", app.getCacheDir().getPath(), missing, listener);
        // More than one entry means something followed start; for a 404 that last entry must be a
        // failed callback.
        waitFor(() -> seen.size() > 1);
        assertTrue(seen.get(seen.size() - 1), seen.get(seen.size() - 1).startsWith("failed"));

        seen.clear();
        String slow = serve("/slow.mp4", exchange -> {
            // Declares 1 MiB (1 << 20 = 1,048,576 bytes) but sends only 1024 of them before a 1.5
            // s pause, which leaves time to cancel in the middle of the transfer.
            exchange.sendResponseHeaders(200, 1 << 20);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[1024]);
                out.flush();
                Thread.sleep(1500);
                out.write(new byte[(1 << 20) - 1024]);
            } catch (Exception ignored) {
                // the client went away
            }
        });
        String dir = app.getCacheDir().getPath();
        new DownloadConfigImpl().onDownloadFile("s.mp4", dir, slow, listener);
        waitFor(() -> seen.contains("start"));
        // The cancel goes through a new DownloadConfigImpl given the same name, directory and URL,
        // so cancellation is expected to find the download by those values and not by the
        // instance.
        new DownloadConfigImpl().onCancelDownload("s.mp4", dir, slow);
        waitFor(() -> seen.contains("canceled"));
        assertTrue(seen.contains("canceled"));
        assertFalse(seen.contains("success"));
        // A cancelled download is expected to send no success callback and leave no partial file
        // behind.
        assertFalse(new File(dir, "s.mp4").exists());
    }

    @Test
    public void imageConfigLoadsLocalAndServedImagesAndFailsOnBadUrl() throws Exception {
        // A 4x3 bitmap compressed to PNG supplies real image bytes for both the local file and the
        // served copy.
        Bitmap source = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.PNG, 100, png);
        File local = new File(app.getCacheDir(), "local.png");
        try (FileOutputStream out = new FileOutputStream(local)) {
            out.write(png.toByteArray());
        }
        List<Object> answers = new ArrayList<>();
        // Adds the Bitmap on success and the string "failed" otherwise, so each answer's index
        // matches its call.
        TTGetImageCallback collect = new TTGetImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                answers.add(bitmap);
            }

            @Override
            public void onFailed() {
                answers.add("failed");
            }
        };
        ImageConfig config = new ImageConfig();
        // Each call waits for its answer before the next call, which keeps answers in call order.
        config.getImageBitmap(local.getPath(), collect);
        waitFor(() -> answers.size() == 1);
        config.getImageBitmap(serve("/pic.png", 200, png.toByteArray()), collect);
        waitFor(() -> answers.size() == 2);
        config.getImageBitmap(serve("/gone.png", 404, new byte[0]), collect);
        waitFor(() -> answers.size() == 3);
        assertTrue(answers.get(0) instanceof Bitmap);
        assertTrue(answers.get(1) instanceof Bitmap);
        assertEquals("failed", answers.get(2));
    }

    @Test
    public void networkHostFollowsFlavorAndRegion() {
        NetworkConfig network = new NetworkConfig();
        // With neither property set, the host is expected to be the global one.
        assertEquals("https://global.api-host.example", network.getHost());
        System.setProperty("gsdk.region", "america");
        assertEquals("https://america.api-host.example", network.getHost());
        // The cn flavor overrides the region set above: the host becomes the domestic one although
        // gsdk.region still says america.
        System.setProperty("gsdk.flavor", "cn");
        assertEquals("https://domestic.api-host.example", network.getHost());
    }

    @Test
    public void networkGetAndPostGoThroughTheRetrofitService() throws Exception {
        NetworkConfig network = new NetworkConfig();
        // executeGet is expected to return the response body as a string.
        assertEquals("{\"ok\":1}", network.executeGet(0, serve("/info", 200, "{\"ok\":1}".getBytes())));
        try {
            // A 500 status is expected to reach the caller as an exception, not as a body.
            network.executeGet(0, serve("/broken", 500, new byte[0]));
            fail("a failed GET reaches the caller");
        } catch (Exception expected) {
            // propagated
        }
        assertEquals("posted", network.executePost(0, serve("/post", 200, "posted".getBytes()), new JSONObject()));
        try {
            network.executePost(0, serve("/refuse", 500, new byte[0]), new JSONObject());
            fail("a failed POST reaches the caller");
        } catch (Exception expected) {
            // propagated
        }
    }

    @Test
    public void permissionAnswerLetsTheMediaShareGoOnOrFail() throws Exception {
        install("com.whatsapp");
        // Denying WRITE_EXTERNAL_STORAGE makes the media share ask for it, so each round produces
        // a request that the test then answers itself.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String image = serve("/share.png", 200, new byte[]{1, 2, 3});
        for (int answer : new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
            // results keeps growing across rounds, so the awaited size is taken from its current
            // size.
            int expected = results.size() + 1;
            // events is cleared every round; after the loop it holds only the denied round's
            // events.
            events.clear();
            shareService.share(activity, model(TTShareItemType.WHATSAPP).setIsOnlyShareImage(true).setImageUrl(image).build());
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
            // The answer goes back through the service together with the request's own code, and
            // the pending share resumes from there.
            shareService.onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions, new int[]{answer});
            waitFor(() -> results.size() == expected);
            if (answer == PackageManager.PERMISSION_GRANTED) {
                // The granted round records SHOW and GRANTED for the permission, then the
                // download's START and SUCCESS.
                assertEquals("[SHOW android.permission.WRITE_EXTERNAL_STORAGE, GRANTED android.permission.WRITE_EXTERNAL_STORAGE, "
                        + "START, SUCCESS]", events.toString());
            }
        }
        // The granted round ends in 10000 and the denied round in 10055; only the granted round
        // sends an intent.
        assertEquals(10000, results.get(0).errorCode);
        assertEquals(10055, results.get(1).errorCode);
        assertEquals("DENIED " + Manifest.permission.WRITE_EXTERNAL_STORAGE, events.get(1));
        assertEquals("SHOW " + Manifest.permission.WRITE_EXTERNAL_STORAGE, events.get(0));
        Intent shared = nextIntent();
        assertEquals("com.whatsapp", shared.getPackage());
        assertNotNull(shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void openPageStartsAViewIntentOnlyForAUrlAndAContext() {
        // ShareConfigImpl is built over the static ShareService.shareConfig, and its app config is
        // wrapped for the calls below.
        AppConfigWrapper appConfig = new AppConfigWrapper(new ShareConfigImpl(ShareService.shareConfig).getAppConfig());
        appConfig.a(activity, "");
        appConfig.a(null, "https://example.com/page");
        assertNull(nextIntent());
        appConfig.a(activity, "https://example.com/page");
        Intent view = nextIntent();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/page", view.getDataString());
    }
}
