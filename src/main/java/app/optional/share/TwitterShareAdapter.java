/*
 * Passes every share straight to a TwitterShareHandler and always reports itself available, so any
 * install checks and toasts happen inside the handler, per content type.
 */
package app.optional.share;

import android.content.Context;

import app.wrapper.ugsdk.share_base.BaseShareAdapter;
import app.wrapper.ugsdk.share_base.ShareContent;

public class TwitterShareAdapter extends BaseShareAdapter {

    public TwitterShareAdapter(Context context) {
        super(context);
        handler = new TwitterShareHandler(context);
    }

    @Override
    public boolean share(ShareContent shareContent) {
        return handler.share(shareContent);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
