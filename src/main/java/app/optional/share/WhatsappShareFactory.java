/*
 * Describes the WhatsApp channel to the share framework: it builds WhatsappShareAdapter instances,
 * supplies icon and title resources, and reports install state by package name, with no
 * activity-result listener.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ActivityResultListener;
import app.wrapper.ugsdk.share_base.AppInstallUtils;
import app.wrapper.ugsdk.share_base.ShareAdapter;
import app.wrapper.ugsdk.share_base.ShareChannelFactory;

/**
 * Factory pattern : implement {@link ShareChannelFactory}
 */

public class WhatsappShareFactory implements ShareChannelFactory {

    /**
     * Only used for the title lookup; adapters receive the context given to createAdapter.
     */
    private Context mContext;
    /**
     * Shared with WhatsappShareHandler for its install check and package name.
     */
    public static final String PACKAGE_NAME = "com.whatsapp";

    public WhatsappShareFactory(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareAdapter createAdapter(Context context) {
        return new WhatsappShareAdapter(context);
    }

    @Override
    public int getIconResource() {
        return R.drawable.share_sdk_share_icon_whatsapp;
    }

    @Override
    public String getShareTitle() {
        return mContext.getString(R.string.share_sdk_action_whatsapp_share);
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
        // The inverse of the handler's isInstalled, which checks the same package.
        return !AppInstallUtils.isAppInstalled(PACKAGE_NAME);
    }
}
