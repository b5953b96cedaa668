/* Stand-in for the share library: a direct share request. */
package app.wrapper.ugsdk.share_base;

import android.app.Activity;

import java.util.List;

public class ShareRequest {
    final Activity activity;
    String requestData;
    String panelId;
    String resourceId;
    ShareContent shareContent;
    boolean disableGetShareInfo;
    List<?> itemList;
    boolean forceUpdate;
    ShareInterceptor interceptor;

    private ShareRequest(Activity activity) {
        this.activity = activity;
    }

    public static class Builder {
        private final ShareRequest request;

        public Builder(Activity activity) {
            request = new ShareRequest(activity);
        }

        public Builder setRequestData(String requestData) {
            request.requestData = requestData;
            return this;
        }

        public Builder setPanelId(String panelId) {
            request.panelId = panelId;
            return this;
        }

        public Builder setResourceId(String resourceId) {
            request.resourceId = resourceId;
            return this;
        }

        public Builder setShareContent(ShareContent shareContent) {
            request.shareContent = shareContent;
            return this;
        }

        public Builder setDisableGetShareInfo(boolean disable) {
            request.disableGetShareInfo = disable;
            return this;
        }

        public Builder setItemList(List<?> itemList) {
            request.itemList = itemList;
            return this;
        }

        public Builder setForceUpdate(boolean forceUpdate) {
            request.forceUpdate = forceUpdate;
            return this;
        }

        public Builder setInterceptor(ShareInterceptor interceptor) {
            request.interceptor = interceptor;
            return this;
        }

        public ShareRequest build() {
            return request;
        }
    }
}
