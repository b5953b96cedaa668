/*
 * Describes the Messenger channel to the share framework: it builds adapters, supplies icon and
 * title resources, and reports install state by package name. It is the only factory here that
 * supplies an activity-result listener, so dialog results reach the handler's callback.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ActivityResultListener;
import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.ShareAdapter;
import app.wrapper.ugsdk.share_base.ShareChannelFactory;

public class MessengerShareFactory implements ShareChannelFactory {

    /**
     * Used only to resolve the title string; createAdapter uses the context passed to it instead.
     */
    private Context mContext;
    /**
     * Package checked for install and used by MessengerShareHandler.
     */
    public static final String PACKAGE_NAME = "com.facebook.orca";

    public MessengerShareFactory(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareAdapter createAdapter(Context context) {
        return new MessengerShareAdapter(context);
    }

    @Override
    public int getIconResource() {
        return R.drawable.share_sdk_share_icon_messenger;
    }

    @Override
    public String getShareTitle() {
        return mContext.getString(R.string.share_sdk_action_messenger_share);
    }

    @Override
    public ActivityResultListener createActivityResultListener() {
        return new MessengerActivityResultListener();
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
