/*
 * Lets the inherited BaseShareHandler logic do the sharing, supplying only the WhatsApp package
 * name and install check. share returns dispatchShare's result unchanged, with no reportError call
 * of its own.
 */
package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.BaseShareHandler;
import app.wrapper.ugsdk.share_base.ShareContent;

public class WhatsappShareHandler extends BaseShareHandler {

    public WhatsappShareHandler(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareContent shareContent) {

        return dispatchShare(shareContent);
    }

    @Override
    public boolean isInstalled() {
        return AppInstallUtils.isAppInstalled(WhatsappShareFactory.PACKAGE_NAME);
    }

    @Override
    protected String getPackageName() {
        return WhatsappShareFactory.PACKAGE_NAME;
    }
}
