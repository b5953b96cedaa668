/* Stand-in for the share library: an event it hands to its dependency for the monitor. */
package g.wrapper.ugsdk.share_base;

import org.json.JSONObject;

public class MonitorEvent {
    private final String serviceName;
    private final int status;
    private final JSONObject category;
    private final JSONObject metric;
    private final JSONObject payload;

    public MonitorEvent(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject payload) {
        this.serviceName = serviceName;
        this.status = status;
        this.category = category;
        this.metric = metric;
        this.payload = payload;
    }

    public String serviceName() {
        return serviceName;
    }

    public int status() {
        return status;
    }

    public JSONObject category() {
        return category;
    }

    public JSONObject metric() {
        return metric;
    }

    public JSONObject payload() {
        return payload;
    }
}
