/* Stand-in for the share library: the base of the channels' adapters. */
package app.wrapper.ugsdk.share_base;

import android.content.Context;

public abstract class BaseShareAdapter implements ShareAdapter {
    protected Context context;
    protected ShareHandler handler;

    public BaseShareAdapter(Context context) {
        this.context = context;
    }

    protected void reportError(int errorCode, ShareContent shareContent) {
        ShareResult.sendResult(errorCode, shareContent);
    }
}
