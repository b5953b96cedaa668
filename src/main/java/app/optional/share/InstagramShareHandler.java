package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.BaseShareHandler;
import app.wrapper.ugsdk.share_base.PackageUtils;
import app.wrapper.ugsdk.share_base.ShareModel;

/**
 * Intent-based Instagram handler; text-only shares are refused with 10030.
 */
public class InstagramShareHandler extends BaseShareHandler {

    public InstagramShareHandler(Context context) {
        super(context);
    }

    @Override
    public boolean share(ShareModel shareContent) {
        return doShare(shareContent);
    }

    @Override
    protected String getTargetPackage() {
        return InstagramShareProvider.PACKAGE_NAME;
    }

    @Override
    protected boolean shareText(Context context, ShareModel shareContent) {
        errorCode = 10030;
        return false;
    }

    @Override
    public boolean isAvailable() {
        return PackageUtils.isAppInstalled(getTargetPackage());
    }
}
