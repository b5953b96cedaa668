/* Stand-in for the share library: the result of one share. */
package app.wrapper.ugsdk.share_base;

import android.os.Bundle;

public class ShareResult {
    public int errorCode;
    public int detailErrorCode;
    public Bundle extraBundle;
    public String message;
    public String transaction;
    public ShareChannelType channel;

    public ShareResult(int errorCode, ShareChannelType channel) {
        this.errorCode = errorCode;
        this.channel = channel;
    }

    /** Delivers errorCode for the content's channel to the content's callback (10000 is success). */
    public static void sendResult(int errorCode, ShareContent shareContent) {
        if (shareContent != null && shareContent.getEventCallback() != null) {
            shareContent.getEventCallback().onShareResultEvent(new ShareResult(errorCode, shareContent.getChannel()));
        }
    }
}
