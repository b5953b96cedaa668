/* Stand-in for the share library: a share panel request. */
package app.wrapper.ugsdk.share_base;

import android.app.Activity;

import g.wrapper.ugsdk.share_base.h;
import g.wrapper.ugsdk.share_base.i;

public class SharePanel {
    final Activity activity;
    String cancelText;
    boolean disableGetShareInfo;
    h panelActionCallback;
    ShareContent shareContent;
    String panelId;
    String resourceId;
    String data;
    i panelItemsCallback;

    private SharePanel(Activity activity) {
        this.activity = activity;
    }

    public static class Builder {
        private final SharePanel panel;

        public Builder(Activity activity) {
            panel = new SharePanel(activity);
        }

        public Builder setCancelText(String cancelText) {
            panel.cancelText = cancelText;
            return this;
        }

        public Builder setDisableGetShareInfo(boolean disable) {
            panel.disableGetShareInfo = disable;
            return this;
        }

        public Builder setPanelActionCallback(h callback) {
            panel.panelActionCallback = callback;
            return this;
        }

        public Builder setShareContent(ShareContent shareContent) {
            panel.shareContent = shareContent;
            return this;
        }

        public Builder setPanelId(String panelId) {
            panel.panelId = panelId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            panel.resourceId = resourceId;
            return this;
        }

        public Builder setData(String data) {
            panel.data = data;
            return this;
        }

        public Builder setPanelItemsCallback(i callback) {
            panel.panelItemsCallback = callback;
            return this;
        }

        public SharePanel build() {
            return panel;
        }
    }
}
