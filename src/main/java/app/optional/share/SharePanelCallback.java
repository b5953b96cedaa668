/*
 * Reacts to share panel events from the library. It forwards clicks, show and dismiss to the
 * game's OnTTPanelActionCallback and sends click_share and cancel_share_panel logs. Clicks wrap
 * the library item in a PanelItem, and a click can change the TTShareModel given at construction.
 */
package app.optional.share;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;

import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent;

import g.wrapper.ugsdk.share_base.aw;
import g.wrapper.ugsdk.share_base.f;
import g.wrapper.ugsdk.share_base.h;

import org.json.JSONObject;

public class SharePanelCallback implements h {
    private OnTTPanelActionCallback callback;
    /**
     * Held by reference, so a DOUYIN click changes the caller's model in place and later readers
     * of that object see the new strategy.
     */
    private TTShareModel shareModel = null;

    public SharePanelCallback(OnTTPanelActionCallback callback, TTShareModel shareModel) {
        this.callback = callback;
        this.shareModel = shareModel;
    }

    @Override
    public void a(aw panelItem) {
        if (callback != null) {
            callback.onPanelClick(new PanelItem(panelItem));
        }
        // Selecting the DOUYIN channel switches the model's share strategy to "sdk" before anything
        // else reads it. This runs even when callback is null.
        if (panelItem.e() == ShareChannelType.DOUYIN && shareModel != null) {
            shareModel.setShareStrategy("sdk");
        }

        // Logging failures are caught and printed, so the click handling still completes.
        try {
            JSONObject json = new JSONObject();
            // The channel comes from the item's ShareChannelType, and from is always "panel" on
            // this path.
            json.put("channel", panelItem.e().getChannel());
            json.put("from", "panel");
            ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("click_share", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void a() {
        if (callback != null) {
            callback.onPanelShow();
        }
    }

    @Override
    public void a(boolean clickItem) {
        if (callback != null) {
            callback.onPanelDismiss(clickItem);
        }
        // The dismiss log is sent whether or not a callback is set, and it carries an empty JSON
        // body.
        ModuleManager.INSTANCE.getService(IMainInternalService.class).sendLog("cancel_share_panel", new JSONObject());
    }

    @Override
    public boolean a(aw panelItem, ShareContent shareContent, f listener) {
        return false;
    }
}
