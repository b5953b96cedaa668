/*
 * One entry of the share panel. It gives its label as a resource id or a string, its icon as a
 * resource id or a URL, and its type, binds itself to a view holder, and handles clicks with the
 * share model.
 */
package com.bytedance.ttgame.module.share.api.panel;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;

/**
 * An item of the share panel.
 */
public interface ITTPanelItem {

    int getTextId();

    String getTextStr();

    int getIconId();

    String getIconUrl();

    TTPanelItemType getItemType();

    void setItemView(TTPanelItemViewHolder vh);

    void onItemClick(TTPanelItemViewHolder vh, TTPanelItemType type, TTShareModel shareModel);
}
