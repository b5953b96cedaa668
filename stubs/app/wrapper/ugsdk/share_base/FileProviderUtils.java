/*
 * Stand-in for the share library: the Uri a local file is shared under. The library serves files
 * through a FileProvider; this stand-in hands out plain file Uris.
 */
package app.wrapper.ugsdk.share_base;

import android.content.Context;
import android.net.Uri;

public class FileProviderUtils {
    public static Uri getUri(Context context, String path, boolean grantRead) {
        return UriUtils.fromFilePath(path);
    }
}
