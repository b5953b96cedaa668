/*
 * Wraps a MessengerShareHandler built in the constructor and asks isAvailable before every share,
 * so the handler's own checks only ever run for an installed app.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.BaseShareAdapter;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareToastUtils;

/**
 * Messenger adapter. An install check here shows a toast before delegating to
 * MessengerShareHandler.
 */
public class MessengerShareAdapter extends BaseShareAdapter {
    public MessengerShareAdapter(Context context) {
        super(context);
        handler = new MessengerShareHandler(context);
    }

    @Override
    public boolean share(ShareContent shareContent) {
        // When unavailable, the failure is reported with 10011, a toast with id 205 is shown, and
        // false is returned without touching the handler.
        if (!isAvailable()) {
            reportError(10011, shareContent);
            ShareToastUtils.showToast(
                    context,
                    205,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_messenger_not_install
            );
            return false;
        }
        return handler.share(shareContent);
    }

    @Override
    public boolean isAvailable() {
        // A null handler counts as unavailable, though the constructor always sets one.
        return handler != null && handler.isInstalled();
    }
}
