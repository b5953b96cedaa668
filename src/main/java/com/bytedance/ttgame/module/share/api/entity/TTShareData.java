/*
 * Mutable request object passed to IShareService.shareContent and shareContentSilent. There are no
 * defaults and no checks, so a field that is never set reads back as null.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;

/**
 * A share request for IShareService.shareContent and shareContentSilent: the activity, the
 * content, and optionally the panel id, the share strategy and the result callback.
 */
public class TTShareData {
    /**
     * The activity the share is made from.
     */
    private Activity activity;
    /**
     * Optional; may stay null.
     */
    private String panelId;
    /**
     * Holds the content type and the fields that type uses.
     */
    private TTShareContentModel shareContentModel;
    /**
     * Optional; TTShareModel.Builder.setShareStrategy lists the values it takes.
     */
    private String shareStrategy;
    /**
     * Optional listener for the result and for permission and download events.
     */
    private TTShareEventCallback eventCallBack;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getPanelId() {
        return panelId;
    }

    public void setPanelId(String panelId) {
        this.panelId = panelId;
    }

    public TTShareContentModel getShareContentModel() {
        return shareContentModel;
    }

    public void setShareContentModel(TTShareContentModel shareContentModel) {
        this.shareContentModel = shareContentModel;
    }

    public String getShareStrategy() {
        return shareStrategy;
    }

    public void setShareStrategy(String shareStrategy) {
        this.shareStrategy = shareStrategy;
    }

    public TTShareEventCallback getEventCallBack() {
        return eventCallBack;
    }

    public void setEventCallBack(TTShareEventCallback eventCallBack) {
        this.eventCallBack = eventCallBack;
    }
}
