/*
 * Adapter that hands every share to a FacebookShareHandler built in its constructor, and reports
 * itself available without checking for any installed app.
 */
package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.BaseShareAdapter;
import app.wrapper.ugsdk.share_base.ShareContent;

public class FacebookShareChannel extends BaseShareAdapter {

    public FacebookShareChannel(Context context) {
        super(context);
        handler = new FacebookShareHandler(context);
    }

    @Override
    public boolean share(ShareContent shareModel) {
        return handler.share(shareModel);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
