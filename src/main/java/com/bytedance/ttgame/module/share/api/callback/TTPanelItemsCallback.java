package com.bytedance.ttgame.module.share.api.callback;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * Lets the game edit a panel's share data in place: first the original data, then the data
 * fetched from the server.
 */
public interface TTPanelItemsCallback {

    void resetPanelItemOriginalData(TTShareModel shareModel);

    void resetPanelItemServerData(TTShareModel shareModel);
}
