/*
 * Fills one TTPanelContent with the activity, the share model and the panel id. build() returns
 * that same instance, so later builder calls still change it; other fields are set on the content
 * directly.
 */
package com.bytedance.ttgame.module.share.api.panel;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * Builds a {@link TTPanelContent}.
 */
public class TTPanelContentBuilder {
    /**
     * Created with the builder and returned by every build().
     */
    private final TTPanelContent content = new TTPanelContent();

    public TTPanelContentBuilder(Activity activity) {
        content.activity = activity;
    }

    public TTPanelContentBuilder withShareContent(TTShareModel shareContent) {
        content.shareContent = shareContent;
        return this;
    }

    /**
     * Left null when not called.
     */
    public TTPanelContentBuilder withPanelId(String panelId) {
        content.panelId = panelId;
        return this;
    }

    public TTPanelContent build() {
        return content;
    }
}
