/*
 * Checks both directions of the event bridge. ShareEventHandler receives library callbacks and
 * hands them to the game's callback as TT values, logging each share result. ShareEventConverter
 * wraps a library ShareEventCallback so that events the game raises with TT types come back as
 * library types. The permission and download conversions are checked as exact round trips over
 * every constant. A third test sends a TikTok model through ShareContent and back to show its
 * extra fields survive.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.module.share.api.entity.TTDYMicroAppInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContent;
import app.wrapper.ugsdk.share_base.ShareEventCallback;
import app.wrapper.ugsdk.share_base.ShareResult;

import g.wrapper.ugsdk.share_base.ae;
import g.wrapper.ugsdk.share_base.af;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** ShareEventHandler (library to game) and ShareEventConverter (game to library). */
public class EventBridgeTest extends ShareTestBase {

    @Test
    public void libraryEventsReachTheGameAsTTValues() {
        // The handler is tagged "panel", which comes out as the from field of the logged result.
        ShareEventHandler handler = new ShareEventHandler(callback, "panel");
        ShareContent content = ShareContentConverter.toShareContent(model(TTShareItemType.LINE).build(), "panel");
        handler.onPermissionEvent(af.c, content, "perm");
        handler.onDownloadEvent(ae.d, "", content);
        // A failure carrying both a message and a detail code, so the test can check that each
        // field is copied onto the TTShareResult.
        ShareResult failure = new ShareResult(10002, ShareChannelType.FACEBOOK);
        failure.message = "broken";
        failure.detailErrorCode = 7;
        handler.onShareResultEvent(failure);
        // Both the permission event and the download event reach the game's events list, in call
        // order.
        assertEquals("[GRANTED perm, CANCELED]", events.toString());
        TTShareResult result = results.get(0);
        assertEquals(10002, result.errorCode);
        assertEquals(TTShareItemType.FACEBOOK, result.shareType);
        assertEquals("broken", result.errorMsg);
        assertEquals(7, result.detailErrorCode);
        // The failure is logged with status 0, its code, the lower-case channel and the handler's
        // from value.
        assertTrue(logs("gsdk_log").contains("share_result {\"status\":0,\"error_code\":10002,\"channel\":\"facebook\",\"from\":\"panel\"}"));
        // Each constant converted to the SDK type and back must come out as itself, so the two
        // conversions stay inverse over all values.
        for (af type : af.values()) {
            assertEquals(type, ShareEventConverter.toLibPermission(ShareEventConverter.toSdkPermission(type)));
        }
        for (ae status : ae.values()) {
            assertEquals(status, ShareEventConverter.toLibDownloadStatus(ShareEventConverter.toSdkDownloadStatus(status)));
        }
    }

    @Test
    public void gameEventsGoBackIntoLibraryTypes() {
        List<Object> seen = new ArrayList<>();
        // The anonymous library callback flattens everything the converter passes it into seen, in
        // call order.
        ShareEventConverter converter = new ShareEventConverter(new ShareEventCallback() {
            @Override
            public void onPermissionEvent(af type, ShareContent content, String permission) {
                seen.add(type);
                seen.add(content.getTitle());
            }

            @Override
            public void onDownloadEvent(ae status, String value, ShareContent content) {
                seen.add(status);
            }

            @Override
            public void onShareResultEvent(ShareResult result) {
                seen.add(result.channel);
                seen.add(result.transaction);
            }
        });
        TTShareResult result = new TTShareResult(10000, TTShareItemType.TWITTER);
        // transaction is set on the TT result to show that it is carried into the library result.
        result.transaction = "tx-1";
        converter.onShareResultEvent(result);
        TTShareModel shareModel = model(TTShareItemType.TWITTER).setTitle("T").build();
        converter.onPermissionGrantedEvent(TTSharePermissionType.DENIED, shareModel, "perm");
        converter.onDownloadEvent(TTShareDownloadStatus.START, "", shareModel);
        // The result's channel and transaction come first, then the permission type and the
        // model's title, then the download status.
        assertEquals(Arrays.asList(ShareChannelType.TWITTER, "tx-1", af.b, "T", ae.a), seen);
    }

    @Test
    public void tikTokParamsSurviveTheRoundTripThroughShareExtra() {
        TTDYMicroAppInfo microApp = new TTDYMicroAppInfo();
        microApp.setAppId("app-1");
        microApp.setAppUrl("https://example.com/app");
        // Extra params, hashtags and micro-app info are the fields a TIKTOK model is expected to
        // keep through conversion.
        TTShareModel original = model(TTShareItemType.TIKTOK).setExtraParams("{\"k\":1}")
                .setHashTag(new ArrayList<>(Arrays.asList("game", "win"))).setTTDYMicroAppInfo(microApp).build();
        // Converting to ShareContent with from "direct" and back must keep these fields and the
        // share type intact.
        TTShareModel back = ShareContentConverter.toShareModel(ShareContentConverter.toShareContent(original, "direct"));
        assertEquals("{\"k\":1}", back.getExtraParams());
        assertEquals(Arrays.asList("game", "win"), back.getHashTag());
        assertEquals("app-1", back.getDyMicroAppInfo().getAppId());
        assertEquals("https://example.com/app", back.getDyMicroAppInfo().getAppUrl());
        assertEquals(TTShareItemType.TIKTOK, back.getShareType());
    }
}
