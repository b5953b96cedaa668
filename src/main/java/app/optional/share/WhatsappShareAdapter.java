/*
 * Wraps a WhatsappShareHandler and shares only when WhatsApp is available; otherwise it reports
 * 10011, shows a toast with id 209, and returns false without calling the handler.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.BaseShareAdapter;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareToastUtils;

public class WhatsappShareAdapter extends BaseShareAdapter {

    public WhatsappShareAdapter(Context context) {
        super(context);
        handler = new WhatsappShareHandler(context);
    }

    @Override
    public boolean share(ShareContent shareContent) {
        if (!isAvailable()) {
            reportError(10011, shareContent);
            ShareToastUtils.showToast(
                    context,
                    209,
                    R.drawable.share_sdk_close_popup_textpage,
                    R.string.share_sdk_toast_whatsapp_not_install
            );
            return false;
        }

        return handler.share(shareContent);
    }

    @Override
    public boolean isAvailable() {
        // A null handler counts as unavailable; the constructor always sets one, so in practice
        // this is the package install check.
        return handler != null && handler.isInstalled();
    }
}
