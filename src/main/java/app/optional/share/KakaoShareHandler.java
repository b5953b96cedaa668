/*
 * Handler that sends content through BaseShareHandler's dispatchShare for
 * KakaoShareProvider.PACKAGE_NAME, and refuses plain text.
 */
package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.BaseShareHandler;
import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.ShareContent;

public class KakaoShareHandler extends BaseShareHandler {

    public KakaoShareHandler(Context context) {
        super(context);
    }

    @Override
    protected String getPackageName() {
        return KakaoShareProvider.PACKAGE_NAME;
    }

    @Override
    public boolean share(ShareContent shareContent) {
        return dispatchShare(shareContent);
    }

    @Override
    protected boolean shareText(Context context, ShareContent shareContent) {
        // Text shares always fail with 10030 and open nothing.
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean isInstalled() {
        // Install state is checked on every call, not cached.
        return AppInstallUtils.isAppInstalled(getPackageName());
    }
}
