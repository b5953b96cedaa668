/* Stand-in for the share library: a channel's listener for activity results. */
package app.wrapper.ugsdk.share_base;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
