/* Stand-in for the share library: the panel shown to the user. */
package com.bytedance.ug.sdk.share.impl.ui.panel;

public interface ISharePanel {
    void dismiss();
}
