/*
 * Tests the FACEBOOK and MESSENGER channels with the Facebook SDK initialised before each test,
 * and reads the platform versions from the Facebook app's provider. installFacebookWithPlatform
 * registers a katana package together with PlatformProvider, whose version rows the image and
 * video shares are expected to need. The link test plays the share dialog's part: answer builds
 * the activity result from the started intent, and the test feeds it back through
 * handleShareResultOnActivityResult. The error-code tests depend on the order of installs, since
 * each step changes which check fails first.
 */
package app.optional.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.ttgame.module.share.api.panel.TTShareItemType;
import com.bytedance.ug.sdk.share.channel.facebook.helper.FacebookShareWrapper;
import com.facebook.FacebookSdk;

import app.wrapper.ugsdk.share_base.ShareChannelType;
import app.wrapper.ugsdk.share_base.ShareContentType;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Facebook and Messenger with the Facebook SDK, and the platform versions. */
public class FacebookTest extends ShareTestBase {

    /** The Facebook app's platform provider, as the installed app answers it. */
    public static class PlatformProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Three rows, out of order and with one version repeated, so any sorting and
            // de-duplication by the caller shows in the platform-versions test.
            MatrixCursor cursor = new MatrixCursor(new String[]{"version"});
            for (int version : new int[]{20210906, 20170417, 20210906}) {
                cursor.addRow(new Object[]{version});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void initFacebook() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // The SDK is set up with an app id and client token before every test, so each share below
        // meets an initialised SDK.
        FacebookSdk.setApplicationId("1234567890");
        FacebookSdk.setClientToken("client-token");
        FacebookSdk.sdkInitialize(app);
    }

    private void installFacebookWithPlatform() {
        ProviderInfo provider = new ProviderInfo();
        // The authority and package name tie this provider to the installed katana package.
        provider.authority = "com.facebook.katana.provider.PlatformProvider";
        provider.packageName = "com.facebook.katana";
        provider.name = PlatformProvider.class.getName();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.providers = new ProviderInfo[]{provider};
        shadowOf(app.getPackageManager()).installPackage(info);
        // Installing the package does not start the provider.
        // buildContentProvider(...).create(provider) registers it under that authority so it
        // answers queries.
        Robolectric.buildContentProvider(PlatformProvider.class).create(provider);
    }

    /** The dialog's answer: the started intent (which carries the call) with a post id or an error. */
    private static Intent answer(Intent started, String errorType, String description) {
        // Copies the started intent so the call's bridge arguments travel back with the result.
        Intent data = new Intent(started);
        // Both null means success, with a post result carrying postId post-1. Any other case adds
        // an error bundle to the bridge arguments, which the started intent must already hold.
        if (errorType == null && description == null) {
            Bundle posted = new Bundle();
            posted.putString("completionGesture", "post");
            posted.putString("postId", "post-1");
            data.putExtra("com.facebook.platform.protocol.RESULT_ARGS", posted);
        } else {
            Bundle error = new Bundle();
            error.putString("error_type", errorType);
            error.putString("error_description", description);
            Bundle bridge = data.getBundleExtra("com.facebook.platform.protocol.BRIDGE_ARGS");
            bridge.putBundle("error", error);
            data.putExtra("com.facebook.platform.protocol.BRIDGE_ARGS", bridge);
        }
        return data;
    }

    @Test
    public void linkOpensTheShareDialogAndItsResultReachesTheGame() {
        // Three rounds: success, user cancel, and an error with a description.
        String[][] outcomes = {{null, null}, {"UserCanceled", null}, {null, "boom"}};
        for (String[] outcome : outcomes) {
            share(ShareChannelType.FACEBOOK, content(ShareContentType.LINK).setTargetUrl("https://example.com/fb"));
            ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("com.facebook.FacebookActivity", dialog.intent.getComponent().getClassName());
            Intent data = answer(dialog.intent, outcome[0], outcome[1]);
            // Each answer is delivered twice with -1 (Activity.RESULT_OK), yet three rounds give
            // only three results, so a repeated delivery adds nothing.
            shareService.handleShareResultOnActivityResult(dialog.requestCode, -1, data);
            shareService.handleShareResultOnActivityResult(dialog.requestCode, -1, data);
        }
        assertEquals(3, results.size());
        assertEquals(10000, results.get(0).errorCode);
        // On success the post id comes back in errorMsg.
        assertEquals("post-1", results.get(0).errorMsg);
        assertEquals(10001, results.get(1).errorCode);
        assertEquals(10002, results.get(2).errorCode);
        assertEquals("boom", results.get(2).errorMsg);
        assertEquals(TTShareItemType.FACEBOOK, results.get(2).shareType);
    }

