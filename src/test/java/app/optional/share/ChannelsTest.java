/*
 * Exercises the channels that hand content to another installed app, through both the game-level
 * share(activity, TTShareModel) call and the library-level share(ShareChannelType, ShareContent)
 * call. Each share is judged by the intent it starts, the latest toast and the ordered list of
 * result codes. Results and events pile up across every share in a test, so each waitFor condition
 * counts the total so far rather than the newest share alone. Most tests first share before the
 * app's package is installed and only then install it, so the order of share and install calls is
 * part of what is checked. Local media come from cache files sized by localFile; remote media come
 * from URLs that serve answers with a chosen status and body.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.ttgame.module.share.api.entity.TTShareContentType;
import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;

import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContentType;
import app.wrapper.ugsdk.share_base.ShareSdkManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

/** The intent channels, Snapchat and Twitter, as the game shares through them. */
public class ChannelsTest extends ShareTestBase {

    /**
     * Creates or truncates a file in the app cache and sets its length without writing any data,
     * so even the 16 MiB case below is cheap to make. It returns a plain path, not a URI.
     */
    private String localFile(String name, long length) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
        return file.getPath();
    }

    /**
     * A 2x2 ARGB bitmap, the smallest in-memory image for the setImage shares that carry no URL at
     * all.
     */
    private Bitmap bitmap() {
        return Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void instagramKakaoAndLineShareToTheirAppsAndRefuseText() throws Exception {
        String image = localFile("pic.png", 10);
        // Each row holds the enum name, the package the intent must target, and the label the
        // not-installed toast uses. valueOf turns the first column into the TTShareItemType.
        String[][] channels = {{"INSTAGRAM", "com.instagram.android", "Instagram"}, {"KAKAO", "com.kakao.talk", "KakaoTalk"},
                {"LINE", "jp.naver.line.android", "LINE"}};
        for (String[] channel : channels) {
            TTShareItemType type = TTShareItemType.valueOf(channel[0]);
            // Cleared each round so the six expected codes below cover only this channel's shares.
            results.clear();
            shareService.share(activity, model(type).setIsOnlyShareImage(true).setImageUrl(image).build());
            // Nothing is installed yet, so this first share is expected to toast the channel's
            // label and record 10011 as the round's first code.
            assertEquals(channel[2] + " is not installed", ShadowToast.getTextOfLatestToast());
            install(channel[1]);
            shareService.share(activity, model(type).setIsOnlyShareImage(true).setImageUrl(image).build());
            Intent sent = nextIntent();
            assertEquals(channel[1], sent.getPackage());
            // A local path is expected to reach the app unchanged as a file URI in EXTRA_STREAM,
            // equal to Uri.fromFile of the same cache file.
            assertEquals(Uri.fromFile(new File(image)), sent.getParcelableExtra(Intent.EXTRA_STREAM));
            shareService.share(activity, model(type).setIsOnlyShareVideo(true).setVideoUrl(image).build());
            assertEquals("video/*", nextIntent().getType());
            shareService.share(activity, model(type).setIsOnlyShareH5(true).setLinkUrl("https://example.com/l").build());
            assertEquals("https://example.com/l", nextIntent().getStringExtra(Intent.EXTRA_TEXT));
            shareService.share(activity, model(type).setShareContentType(TTShareContentType.TEXT_IMAGE).setTitle("Hi").setImageUrl(image).build());
            assertEquals("Hi", nextIntent().getStringExtra(Intent.EXTRA_TEXT));
            shareService.share(activity, model(type).setIsOnlyShareText(true).setTitle("Hi").build());
            // Six shares give six codes: the pre-install refusal, four deliveries (image, video,
            // H5, text with image), then 10030 for the text-only share.
            assertEquals(Arrays.asList(10011, 10000, 10000, 10000, 10000, 10030), codes());
            // The text-only share started no intent, so after the four consumed intents nothing is
            // left.
            assertNull(nextIntent());
        }
    }

    @Test
    public void whatsAppSharesTextDownloadedImagesSavedBitmapsAndVideos() throws Exception {
        // Before the package is installed this text share is expected to toast and record 10011.
        shareService.share(activity, model(TTShareItemType.WHATSAPP).setIsOnlyShareText(true).setTitle("Hello").build());
        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
        install("com.whatsapp");
        shareService.share(activity, model(TTShareItemType.WHATSAPP).setIsOnlyShareText(true).setTitle("Hello").build());
        assertEquals("Hello", nextIntent().getStringExtra(Intent.EXTRA_TEXT));
        // A served image URL must be downloaded first, so this share completes off the test
        // thread. Two results already exist, hence waiting for three.
        shareService.share(activity, model(TTShareItemType.WHATSAPP).setIsOnlyShareImage(true)
                .setImageUrl(serve("/w.png", 200, new byte[]{1, 2})).build());
        waitFor(() -> results.size() == 3);
        Uri downloaded = nextIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream points at the downloaded copy, whose length matches the two served bytes.
        assertEquals(2, new File(downloaded.getPath()).length());
        // An in-memory bitmap has no path, so it is expected to be written to a file that exists
        // and whose URI fills the stream.
        shareService.share(activity, model(TTShareItemType.WHATSAPP).setIsOnlyShareImage(true).setImage(bitmap()).build());
        Uri saved = nextIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(saved.getPath()).isFile());
        shareService.share(activity, model(TTShareItemType.WHATSAPP).setIsOnlyShareVideo(true)
                .setVideoUrl(serve("/w.mp4", 200, new byte[64])).build());
        // The served video is also downloaded before sending; it is the fifth share, so the wait
        // is for five results.
        waitFor(() -> results.size() == 5);
        assertEquals("video/*", nextIntent().getType());
        assertEquals(Arrays.asList(10011, 10000, 10000, 10000, 10000), codes());
    }

    @Test
    public void snapchatSendsImagesAndVideosThroughCreativeKit() throws Exception {
        install("com.snapchat.android");
        // A local image is expected to go straight to the Snapchat package without any download.
        shareService.share(activity, model(TTShareItemType.SNAPCHAT).setIsOnlyShareImage(true).setImageUrl(localFile("s.png", 10)).build());
        assertEquals("com.snapchat.android", nextIntent().getPackage());
        shareService.share(activity, model(TTShareItemType.SNAPCHAT).setIsOnlyShareImage(true).setImage(bitmap()).build());
        assertEquals("image/*", nextIntent().getType());
        shareService.share(activity, model(TTShareItemType.SNAPCHAT).setIsOnlyShareImage(true)
                .setImageUrl(serve("/s.png", 200, new byte[8])).build());
        // A served image is awaited through the SUCCESS download event rather than a result count.
        waitFor(() -> events.contains("SUCCESS"));
        assertEquals("image/*", nextIntent().getType());
        shareService.share(activity, model(TTShareItemType.SNAPCHAT).setIsOnlyShareVideo(true)
                .setVideoUrl(serve("/s.mp4", 200, new byte[8])).build());
        // events is never cleared here, so the video's download brings its size to four.
        waitFor(() -> events.size() == 4);
        assertEquals("video/*", nextIntent().getType());
        // 16L << 20 is 16,777,216 bytes. This oversized local image is expected to start no
        // intent.
        shareService.share(activity, model(TTShareItemType.SNAPCHAT).setIsOnlyShareImage(true)
                .setImageUrl(localFile("huge.png", 16L << 20)).build());
        assertNull(nextIntent());
        // results is still empty after every share in this test, so none of these Snapchat shares
        // report a result.
        assertTrue(results.isEmpty());
    }

    @Test
    public void snapchatErrorCodes() throws Exception {
        install("com.snapchat.android");
        // Six content types are shared with no media URLs set. The first six expected codes match
        // them position by position.
        for (ShareContentType type : new ShareContentType[]{ShareContentType.LINK, ShareContentType.TEXT,
                ShareContentType.TEXT_IMAGE, ShareContentType.AUDIO, ShareContentType.IMAGE, ShareContentType.VIDEO}) {
            share(ShareChannelType.SNAPCHAT, content(type));
        }
        // A 404 image URL fails only after the download attempt, asynchronously, so the test waits
        // for the seventh result before the video case.
        share(ShareChannelType.SNAPCHAT, content(ShareContentType.IMAGE).setImageUrl(serve("/x.png", 404, new byte[0])));
        waitFor(() -> results.size() == 7);
        share(ShareChannelType.SNAPCHAT, content(ShareContentType.VIDEO).setVideoUrl(serve("/x.mp4", 404, new byte[0])));
        // Waiting between the two failing downloads keeps their codes in a fixed order: image
        // 10055, then video 10066.
        waitFor(() -> results.size() == 8);
        assertEquals(Arrays.asList(10020, 10040, 10030, 10070, 10051, 10061, 10055, 10066), codes());
    }

    @Test
    public void twitterComposesLinksAndTextAndNeedsTheAppForImages() throws Exception {
        String image = localFile("t.png", 10);
        share(ShareChannelType.TWITTER, content(ShareContentType.LINK).setTargetUrl("https://example.com/t"));
        // A link is expected to become a web intent even before the app is installed. Title and
        // URL go in as query parameters, with the URL percent-encoded (':' to %3A, '/' to %2F).
        assertEquals("https://twitter.com/intent/tweet?text=Title&url=https%3A%2F%2Fexample.com%2Ft", nextIntent().getDataString());
        // Unlike links, an image share needs the app, so this one toasts and records 10011.
        shareService.share(activity, model(TTShareItemType.TWITTER).setIsOnlyShareImage(true).setImageUrl(image).build());
        assertEquals("Twitter is not installed", ShadowToast.getTextOfLatestToast());
        install("com.twitter.android");
        shareService.share(activity, model(TTShareItemType.TWITTER).setIsOnlyShareText(true).setTitle("Tweet").build());
        Intent text = nextIntent();
        assertEquals("com.twitter.android", text.getPackage());
        assertEquals("Tweet", text.getStringExtra(Intent.EXTRA_TEXT));
        shareService.share(activity, model(TTShareItemType.TWITTER).setShareContentType(TTShareContentType.TEXT_IMAGE)
                .setTitle("Look").setImageUrl(serve("/t.png", 200, new byte[4])).build());
        // Four results so far: the link, the refused image, the text, and this downloaded
        // text-with-image share.
        waitFor(() -> results.size() == 4);
        Intent withImage = nextIntent();
        assertEquals("Look", withImage.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(withImage.getParcelableExtra(Intent.EXTRA_STREAM) != null);
        assertEquals(Arrays.asList(10000, 10011, 10000, 10000), codes());
        // The consumer key and secret are read back from the share SDK manager.
        assertEquals("tw-key", ShareSdkManager.getInstance().getTwitterConsumerKey());
        assertEquals("tw-secret", ShareSdkManager.getInstance().getTwitterConsumerSecret());
    }

    @Test
    public void twitterErrorCodes() throws Exception {
        install("com.twitter.android");
        // Each call breaks one requirement, starting with a link that has no target URL. The seven
        // codes at the end follow the call order.
        share(ShareChannelType.TWITTER, content(ShareContentType.LINK));
        share(ShareChannelType.TWITTER, content(ShareContentType.LINK).setTitle(null).setTargetUrl("https://example.com"));
        share(ShareChannelType.TWITTER, content(ShareContentType.TEXT_IMAGE).setTitle(null));
        share(ShareChannelType.TWITTER, content(ShareContentType.TEXT).setTitle(null));
        share(ShareChannelType.TWITTER, content(ShareContentType.IMAGE));
        // This is the first failing download; waiting for six results before the next one keeps
        // the last two codes in order.
        share(ShareChannelType.TWITTER, content(ShareContentType.TEXT_IMAGE).setImageUrl(serve("/y.png", 404, new byte[0])));
        waitFor(() -> results.size() == 6);
        share(ShareChannelType.TWITTER, content(ShareContentType.IMAGE).setImageUrl(serve("/z.png", 404, new byte[0])));
        waitFor(() -> results.size() == 7);
        assertEquals(Arrays.asList(10022, 10021, 10031, 10041, 10033, 10034, 10055), codes());
    }
}
