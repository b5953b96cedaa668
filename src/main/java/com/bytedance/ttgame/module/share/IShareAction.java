package com.bytedance.ttgame.module.share;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * Shares a model in the background (no panel, no visible share UI).
 */
public interface IShareAction {

    /**
     * Same signature as IShareService.shareContentBehind.
     */
    void shareContentBehind(Activity activity, TTShareModel shareModel, boolean withAnchor);
}
