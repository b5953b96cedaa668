/* Stand-in for the share library: a channel plug-in, found by reflection under ShareChannelType's class name. */
package app.wrapper.ugsdk.share_base;

import android.content.Context;

public interface ShareChannelFactory {
    ShareAdapter createAdapter(Context context);

    int getIconResource();

    String getShareTitle();

    /** May be null: the channel then takes no activity results. */
    ActivityResultListener createActivityResultListener();

    String getPackageName();

    boolean isNotInstalled();
}
