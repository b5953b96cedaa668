package com.bytedance.ttgame.module.share.api.panel;

/**
 * The game's listener for the share panel.
 */
public interface OnTTPanelActionCallback {

    void onPanelShow();

    /**
     * Gets the clicked item itself, so its getItemType tells which entry was chosen.
     */
    void onPanelClick(ITTPanelItem item);

    /** clickItem: whether the panel closed because an item was clicked. */
    void onPanelDismiss(boolean clickItem);
}
