/*
 * Adapter that checks the handler's package is installed before delegating, and reports 10011 with
 * a toast when it is not.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.BaseShareAdapter;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareToastUtils;

public class KakaoShareChannel extends BaseShareAdapter {

    public KakaoShareChannel(Context context) {
        super(context);
        handler = new KakaoShareHandler(context);
    }

    @Override
    public boolean share(ShareContent shareContent) {
        // An uninstalled app never reaches the handler; reportError and the toast both run before
        // false is returned.
        if (!isAvailable()) {
            reportError(10011, shareContent);
            ShareToastUtils.showToast(context, 203, R.drawable.share_sdk_close_popup_textpage, R.string.share_sdk_toast_kakao_not_install);
            return false;
        }

        return handler.share(shareContent);
    }

    @Override
    public boolean isAvailable() {
        // A null handler counts as unavailable.
        return handler != null && handler.isInstalled();
    }
}
