/* Stand-in for the share library (part still under obfuscated names): the panel's action listener. */
package g.wrapper.ugsdk.share_base;

import app.wrapper.ugsdk.share_base.ShareContent;

public interface h {
    /** An item was clicked. */
    void a(aw panelItem);

    /** The panel shows. */
    void a();

    /** The panel was dismissed, after an item click or not. */
    void a(boolean clickItem);

    /** Returns true to take over the click's share; the share then goes on when listener.a() is called. */
    boolean a(aw panelItem, ShareContent shareContent, f listener);
}
