/* Stand-in for the share library: the share panel, a plain dialog listing the channels and a cancel row. */
package app.wrapper.ugsdk.share_base;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ug.sdk.share.impl.ui.panel.ISharePanel;

import g.wrapper.ugsdk.share_base.aw;
import g.wrapper.ugsdk.share_base.h;

import java.util.ArrayList;
import java.util.List;

class SharePanelDialog extends Dialog implements ISharePanel {
    private boolean clickedItem;

    SharePanelDialog(SharePanel panel, List<aw> items) {
        super(panel.activity);
        List<List<aw>> rows = new ArrayList<>();
        rows.add(items);
        if (panel.panelItemsCallback != null) {
            panel.panelItemsCallback.a(this, rows);
        }
        h actions = panel.panelActionCallback;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (List<aw> row : rows) {
            for (aw item : row) {
                TextView view = row(list, item.b());
                view.setCompoundDrawablesWithIntrinsicBounds(item.c(), 0, 0, 0);
                view.setOnClickListener(v -> {
                    clickedItem = true;
                    if (actions != null) {
                        actions.a(item);
                    }
                    dismiss();
                    if (actions == null || !actions.a(item, panel.shareContent, () -> ShareSdk.shareFromPanel(panel, item))) {
                        ShareSdk.shareFromPanel(panel, item);
                    }
                });
            }
        }
        row(list, panel.cancelText).setOnClickListener(v -> dismiss());
        setContentView(list);
        setOnShowListener(d -> {
            if (actions != null) {
                actions.a();
            }
        });
        setOnDismissListener(d -> {
            if (actions != null) {
                actions.a(clickedItem);
            }
        });
    }

    private static TextView row(LinearLayout list, String text) {
        TextView view = new TextView(list.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(32, 24, 32, 24);
        view.setCompoundDrawablePadding(24);
        list.addView(view);
        return view;
    }
}
