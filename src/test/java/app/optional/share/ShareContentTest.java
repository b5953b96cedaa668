/*
 * Tests IShareService.shareContent, shareContentSilent, shareContentBehind and shareBehindEnable.
 * data() wraps a WHATSAPP content model with title, description, page URL and an empty extend
 * model, plus the given strategy and the recording callback. Tests then change its type or media
 * path before sharing. Outcomes are read back as result codes, started intents, shown dialogs and
 * AppLog lines.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareDouYinExtendModel;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** IShareService.shareContent, the behind share and shareBehindEnable. */
public class ShareContentTest extends ShareTestBase {

    /**
     * A null strategy leaves the default in place; the media cases pass "sdk".
     */
    private TTShareData data(TTShareContentType type, String strategy) {
        TTShareContentModel content = new TTShareContentModel();
        content.setShareContentType(type);
        content.setShareType(TTShareItemType.WHATSAPP);
        content.setTitle("Title");
        content.setDesc("Desc");
        content.setWebPageUrl("https://example.com/page");
        content.setShareDouYinExtendModel(new TTShareDouYinExtendModel());
        TTShareData data = new TTShareData();
        data.setActivity(activity);
        data.setShareContentModel(content);
        data.setShareStrategy(strategy);
        data.setEventCallBack(callback);
        return data;
    }

    @Test
    public void eachDataTypeBecomesADirectShareOrAPanel() throws Exception {
        install("com.whatsapp");
        // For TEXT, only the title goes into EXTRA_TEXT; the description is not included.
        shareService.shareContent(data(TTShareContentType.TEXT, null), false);
        assertEquals("Title", nextIntent().getStringExtra(Intent.EXTRA_TEXT));
        shareService.shareContent(data(TTShareContentType.H5, null), false);
        // For H5, the text is the title, a space, then the page URL, matching how
        // BaseShareHandler.join combines a title and a link.
        assertEquals("Title https://example.com/page", nextIntent().getStringExtra(Intent.EXTRA_TEXT));

        // An empty local file is enough. Its path is not a network URL, so the handler sends it at
        // once without downloading.
        File file = new File(app.getCacheDir(), "media.bin");
        assertTrue(file.createNewFile());
        TTShareData image = data(TTShareContentType.IMAGE, "sdk");
        image.getShareContentModel().setImageUrl(file.getPath());
        shareService.shareContent(image, false);
        Intent imageIntent = nextIntent();
        assertEquals("image/*", imageIntent.getType());
        // The stream extra is expected to be a file: URI of the same path.
        assertEquals(Uri.fromFile(file), imageIntent.getParcelableExtra(Intent.EXTRA_STREAM));
        TTShareData video = data(TTShareContentType.VIDEO, "sdk");
        video.getShareContentModel().setVideoUrl(file.getPath());
        shareService.shareContent(video, false);
        assertEquals("video/*", nextIntent().getType());
        // Each of the four direct shares adds exactly one result.
        assertEquals(4, results.size());

        TTShareData panelData = data(TTShareContentType.TEXT, null);
        panelData.setPanelId("own_panel");
        // true opens the panel under this id instead of sharing directly.
        shareService.shareContent(panelData, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logs("gsdk_log").contains("share_intent {}"));
    }

    @Test
    public void otherDataTypesDoNothing() {
        install("com.whatsapp");
        // FILE is not mapped in either mode, so neither call starts an intent, shows a dialog or
        // reports a result.
        shareService.shareContent(data(TTShareContentType.FILE, null), false);
        shareService.shareContent(data(TTShareContentType.FILE, null), true);
        assertNull(nextIntent());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(results.isEmpty());
    }

    @Test
    public void behindShareFailsWith11003OutsideToutiaoAndGoesToTheShareActionOnIt() throws Exception {
        // On the "example" channel a behind share fails with 11003 and that message, but the click
        // event is still logged to AppLog with from "direct".
        shareService.shareContentSilent(data(TTShareContentType.TEXT, null), true);
        assertEquals(11003, lastCode());
        assertEquals("only channel toutiao can share behind", results.get(0).errorMsg);
        assertTrue(logs("AppLog").contains("mgame_click_share {\"channel\":\"whatsapp\",\"from\":\"direct\"}"));
        shareService.shareContentBehind(activity, new TTShareModel.Builder().setShareType(TTShareItemType.WHATSAPP).build(), true);
        // The call to shareContentBehind added the second AppLog line.
        assertEquals(2, logs("AppLog").size());

        // results is not cleared by startHost, so its one entry is still from the failed call
        // above.
        startHost(SHARE, "GooglePlay");
        shareService.shareContentSilent(data(TTShareContentType.TEXT, null), false);
        // On "GooglePlay" this behind share adds no result, only a third AppLog line.
        assertEquals(1, results.size());
        assertEquals(3, logs("AppLog").size());
    }

    @Test
    public void shareBehindIsEnabledForDouyinLoginOrAnAwemeName() throws Exception {
        // This is the live config object the host reads, so editing it in place changes
        // shareBehindEnable. It starts with login_way "mail" and no aweme_name.
        JSONObject raw = ModuleManager.INSTANCE.getService(IMainInternalService.class).getSdkConfig().rawConfig;
        assertFalse(shareService.shareBehindEnable());
        raw.put("aweme_name", "aweme");
        assertTrue(shareService.shareBehindEnable());
        // The key is removed so that the third check depends on login_way alone.
        raw.remove("aweme_name");
        raw.put("login_way", "douyin");
        assertTrue(shareService.shareBehindEnable());
    }
}
