package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import app.wrapper.ugsdk.share_base.ShareContent;

import g.wrapper.ugsdk.share_base.aw;
import g.wrapper.ugsdk.share_base.i;

import java.util.List;

/**
 * Lets the game callback rewrite panel share data. Each call converts to a TTShareModel, hands it
 * over, then copies the possibly edited model back into the same content.
 */
public class PanelItemsAdapter implements i {
    private TTPanelItemsCallback callback;

    public PanelItemsAdapter(TTPanelItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(ShareContent shareContent) {
        if (callback != null) {
            TTShareModel shareModel = ShareContentConverter.toShareModel(shareContent);
            callback.resetPanelItemOriginalData(shareModel);

            // The copy-back must come after the callback returns, or its edits would be lost.
            ShareContentConverter.updateShareContent(shareModel, shareContent);
        }
    }

    @Override
    public void b(ShareContent shareContent) {
        if (callback != null) {
            TTShareModel shareModel = ShareContentConverter.toShareModel(shareContent);
            callback.resetPanelItemServerData(shareModel);

            ShareContentConverter.updateShareContent(shareModel, shareContent);
        }
    }

    @Override
    public void a(ISharePanel iSharePanel, List<List<aw>> list) {

    }
}
