/* Stand-in for the share library: where a share's events go. */
package app.wrapper.ugsdk.share_base;

import g.wrapper.ugsdk.share_base.ae;
import g.wrapper.ugsdk.share_base.af;

public interface ShareEventCallback {
    void onPermissionEvent(af type, ShareContent shareContent, String permission);

    void onDownloadEvent(ae status, String value, ShareContent shareContent);

    void onShareResultEvent(ShareResult result);
}
