package com.bytedance.ttgame.module.share.api.panel;

/**
 * The view of a panel item.
 */
public class TTPanelItemViewHolder {
}
