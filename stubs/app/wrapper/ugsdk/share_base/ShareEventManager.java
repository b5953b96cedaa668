/* Stand-in for the share library: holds the callback of the share under way. */
package app.wrapper.ugsdk.share_base;

public class ShareEventManager {
    private static final ShareEventManager INSTANCE = new ShareEventManager();
    private ShareEventCallback shareEventCallback;

    public static ShareEventManager getInstance() {
        return INSTANCE;
    }

    public ShareEventCallback getShareEventCallback() {
        return shareEventCallback;
    }

    void setShareEventCallback(ShareEventCallback callback) {
        shareEventCallback = callback;
    }

    public void clearShareEventCallback() {
        shareEventCallback = null;
    }
}
