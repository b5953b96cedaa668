/*
 * Tests the share panel shown by IShareService.showPanel. panel() builds content with the title
 * "Join" and the recording callback, logs each panel callback into actions, shows the panel and
 * idles the main looper so the dialog exists before rows() reads it. rows() treats the dialog's
 * content as one list of TextViews, one per installed channel with Cancel last. Tests click a row
 * and then check the order of callbacks, the started intent, the last result code and the gsdk_log
 * lines.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ttgame.module.share.api.callback.TTPanelItemsCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.ITTPanelItem;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContentBuilder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ttgame.module.share.impl.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The share panel, from IShareService.showPanel. */
public class PanelTest extends ShareTestBase {
    /**
     * Callback names in the order they fire, for example "[show, click, dismiss true]".
     */
    private final List<String> actions = new ArrayList<>();
    /**
     * The item from the most recent onPanelClick; it stays null if only Cancel is pressed.
     */
    private ITTPanelItem clicked;

    private TTPanelContent panel(TTPanelItemsCallback itemsCallback) {
        TTPanelContent content = new TTPanelContentBuilder(activity).withShareContent(new TTShareModel.Builder()
                .setTitle("Join").setEventCallBack(callback).build()).build();
        // Null means no items callback. Otherwise it is given the model, first with the original
        // data and then with server data.
        content.panelItemsCallback = itemsCallback;
        content.onPanelActionCallback = new OnTTPanelActionCallback() {
            @Override
            public void onPanelShow() {
                actions.add("show");
            }

            @Override
            public void onPanelClick(ITTPanelItem item) {
                clicked = item;
                actions.add("click");
            }

            @Override
            public void onPanelDismiss(boolean clickItem) {
                // Records true when the dismiss follows a channel click and false after Cancel, as
                // the two tests assert.
                actions.add("dismiss " + clickItem);
            }
        };
        shareService.showPanel(activity, content);
        // showPanel posts its work to the main looper, so without this idle there is no dialog and
        // no "show" action yet.
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    private static List<TextView> rows() {
        List<TextView> rows = new ArrayList<>();
        // The latest dialog is the panel just shown. Its content frame's first child must be a
        // ViewGroup whose children are all TextViews, or the casts throw.
        ViewGroup list = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((TextView) list.getChildAt(i));
        }
        return rows;
    }

    private static String texts(List<TextView> rows) {
        List<CharSequence> texts = new ArrayList<>();
        rows.forEach(row -> texts.add(row.getText()));
        // List.toString yields the "[WhatsApp, Twitter, Cancel]" form that the assertions compare
        // against.
        return texts.toString();
    }

    @Test
    public void panelListsInstalledChannelsAndAClickSharesThroughIt() {
        install("com.whatsapp", "com.twitter.android");
        TTPanelContent content = panel(null);
        // The id comes from the "panelId" key of the SHARE section.
        assertEquals("panel_1", content.panelId);
        List<TextView> rows = rows();
        // Only the two installed packages get rows, in this order, followed by Cancel.
        assertEquals("[WhatsApp, Twitter, Cancel]", texts(rows));
        rows.get(0).performClick();
        // The click's share and dismiss are posted to the looper, so idling is needed before the
        // actions and intent are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show, click, dismiss true]", actions.toString());
        assertEquals(TTShareItemType.WHATSAPP, clicked.getItemType());
        assertEquals("WhatsApp", clicked.getTextStr());
        assertEquals(R.drawable.share_sdk_share_icon_whatsapp, clicked.getIconId());
        Intent sent = nextIntent();
        assertEquals("com.whatsapp", sent.getPackage());
        // 10000 is the code BaseShareHandler.send reports once the intent has started.
        assertEquals(10000, lastCode());
        // The log line is matched as an exact string, so the JSON key order matters.
        assertTrue(logs("gsdk_log").contains("click_share {\"channel\":\"whatsapp\",\"from\":\"panel\"}"));
        assertTrue(logs("gsdk_log").contains("cancel_share_panel {}"));
        assertTrue(logs("gsdk_log").contains("share_intent {}"));
    }

    @Test
    public void cancelDismissesWithoutSharing() {
        install("com.whatsapp");
        panel(null);
        List<TextView> rows = rows();
        // The last row is Cancel.
        rows.get(rows.size() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[show, dismiss false]", actions.toString());
        // Null means no activity was started.
        assertNull(nextIntent());
    }

    @Test
    public void onTheToutiaoChannelTheServerShareInfoReachesTheItemsCallback() throws Exception {
        // This restarts the host on the "GooglePlay" channel, which is the case where the panel
        // fetches share info from the server.
        startHost(SHARE, "GooglePlay");
        String data = "{\"data\":{\"title\":\"From server\"}}";
        // serve returns the base plus /share/info/. Stripping the path leaves the local server's
        // base, which then replaces the API host, so the library's request for /share/info/
        // reaches this handler.
        routeApiHostTo(serve("/share/info/", 200, data.getBytes()).replace("/share/info/", ""));
        install("com.whatsapp");
        List<String> titles = new ArrayList<>();
        panel(new TTPanelItemsCallback() {
            @Override
            public void resetPanelItemOriginalData(TTShareModel model) {
                titles.add(model.getTitle());
            }

            @Override
            public void resetPanelItemServerData(TTShareModel model) {
                titles.add(model.getTitle());
            }
        });
        // The fetch runs on a worker thread, so the main looper is pumped until the panel reports
        // "show" or about ten seconds pass.
        waitFor(() -> actions.contains("show"));
        // The original data arrives first with the builder's title, and then the server data with
        // the title from the response.
        assertEquals("[Join, From server]", titles.toString());
    }

    @Test
    public void itemsCallbackEditsReachTheSharedContent() {
        install("com.instagram.android");
        panel(new TTPanelItemsCallback() {
            @Override
            public void resetPanelItemOriginalData(TTShareModel model) {
                // The strategy changed here must carry into the share that the row click starts.
                model.setShareStrategy("sdk");
            }

            @Override
            public void resetPanelItemServerData(TTShareModel model) {
            }
        });
        rows().get(0).performClick();
        // through Instagram's own handler, which refuses a title-only share, not a plain system share
        assertEquals(10014, lastCode());
        assertNull(nextIntent());
    }
}
