/*
 * Presents a library panel item aw to the game as an ITTPanelItem. Text, icon and channel are read
 * from the wrapped item on each call. With a null item the getters fall back to 0, an empty string
 * or a null type.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.ITTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.TTPanelItemViewHolder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import app.wrapper.ugsdk.share_base.ShareChannelType;

import g.wrapper.ugsdk.share_base.aw;

public class PanelItem implements ITTPanelItem {
    /**
     * May be null; every getter checks for it, so a PanelItem can be built without an item.
     */
    private aw shareItem;

    public PanelItem(aw shareItem) {
        this.shareItem = shareItem;
    }

    @Override
    public int getTextId() {
        return shareItem == null ? 0 : shareItem.a();
    }

    @Override
    public String getTextStr() {
        return shareItem == null ? "" : shareItem.b();
    }

    @Override
    public int getIconId() {
        return shareItem == null ? 0 : shareItem.c();
    }

    @Override
    public String getIconUrl() {
        return shareItem == null ? "" : shareItem.d();
    }

    @Override
    public TTPanelItemType getItemType() {
        // Channels with no case below fall through to default and also return null.
        if (shareItem == null) return null;
        TTPanelItemType type = null;
        // Channels are matched by constant name: each listed ShareChannelType maps to the
        // TTShareItemType of the same name. For example, WX_TIMELINE gives
        // TTShareItemType.WX_TIMELINE. A channel added on either side needs its own case here.
        ShareChannelType channel = shareItem.e();
        switch (channel) {
            case WX_TIMELINE:
                type = TTShareItemType.WX_TIMELINE;
                break;
            case WX:
                type = TTShareItemType.WX;
                break;
            case QQ:
                type = TTShareItemType.QQ;
                break;
            case QZONE:
                type = TTShareItemType.QZONE;
                break;
            case SYSTEM:
                type = TTShareItemType.SYSTEM;
                break;
            case COPY_LINK:
                type = TTShareItemType.COPY_LINK;
                break;
            case DINGDING:
                type = TTShareItemType.DINGDING;
                break;
            case DOUYIN:
                type = TTShareItemType.DOUYIN;
                break;
            case DOUYIN_IM:
                type = TTShareItemType.DOUYIN_IM;
                break;
            case WEIBO:
                type = TTShareItemType.WEIBO;
                break;
            case FACEBOOK:
                type = TTShareItemType.FACEBOOK;
                break;
            case LINE:
                type = TTShareItemType.LINE;
                break;
            case WHATSAPP:
                type = TTShareItemType.WHATSAPP;
                break;
            case INSTAGRAM:
                type = TTShareItemType.INSTAGRAM;
                break;
            case TIKTOK:
                type = TTShareItemType.TIKTOK;
                break;
            case TWITTER:
                type = TTShareItemType.TWITTER;
                break;
            case KAKAO:
                type = TTShareItemType.KAKAO;
                break;
            case SNAPCHAT:
                type = TTShareItemType.SNAPCHAT;
                break;
            case MESSENGER:
                type = TTShareItemType.MESSENGER;
                break;
            case TOUTIAO:
                type = TTShareItemType.TOUTIAO;
                break;
            case IMAGE_SHARE:
                type = TTShareItemType.IMAGE_SHARE;
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    public void setItemView(TTPanelItemViewHolder vh) {

    }

    @Override
    public void onItemClick(TTPanelItemViewHolder vh, TTPanelItemType type, TTShareModel shareModel) {

    }
}