    @Test
    public void photoAndVideoLoadTheirMediaBeforeTheDialog() throws Exception {
        installFacebookWithPlatform();
        // With the platform in place, a 404 image is expected to fail its download with 10055.
        share(ShareChannelType.FACEBOOK, content(ShareContentType.IMAGE).setImageUrl(serve("/gone.png", 404, new byte[0])));
        waitFor(() -> !results.isEmpty());
        assertEquals(10055, lastCode());
        share(ShareChannelType.FACEBOOK, content(ShareContentType.VIDEO).setVideoUrl(serve("/clip.mp4", 200, new byte[2048])));
        // A served video is downloaded with START then SUCCESS before the dialog opens.
        waitFor(() -> events.contains("SUCCESS"));
        assertEquals(Arrays.asList("START", "SUCCESS"), events);
        share(ShareChannelType.FACEBOOK, content(ShareContentType.VIDEO).setVideoUrl(serve("/lost.mp4", 404, new byte[0])));
        waitFor(() -> results.size() == 2);
        assertEquals(10066, lastCode());
    }

    @Test
    public void facebookErrorCodesAndToasts() {
        // A link with no target URL, with nothing installed yet, gives 10022 first.
        share(ShareChannelType.FACEBOOK, content(ShareContentType.LINK));
        assertEquals(10022, lastCode());
        // An image share without the app only toasts and records 10011.
        share(ShareChannelType.FACEBOOK, content(ShareContentType.IMAGE).setImageUrl("/sdcard/a.png"));
        assertEquals("Facebook is not installed", ShadowToast.getTextOfLatestToast());
        install("com.facebook.katana");
        // With the app installed but no platform provider, the share toasts that it cannot share
        // and records 10014.
        share(ShareChannelType.FACEBOOK, content(ShareContentType.IMAGE).setImageUrl("/sdcard/a.png"));
        assertEquals("Facebook cannot share this right now", ShadowToast.getTextOfLatestToast());
        installFacebookWithPlatform();
        // With the platform present, each remaining share breaks one rule in turn: no image URL
        // (10051), FILE type (10070), TEXT (10030) and TEXT_IMAGE (10040).
        share(ShareChannelType.FACEBOOK, content(ShareContentType.IMAGE));
        share(ShareChannelType.FACEBOOK, content(ShareContentType.FILE));
        share(ShareChannelType.FACEBOOK, content(ShareContentType.TEXT));
        share(ShareChannelType.FACEBOOK, content(ShareContentType.TEXT_IMAGE));
        assertEquals(Arrays.asList(10022, 10011, 10014, 10051, 10070, 10030, 10040), codes());
    }

    @Test
    public void messengerFallsBackToTheIntentShareAndReportsItsErrors() {
        share(ShareChannelType.MESSENGER, content(ShareContentType.LINK).setTargetUrl("https://example.com/m"));
        assertEquals("Messenger is not installed", ShadowToast.getTextOfLatestToast());
        install("com.facebook.orca");
        // Once the package is installed, the link is expected to go out as an intent to that
        // package with title and URL joined by a space.
        share(ShareChannelType.MESSENGER, content(ShareContentType.LINK).setTargetUrl("https://example.com/m"));
        Intent sent = nextIntent();
        assertEquals("com.facebook.orca", sent.getPackage());
        assertEquals("Title https://example.com/m", sent.getStringExtra(Intent.EXTRA_TEXT));
        // A link with no URL gives 10022 and AUDIO gives 10070.
        share(ShareChannelType.MESSENGER, content(ShareContentType.LINK));
        share(ShareChannelType.MESSENGER, content(ShareContentType.AUDIO));
        assertEquals(Arrays.asList(10011, 10000, 10022, 10070), codes());
    }

    @Test
    public void platformVersionsComeSortedFromTheFacebookAppsProvider() {
        // With no Facebook app installed the version list is empty.
        assertTrue(FacebookShareWrapper.getPlatformVersions().isEmpty());
        installFacebookWithPlatform();
        // Provider rows 20210906, 20170417, 20210906 come back as [20170417, 20210906]: ascending,
        // with the duplicate dropped.
        assertEquals(Arrays.asList(20170417, 20210906), Arrays.asList(FacebookShareWrapper.getPlatformVersions().toArray()));
        // Reading the versions starts no activity.
        assertNull(nextIntent());
    }
}
