package com.bytedance.ttgame.module.share.api;

/**
 * Marker for the types of items a share panel can show.
 */
public interface TTPanelItemType {
}
