/*
 * Factory describing the channel for PACKAGE_NAME. It builds an InstagramShareChannel, supplies
 * icon and title, and reports install state.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ActivityResultListener;
import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.ShareAdapter;
import app.wrapper.ugsdk.share_base.ShareChannelFactory;

public class InstagramShareProvider implements ShareChannelFactory {

    public final static String PACKAGE_NAME = "com.instagram.android";

    private Context mContext;

    /**
     * The context is kept for getShareTitle; createAdapter uses the context passed to it instead.
     */
    public InstagramShareProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareAdapter createAdapter(Context context) {
        return new InstagramShareChannel(context);
    }

    @Override
    public int getIconResource() {
        return R.drawable.share_sdk_share_icon_instagram;
    }

    @Override
    public boolean isNotInstalled() {
        // Checked live on each call; the same check backs InstagramShareHandler.isInstalled.
        return !AppInstallUtils.isAppInstalled(PACKAGE_NAME);
    }

    @Override
    public String getShareTitle() {
        return mContext.getString(R.string.share_sdk_action_instagram_share);
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public ActivityResultListener createActivityResultListener() {
        // Returns null, so no activity results are forwarded for this channel.
        return null;
    }
}
