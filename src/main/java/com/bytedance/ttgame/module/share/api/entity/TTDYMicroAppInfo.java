/*
 * Mutable holder for a Douyin micro app's id, title, description and URL. All four fields start
 * null, and the setters store whatever they get without checks.
 */
package com.bytedance.ttgame.module.share.api.entity;

/**
 * A Douyin micro app attached to a share.
 */
public class TTDYMicroAppInfo {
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
