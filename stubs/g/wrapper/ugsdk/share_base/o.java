/* Stand-in for the share library (part still under obfuscated names): the download config it calls. */
package g.wrapper.ugsdk.share_base;

import app.wrapper.ugsdk.share_base.ShareContent;

public interface o {
    /** Downloads url into fileDir/fileName, reporting to listener. */
    void a(ShareContent shareContent, String fileName, String fileDir, String url, g_2 listener);

    /** Cancels that download. */
    void a(ShareContent shareContent, String fileName, String fileDir, String url);
}
