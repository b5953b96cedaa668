/*
 * Wraps a SnapchatShareHandler and refuses to share when Snapchat is unavailable: it reports 10011
 * and shows a toast with id 206 instead of calling the handler.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.BaseShareAdapter;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareToastUtils;

public class SnapchatShareAdapter extends BaseShareAdapter {

    public SnapchatShareAdapter(Context context) {
        super(context);
        handler = new SnapchatShareHandler(context);
    }

    @Override
    public boolean share(ShareContent shareContent) {
        if (!isAvailable()) {
            reportError(10011, shareContent);
            ShareToastUtils.showToast(
                    context,
                    206,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_snapchat_not_install
            );
            return false;
        }
        return handler.share(shareContent);
    }

    @Override
    public boolean isAvailable() {
        // Availability comes from the handler's check, which queries SnapUtils, while the
        // factory's isNotInstalled uses AppInstallUtils.
        return handler != null && handler.isInstalled();
    }
}
