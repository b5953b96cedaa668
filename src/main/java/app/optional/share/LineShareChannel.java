package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.BaseShareChannel;
import app.wrapper.ugsdk.share_base.ShareModel;
import app.wrapper.ugsdk.share_base.ToastUtils;

/**
 * Checks the install before delegating, reporting 10011 and showing a toast when the app is
 * missing.
 */
public class LineShareChannel extends BaseShareChannel {

    public LineShareChannel(Context context) {
        super(context);
        shareHandler = new LineShareHandler(context);
    }

    @Override
    public boolean share(ShareModel shareContent) {
        // Checked again at share time because the app may have been removed after the menu was
        // built.
        if (!isAvailable()) {
            reportError(10011, shareContent);
            ToastUtils.showToast(context, 204, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_line_not_install);
            return false;
        }
        return shareHandler.share(shareContent);
    }

    @Override
    public boolean isAvailable() {
        return shareHandler != null ? shareHandler.isAvailable() : false;
    }
}
