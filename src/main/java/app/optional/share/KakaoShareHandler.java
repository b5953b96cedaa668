package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.BaseShareHandler;
import app.wrapper.ugsdk.share_base.PackageUtils;
import app.wrapper.ugsdk.share_base.ShareModel;

/**
 * Intent-based Kakao handler; text-only shares are refused with 10030.
 */
public class KakaoShareHandler extends BaseShareHandler {

    public KakaoShareHandler(Context context) {
        super(context);
    }

    @Override
    protected String getTargetPackage() {
        return KakaoShareProvider.PACKAGE_NAME;
    }

    @Override
    public boolean share(ShareModel shareContent) {
        return doShare(shareContent);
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
