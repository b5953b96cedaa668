package com.bytedance.ttgame.module.share.api.panel;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * What IShareService.showPanel shows. Made with {@link TTPanelContentBuilder}; the callbacks are
 * set on the fields.
 */
public class TTPanelContent {
    /**
     * The builder fills only activity, shareContent and panelId; the rest, callbacks included, are
     * assigned directly. toString prints neither callback.
     */
    public Activity activity;
    public TTShareModel shareContent;
    public boolean disableGetShareInfo;
    /** Empty: the panel id of the SDK config. */
    public String panelId;
    public String resourceId;
    public String data;
    public OnTTPanelActionCallback onPanelActionCallback;
    public TTPanelItemsCallback panelItemsCallback;

    @Override
    public String toString() {
        return "TTPanelContent{activity=" + activity + ", shareContent=" + shareContent
                + ", disableGetShareInfo=" + disableGetShareInfo + ", panelId='" + panelId
                + "', resourceId='" + resourceId + "', data='" + data + "'}";
    }
}
