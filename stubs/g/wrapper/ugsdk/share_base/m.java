/* Stand-in for the share library (part still under obfuscated names): the app config it reads. */
package g.wrapper.ugsdk.share_base;

import android.content.Context;

import org.json.JSONObject;

public interface m {
    /** The app id. */
    String a();

    /** The device id. */
    String b();

    /** Extra feature flags. */
    JSONObject c();

    /** Opens a page (a URL) for the user. */
    void a(Context context, String url);
}
