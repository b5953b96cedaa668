/*
 * Stand-in for the SDK monitor manager: one SdkMonitor per app id (aid), set up with its config
 * and report URLs and its general info. Nothing is uploaded (see SdkMonitor).
 */
package g.wrapper.core.sdk_monitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SdkMonitorManager {
    private static final Map<String, SdkMonitor> MONITORS = new HashMap<>();

    private SdkMonitorManager() {
    }

    public static void setConfigUrls(String aid, List<String> urls) {
        getInstance(aid).setConfigUrls(urls);
    }

    public static void setReportUrls(String aid, List<String> urls) {
        getInstance(aid).setReportUrls(urls);
    }

    /** The context is what a real monitor uploads with; this stand-in has no use for it. */
    public static void init(Context context, String aid, JSONObject generalInfo, SdkMonitor.ConfigProvider provider) {
        getInstance(aid).init(generalInfo, provider);
    }

    /** The monitor of aid, created on first use. */
    public static synchronized SdkMonitor getInstance(String aid) {
        return MONITORS.computeIfAbsent(aid, key -> new SdkMonitor());
    }
}
