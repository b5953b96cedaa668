package app.optional.share;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.ITTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.TTPanelItemViewHolder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import g.wrapper.ugsdk.share_base.aw;
import g.wrapper.ugsdk.share_base.az;

/**
 * Exposes a library panel item as ITTPanelItem. With a null item, numeric getters return 0, string
 * getters return "", and getItemType returns null.
 */
public class PanelItem implements ITTPanelItem {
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
        // Channels with no case below, such as k, l, w and x, fall through to default and also
        // return null.
        if (shareItem == null) return null;
        TTPanelItemType type = null;
        az channel = (az) shareItem.e();
        // A null channel from e() makes this switch throw a NullPointerException.
        switch (channel) {
            case a:
                type = TTShareItemType.WX_TIMELINE;
                break;
            case b:
                type = TTShareItemType.WX;
                break;
            case c:
                type = TTShareItemType.QQ;
                break;
            case d:
                type = TTShareItemType.QZONE;
                break;
            case e:
                type = TTShareItemType.SYSTEM;
                break;
            case f:
                type = TTShareItemType.COPY_LINK;
                break;
            case g:
                type = TTShareItemType.DINGDING;
                break;
            case h:
                type = TTShareItemType.DOUYIN;
                break;
            case i:
                type = TTShareItemType.DOUYIN_IM;
                break;
            case j:
                type = TTShareItemType.WEIBO;
                break;
            case m:
                type = TTShareItemType.FACEBOOK;
                break;
            case n:
                type = TTShareItemType.LINE;
                break;
            case o:
                type = TTShareItemType.WHATSAPP;
                break;
            case p:
                type = TTShareItemType.INSTAGRAM;
                break;
            case q:
                type = TTShareItemType.TIKTOK;
                break;
            case r:
                type = TTShareItemType.TWITTER;
                break;
            case s:
                type = TTShareItemType.KAKAO;
                break;
            case t:
                type = TTShareItemType.SNAPCHAT;
                break;
            case u:
                type = TTShareItemType.MESSENGER;
                break;
            case v:
                type = TTShareItemType.TOUTIAO;
                break;
            case y:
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
