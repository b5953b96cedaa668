/*
 * Factory that describes and builds the Facebook channel. It supplies the adapter, icon, title,
 * install check and PACKAGE_NAME. It also supplies a listener that forwards activity results into
 * the SDK's callback manager.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ActivityResultListener;
import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.ShareAdapter;
import app.wrapper.ugsdk.share_base.ShareChannelFactory;

public class FacebookShareProvider implements ShareChannelFactory {

    /**
     * FacebookShareHandler's photo and video paths check for this package as well.
     */
    public final static String PACKAGE_NAME = "com.facebook.katana";

    private Context mContext;

    public FacebookShareProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareAdapter createAdapter(Context context) {
        return new FacebookShareChannel(context);
    }

    @Override
    public int getIconResource() {
        return R.drawable.share_sdk_share_icon_facebook;
    }

    @Override
    public boolean isNotInstalled() {
        // Only reports install state; FacebookShareChannel.isAvailable still returns true either
        // way.
        return !AppInstallUtils.isAppInstalled(PACKAGE_NAME);
    }

    @Override
    public String getShareTitle() {
        // Uses the constructor's context, not the one passed to createAdapter.
        return mContext.getString(R.string.share_sdk_action_facebook_share);
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public ActivityResultListener createActivityResultListener() {
        // Unlike the Instagram, Kakao and Line providers, this one returns a listener, which lets
        // ShareDialog results reach FacebookShareHandler.
        return new FacebookActivityResultListener();
    }
}
