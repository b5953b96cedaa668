/*
 * Stand-in for the SDK monitor of one app id (aid). A real monitor uploads batches to its report
 * URLs; this one does not upload: it keeps the URLs, general info and recorded events, readable
 * through the getters.
 */
package g.wrapper.core.sdk_monitor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SdkMonitor {
    /** Supplies the aid and the extra parameters a real monitor adds to each upload. */
    public interface ConfigProvider {
        String getAid();

        Map<String, String> getExtraParams();
    }

    private final List<JSONObject> events = new ArrayList<>();
    private List<String> configUrls = Collections.emptyList();
    private List<String> reportUrls = Collections.emptyList();
    private JSONObject generalInfo;
    private boolean initialized;

    /** Records an event as {"service", "status", "duration"?, "extra"?}. */
    public synchronized void monitorEvent(String serviceName, int status, JSONObject duration, JSONObject extra) {
        JSONObject event = new JSONObject();
        try {
            event.put("service", serviceName);
            event.put("status", status);
            event.put("duration", duration);
            event.put("extra", extra);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        events.add(event);
    }

    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized List<String> getConfigUrls() {
        return configUrls;
    }

    public synchronized List<String> getReportUrls() {
        return reportUrls;
    }

    public synchronized JSONObject getGeneralInfo() {
        return generalInfo;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    synchronized void setConfigUrls(List<String> urls) {
        configUrls = urls == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(urls));
    }

    synchronized void setReportUrls(List<String> urls) {
        reportUrls = urls == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(urls));
    }

    synchronized void init(JSONObject generalInfo, ConfigProvider provider) {
        this.generalInfo = generalInfo;
        this.initialized = true;
    }
}
