/*
 * Drives the game's direct share call and checks four things: what it writes back into the model,
 * what reaches the channel, what result the game receives and what gets logged. model(type)
 * supplies the defaults each test then overrides. A null strategy lets the service choose one, and
 * the tests read that choice back from the same model object, so share writes into the model it is
 * given.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** IShareService.share, as the game calls it. */
public class DirectShareTest extends ShareTestBase {

    @Test
    public void directShareReachesTheChannelAndTheGameGetsTheResult() {
        install("com.whatsapp");
        TTShareModel shareModel = model(TTShareItemType.WHATSAPP).setShareStrategy(null)
                .setTitle("Score").setLinkUrl("https://example.com/s").build();
        shareService.share(activity, shareModel);
        // With no strategy set, WHATSAPP is expected to get "sys" and have share-info fetching
        // disabled, both written into the model.
        assertEquals("sys", shareModel.getShareStrategy());
        assertTrue(shareModel.isDisableGetShareInfo());
        Intent sent = nextIntent();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The title and the link are joined with a single space into EXTRA_TEXT.
        assertEquals("Score https://example.com/s", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, results.size());
        assertEquals(10000, results.get(0).errorCode);
        assertEquals(TTShareItemType.WHATSAPP, results.get(0).shareType);
        // The result log carries status 1 and from "direct". It sits beside a click_share log
        // entry and a secure-channel report.
        assertTrue(logs("gsdk_log").contains("share_result {\"status\":1,\"error_code\":10000,\"channel\":\"whatsapp\",\"from\":\"direct\"}"));
        assertTrue(logs("gsdk_log").contains("click_share {\"channel\":\"whatsapp\",\"from\":\"direct\"}"));
        assertTrue(logs("gsdk_secure").contains("reportNow share"));
    }

    @Test
    public void imageWithTheStrategyUnsetReachesTheChannelWithItsStream() throws Exception {
        install("com.whatsapp");
        File png = new File(app.getCacheDir(), "score.png");
        Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        shareService.share(activity, model(TTShareItemType.WHATSAPP).setShareStrategy(null)
                .setImageUrl(png.getPath()).setIsOnlyShareImage(true).build());
        Intent sent = nextIntent();
        assertEquals("image/*", sent.getType());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(Uri.fromFile(png), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(10000, lastCode());
    }

    @Test
    public void douyinDefaultsToSdkAndKeepsShareInfoWhileAnExplicitStrategyStays() throws Exception {
        // Points the API host at a server that answers 404 under /share/. The replace strips that
        // path so only the scheme, host and port remain.
        routeApiHostTo(serve("/share/", 404, new byte[0]).replace("/share/", ""));
        TTShareModel douyin = model(TTShareItemType.DOUYIN).setShareStrategy(null).build();
        shareService.share(activity, douyin);
        // DOUYIN is expected to default to "sdk" and keep share-info fetching on; against the 404
        // host the share then ends in 10014.
        assertEquals("sdk", douyin.getShareStrategy());
        assertFalse(douyin.isDisableGetShareInfo());
        waitFor(() -> !results.isEmpty());
        assertEquals(10014, lastCode());
        // An explicit strategy is expected to pass through share unchanged.
        TTShareModel explicit = model(TTShareItemType.LINE).setShareStrategy("sys_opt").build();
        shareService.share(activity, explicit);
        assertEquals("sys_opt", explicit.getShareStrategy());
    }

    @Test
    public void messengerH5WithoutThumbnailGives10023AndSharesNothing() {
        install("com.facebook.orca");
        // An H5 share to MESSENGER with no thumbnail is refused before anything is sent: one
        // result with 10023, no intent and no click_share log.
        shareService.share(activity, model(TTShareItemType.MESSENGER).setIsOnlyShareH5(true)
                .setTitle("t").setLinkUrl("https://example.com").build());
        assertEquals(10023, lastCode());
        assertEquals(1, results.size());
        assertNull(nextIntent());
        assertFalse(logs("gsdk_log").toString().contains("click_share"));
    }
}
