/*
 * Describes the Twitter channel to the share framework: it builds TwitterShareAdapter instances,
 * supplies icon and title resources, and reports install state by package name. No activity
 * results are routed for this channel.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ActivityResultListener;
import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.ShareAdapter;
import app.wrapper.ugsdk.share_base.ShareChannelFactory;

public class TwitterShareFactory implements ShareChannelFactory {

    /**
     * Only resolves the title string; adapters use the context passed to createAdapter.
     */
    private Context mContext;
    public static final String PACKAGE_NAME = "com.twitter.android";

    public TwitterShareFactory(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareAdapter createAdapter(Context context) {
        return new TwitterShareAdapter(context);
    }

    @Override
    public int getIconResource() {
        return R.drawable.share_sdk_share_icon_twitter;
    }

    @Override
    public String getShareTitle() {
        return mContext.getString(R.string.share_sdk_action_twitter_share);
    }

    @Override
    public ActivityResultListener createActivityResultListener() {
        return null;
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    /**
     * This check is independent of the adapter, which reports itself available regardless of it.
     */
    @Override
    public boolean isNotInstalled() {
        return !AppInstallUtils.isAppInstalled(PACKAGE_NAME);
    }
}
