package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.BaseShareHandler;
import app.wrapper.ugsdk.share_base.PackageUtils;
import app.wrapper.ugsdk.share_base.ShareModel;

/**
 * Intent-based Line handler; text-only shares are refused with 10030.
 */
public class LineShareHandler extends BaseShareHandler {

    public LineShareHandler(Context context) {
        super(context);
    }

    @Override
    protected String getTargetPackage() {
        return LineShareProvider.PACKAGE_NAME;
    }

    @Override
    public boolean share(ShareModel shareModel) {
        return doShare(shareModel);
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
