/* Stand-in for the share library (part still under obfuscated names): lets the game rewrite panel data. */
package g.wrapper.ugsdk.share_base;

import app.wrapper.ugsdk.share_base.ShareContent;

import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import java.util.List;

public interface i {
    /** The panel's original content, before it shows. */
    void a(ShareContent shareContent);

    /** The content after the server's share info was applied. */
    void b(ShareContent shareContent);

    /** The rows of items about to show. */
    void a(ISharePanel panel, List<List<aw>> rows);
}
