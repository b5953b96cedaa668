package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.BaseShareChannel;
import app.wrapper.ugsdk.share_base.ShareModel;

/**
 * Delegates straight to FacebookShareHandler; it is always available, since the install check sits
 * in the photo and video paths.
 */
public class FacebookShareChannel extends BaseShareChannel {

    public FacebookShareChannel(Context context) {
        super(context);
        shareHandler = new FacebookShareHandler(context);
    }

    @Override
    public boolean share(ShareModel shareModel) {
        return shareHandler.share(shareModel);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
