/* Stand-in for the share library: URL checks. */
package app.wrapper.ugsdk.share_base;

import java.util.Locale;

public class UrlUtils {
    public static boolean isNetworkUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
