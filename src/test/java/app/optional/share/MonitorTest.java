/*
 * Tests how SdkMonitorReporter sets up monitoring and reports through SdkMonitorManager. The first
 * test checks which config and report URL lists an instance gets from the gsdk.region and
 * gsdk.flavor system properties. The second checks what a recorded event holds, both after a real
 * share and for a MonitorEvent the test builds itself. The third checks how log priorities are
 * mapped and where sendLog writes. All three rely on ShareTestBase having started the host with
 * app id "10001", and on its @After clearing both properties so they do not carry into other
 * tests.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import g.wrapper.core.sdk_monitor.SdkMonitor;
import g.wrapper.core.sdk_monitor.SdkMonitorManager;
import g.wrapper.ugsdk.share_base.MonitorEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** SdkMonitorReporter, the share library's dependency. */
public class MonitorTest extends ShareTestBase {

    @Test
    public void initMonitorChoosesUrlsByFlavorAndRegion() {
        // Instance "10001" was set up by the host start in ShareTestBase, and neither property is
        // set yet, so it carries the second metrics host's lists and general info.
        SdkMonitor monitor = SdkMonitorManager.getInstance("10001");
        assertEquals(Collections.singletonList("https://metrics-b.example/monitor/appmonitor/v2/settings"), monitor.getConfigUrls());
        assertEquals(Collections.singletonList("https://metrics-b.example/monitor/collect/"), monitor.getReportUrls());
        assertTrue(monitor.getGeneralInfo().has("app_version"));

        SdkMonitorReporter reporter = new SdkMonitorReporter();
        // With only the region set, a fresh id ("us") with empty caller lists gets its report list
        // from the other metrics host.
        System.setProperty("gsdk.region", "america");
        reporter.initMonitor(app, "us", null, new ArrayList<>(), new ArrayList<>());
        assertEquals(Collections.singletonList("https://metrics-a.example/monitor/collect/"), SdkMonitorManager.getInstance("us").getReportUrls());
        // The flavor is now set and the region is still set, so for "cn" the caller's own report
        // list is the one that ends up on the instance.
        System.setProperty("gsdk.flavor", "cn");
        List<String> own = new ArrayList<>(Collections.singletonList("https://own.example/collect"));
        // The config list is a copy, so the assertion below can only match because the list passed
        // as report URLs is the one kept.
        reporter.initMonitor(app, "cn", null, new ArrayList<>(own), own);
        assertEquals(own, SdkMonitorManager.getInstance("cn").getReportUrls());
    }

    @Test
    public void reportEventSendsThePayloadElseCategoryAndMetric() throws Exception {
        // The package must be installed, or the share fails before a success status is recorded.
        install("com.whatsapp");
        shareService.share(activity, model(TTShareItemType.WHATSAPP).setLinkUrl("https://example.com").build());
        JSONObject result = last("10001");
        assertEquals("ug_sdk_share_result", result.getString("service"));
        assertEquals(0, result.getInt("status"));
        assertEquals("whatsapp", result.getJSONObject("extra").getJSONObject("category").getString("channel"));

        JSONObject payload = new JSONObject().put("k", "v");
        // The two null slots leave no category or metric, so the payload's keys are expected
        // directly under "extra".
        new SdkMonitorReporter().reportEvent("10001", new MonitorEvent("own", 1, null, null, payload));
        assertEquals("v", last("10001").getJSONObject("extra").getString("k"));
    }

    @Test
    public void logMapsPrioritiesAndSendLogReachesTheMainService() {
        SdkMonitorReporter reporter = new SdkMonitorReporter();
        // ShadowLog keeps entries in call order, so index 0 is this WARN call and index 1 is the
        // VERBOSE call below.
        reporter.log(Log.WARN, "share_tag", "warned");
        reporter.log(Log.VERBOSE, "share_tag", "verbose");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("share_tag");
        assertEquals(Log.WARN, items.get(0).type);
        // VERBOSE is expected to come out raised to DEBUG, while WARN passes through unchanged.
        assertEquals(Log.DEBUG, items.get(1).type);
        // sendLog is expected to write "event params" under the gsdk_log tag, and an empty
        // JSONObject prints as {}.
        reporter.sendLog("own_event", new JSONObject());
        assertTrue(logs("gsdk_log").contains("own_event {}"));
    }

    /**
     * Returns the most recent event for the id and fails with an index exception if none has been
     * recorded.
     */
    private static JSONObject last(String aid) {
        List<JSONObject> events = SdkMonitorManager.getInstance(aid).getEvents();
        return events.get(events.size() - 1);
    }
}
