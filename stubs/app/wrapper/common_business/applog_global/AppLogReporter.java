/*
 * Stand-in for the analytics (AppLog) reporter: writes each event to the Android log, tag
 * "AppLog", instead of uploading it.
 */
package app.wrapper.common_business.applog_global;

import android.util.Log;

import org.json.JSONObject;

public final class AppLogReporter {
    public static final String TAG = "AppLog";

    private AppLogReporter() {
    }

    public static void onEvent(String event, JSONObject params) {
        Log.i(TAG, event + " " + params);
    }
}
