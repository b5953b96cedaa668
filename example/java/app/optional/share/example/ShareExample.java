/*
 * Runs the share module the way a game host would, inside Robolectric, and prints what it sees. It
 * registers two packages as installed, starts GameSdkHost with a config that turns the share
 * section on, and gets IShareService from ModuleManager. It then makes a direct WhatsApp share and
 * prints the intent it started. Last, it opens the share panel, runs the main looper and prints
 * every text shown in the dialog. The steps depend on that order: the service is fetched only
 * after start(), and the dialog is read only after the looper has run.
 */
package app.optional.share.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.host.GameSdkHost;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.module.share.api.IShareService;
import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContentBuilder;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part, as a game app does it, with Robolectric as Android: start the SDK with the share
 * section enabled, make one direct share to WhatsApp, then open the share panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareExample {

    @Test
    public void run() throws Exception {
        // Robolectric's application stands in for the game's Application for the whole run.
        Application app = RuntimeEnvironment.getApplication();
        // Adds each package to Robolectric's package manager, so lookups of these names find an
        // installed app.
        for (String pkg : new String[]{"com.whatsapp", "com.instagram.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        SdkConfig config = new SdkConfig();
        config.appId = "10001";
        config.channel = "example";
        // The share object turns the section on, names the panel used when a panel's content gives
        // no id, and passes an empty key map.
        config.rawConfig = new JSONObject("{\"device_id\":\"device-1\",\"share\":{\"enable\":true,"
                + "\"panelId\":\"example_panel\",\"share_keys\":{}}}");
        new GameSdkHost(app, config).start();
        // setup() takes the activity through create, start and resume, so the share calls get a
        // live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Fetched after start(), so the module's setup has already run.
        IShareService shareService = ModuleManager.INSTANCE.getService(IShareService.class);

        TTShareModel model = new TTShareModel.Builder()
                .setShareType(TTShareItemType.WHATSAPP)
                .setShareStrategy("sdk")
                .setTitle("My high score")
                .setLinkUrl("https://example.com/score/42")
                .setEventCallBack(new TTShareEventCallback.EmptyShareEventCallBack() {
                    @Override
                    public void onShareResultEvent(TTShareResult result) {
                        System.out.println("game callback: " + result);
                    }
                })
                .build();
        // The model was built with the WhatsApp type and the "sdk" strategy, and its callback
        // prints any result the module reports.
        shareService.share(activity, model);
        // Robolectric records activities started from the application, and this takes the first
        // one not yet read.
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("started intent: " + started.getAction() + " to " + started.getPackage()
                + " text=\"" + started.getStringExtra(Intent.EXTRA_TEXT) + "\"");

        TTPanelContent panel = new TTPanelContentBuilder(activity).withShareContent(new TTShareModel.Builder()
                .setTitle("Join my team").setLinkUrl("https://example.com/team/7").build()).build();
        // No panel id is set on this content.
        shareService.showPanel(activity, panel);
        // Runs the tasks queued on the main looper, so the panel's dialog exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's content frame holds every view the panel added.
        ViewGroup list = (ViewGroup) dialog.findViewById(android.R.id.content);
        StringBuilder items = new StringBuilder();
        collect(list, items);
        System.out.println("panel " + panel.panelId + " shows:" + items);
    }

    /**
     * Walks the tree depth first and appends each TextView's text in layout order; views that are
     * neither text nor groups add nothing. Example: a group holding TextView "A", an ImageView and
     * a group with TextView "B" gives " [A] [B]".
     */
    private static void collect(View view, StringBuilder items) {
        if (view instanceof TextView) {
            items.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }
}
