/*
 * Base for the share tests. Before each test it starts GameSdkHost with app id "10001", channel
 * "example" and the SHARE section, builds an Activity and looks up IShareService. A subclass can
 * call startHost again with another section or channel; each call builds a new config and host but
 * keeps the same results and events lists. The helpers fake installed packages, pop started
 * intents, read log lines, pump the main looper and serve HTTP on loopback. @After stops that
 * server and clears the gsdk system properties.
 */
package app.optional.share;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.host.GameSdkHost;
import com.bytedance.ttgame.framework.module.network.HttpRetrofit;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.share.api.IShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.sdk.module.core.internal.network.HttpCall;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareRequest;
import app.wrapper.ugsdk.share_base.ShareSdk;
import app.wrapper.ugsdk.share_base.ShareStrategy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** A game host under Robolectric: the SDK started with a share section, an activity, a recording callback. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShareTestBase {
    /**
     * The section enables sharing, names the panel "panel_1" and carries the share_keys the
     * library reads; ModuleInitTest checks the key and page id.
     */
    protected static final String SHARE = "{\"enable\":true,\"panelId\":\"panel_1\",\"share_keys\":"
            + "{\"twitter_consumer_key\":\"tw-key\",\"twitter_consumer_secret\":\"tw-secret\",\"messenger_page_id\":\"page-9\"}}";

    protected Application app;
    protected Activity activity;
    protected IShareService shareService;
    /**
     * Results in arrival order. The list is never cleared within a test, so a second startHost
     * keeps earlier entries.
     */
    protected final List<TTShareResult> results = new ArrayList<>();
    /**
     * Permission events are stored as "TYPE permission", and download events by status name.
     */
    protected final List<String> events = new ArrayList<>();
    protected final TTShareEventCallback callback = new TTShareEventCallback() {
        @Override
        public void onShareResultEvent(TTShareResult result) {
            results.add(result);
        }

        @Override
        public void onPermissionGrantedEvent(TTSharePermissionType type, TTShareModel model, String permission) {
            events.add(type + " " + permission);
        }

        @Override
        public void onDownloadEvent(TTShareDownloadStatus status, String value, TTShareModel model) {
            events.add(status.name());
        }
    };
    /**
     * Created by the first serve call, shared by all later paths in the same test, and stopped in
     * stopServer.
     */
    private HttpServer server;

    @Before
    public void startHost() throws Exception {
        // ModuleInitTest overrides this so that each of its tests picks its own section.
        startHost(SHARE, "example");
    }

    protected void startHost(String shareSection, String channel) throws Exception {
        app = RuntimeEnvironment.getApplication();
        SdkConfig config = new SdkConfig();
        config.appId = "10001";
        config.channel = channel;
        // A null section leaves out the "share" key entirely, giving
        // {"device_id":"device-1","login_way":"mail"}. That is a different case from a section
        // with enable false.
        config.rawConfig = new JSONObject("{\"device_id\":\"device-1\",\"login_way\":\"mail\""
                + (shareSection == null ? "" : ",\"share\":" + shareSection) + "}");
        // The storage permission is granted before the host starts, so the share code finds it
        // already granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The host must be started before getService below, which looks up what the start
        // registered.
        new GameSdkHost(app, config).start();
        // Robolectric's setup() drives the activity through create, start and resume to a visible
        // state.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shareService = ModuleManager.INSTANCE.getService(IShareService.class);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // stop(0) does not wait for exchanges still running.
            server.stop(0);
        }
        // Tests in MonitorTest set these global properties, so clearing them keeps them from
        // affecting later tests.
        System.clearProperty("gsdk.flavor");
        System.clearProperty("gsdk.region");
    }

    /**
     * Each PackageInfo goes into the shadow package manager, so getPackageInfo finds it and the
     * channel counts as installed.
     */
    protected void install(String... packages) {
        for (String pkg : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    protected TTShareModel.Builder model(TTShareItemType type) {
        // The strategy and callback are preset; callers add content and call build().
        return new TTShareModel.Builder().setShareType(type).setShareStrategy("sdk").setEventCallBack(callback);
    }

    /** A share made through the share library itself, with the "sdk" strategy. */
    protected void share(ShareChannelType channel, ShareContent.Builder content) {
        // Setting the channel changes the builder passed in. Share-info fetching is turned off,
        // and the callback is wrapped with the source "direct".
        ShareSdk.share(new ShareRequest.Builder(activity).setDisableGetShareInfo(true).setShareContent(content.setChannel(channel)
                .setShareStrategy(ShareStrategy.SDK).setEventCallback(new ShareEventHandler(callback, "direct")).build()).build());
    }

    protected static ShareContent.Builder content(ShareContentType type) {
        return new ShareContent.Builder().setShareContentType(type).setTitle("Title");
    }

    protected List<Integer> codes() {
        // Error codes of all results, in arrival order.
        return results.stream().map(result -> result.errorCode).collect(Collectors.toList());
    }

    protected Intent nextIntent() {
        // Each call removes and returns the next started activity intent, and gives null once none
        // are left.
        return shadowOf(app).getNextStartedActivity();
    }

    protected int lastCode() {
        // Throws if no result has arrived yet.
        return results.get(results.size() - 1).errorCode;
    }

    /** Runs the main looper until the condition holds (worker threads post their answers to it). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of 10 ms, about ten seconds, and does not fail on timeout; the
        // caller's assertions catch a condition that never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs anything posted after the condition first held.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Serves body under path on 127.0.0.1 with the given status; returns the URL. */
    protected String serve(String path, int status, byte[] body) throws Exception {
        return serve(path, exchange -> {
            // The request body is read fully before replying. A length of -1 tells HttpServer to
            // send no body, which is used when body is empty.
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    protected String serve(String path, HttpHandler handler) throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port, and a backlog of 0 takes the system
            // default.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // A cached pool lets the handlers run off the thread that accepts connections.
            server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
            server.start();
        }
        // HttpServer refuses a second context for the same path, so each path can be served only
        // once per test.
        server.createContext(path, handler);
        // The returned URL uses the actually bound port, which is read back from the server.
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Swaps the host's network service for one that sends the i18n API host's GETs to base. */
    protected void routeApiHostTo(String base) {
        // The new service ignores the URL it is given and returns a client that only rewrites GET
        // URLs; its other calls are left unchanged.
        ModuleManager.INSTANCE.registerService(IRetrofitService.class, url -> new HttpRetrofit() {
            @Override
            public HttpCall get(boolean common, String getUrl, Map<String, String> query, List<String> headers, Object extra) {
                // replace swaps the host prefix wherever it appears, and the rest of the path and
                // the query pass through as they are.
                return super.get(common, getUrl.replace("https://global.api-host.example", base), query, headers, extra);
            }
        });
    }

    protected List<String> logs(String tag) {
        // Only the messages are kept, in the order they were logged under the tag.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
