/* Stand-in for the share library: the host dependency it reports through (monitor, logs). */
package g.wrapper.ugsdk.share_base;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

public interface ShareDependency {
    void initMonitor(Context context, String aid, JSONObject generalInfo, List<String> configUrls, List<String> reportUrls);

    void reportEvent(String aid, MonitorEvent event);

    void sendLog(String event, JSONObject param);

    void log(int priority, String tag, String message);
}
