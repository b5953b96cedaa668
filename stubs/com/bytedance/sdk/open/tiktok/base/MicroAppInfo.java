// Stand-in for the TikTok open SDK's MicroAppInfo bean: a micro app attached to a share.
package com.bytedance.sdk.open.tiktok.base;

public class MicroAppInfo {

    private String appId;
    private String appTitle;
    private String description;
    private String appUrl;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
