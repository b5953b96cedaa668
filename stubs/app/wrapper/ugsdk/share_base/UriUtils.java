/* Stand-in for the share library: file Uris. */
package app.wrapper.ugsdk.share_base;

import android.net.Uri;

import java.io.File;

public class UriUtils {
    public static Uri fromFilePath(String path) {
        return Uri.fromFile(new File(path));
    }
}
