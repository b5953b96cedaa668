/*
 * Describes the Snapchat channel to the share framework: it builds SnapchatShareAdapter instances,
 * supplies icon and title resources, and reports install state by package name.
 * createActivityResultListener returns null, so no activity results are routed for this channel.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ActivityResultListener;
import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.ShareAdapter;
import app.wrapper.ugsdk.share_base.ShareChannelFactory;

public class SnapchatShareFactory implements ShareChannelFactory {

    /**
     * Used only for the title string; adapters get the context passed to createAdapter.
     */
    private Context mContext;

    public static final String PACKAGE_NAME = "com.snapchat.android";

    public SnapchatShareFactory(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareAdapter createAdapter(Context context) {
        return new SnapchatShareAdapter(context);
    }

    @Override
    public int getIconResource() {
        return R.drawable.share_sdk_share_icon_snapchat;
    }

    @Override
    public String getShareTitle() {
        return mContext.getString(R.string.share_sdk_action_snapchat_share);
    }

    @Override
    public ActivityResultListener createActivityResultListener() {
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public boolean isNotInstalled() {
        return !AppInstallUtils.isAppInstalled(PACKAGE_NAME);
    }
}
