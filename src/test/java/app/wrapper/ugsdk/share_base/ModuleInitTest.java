/*
 * Checks that starting the host configures ShareSdkManager from the "share" section. With an
 * enabled section, each config slot holds this module's adapter, the app id "10001" monitor is
 * initialized and ShareService gets the panel id. A disabled or missing section sets none of this
 * up.
 */
package app.wrapper.ugsdk.share_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.module.share.ShareService;

import app.optional.share.AppConfigWrapper;
import app.optional.share.DownloadConfigWrapper;
import app.optional.share.SdkMonitorReporter;
import app.optional.share.ShareImageAdapter;
import app.optional.share.ShareNetworkAdapter;
import app.optional.share.SharePermissionAdapter;
import app.optional.share.ShareTestBase;

import g.wrapper.core.sdk_monitor.SdkMonitorManager;

import org.junit.Test;

/** The framework starts Lifecycle, which sets the share library up from the "share" section. */
public class ModuleInitTest extends ShareTestBase {

    @Override
    public void startHost() {
        // each test starts the host with its own share section
    }

    @Test
    public void enabledSectionSetsUpTheShareLibraryWithTheModuleConfigs() throws Exception {
        startHost(SHARE, "example");
        ShareSdkManager manager = ShareSdkManager.getInstance();
        ShareSdkConfig config = manager.getConfig();
        assertSame(app, manager.getApplication());
        assertTrue(config.appConfig instanceof AppConfigWrapper);
        assertEquals("10001", config.appConfig.a());
        assertEquals("device-1", config.appConfig.b());
        assertTrue(config.appConfig.c().getBoolean("enable_get_share_info"));
        assertEquals("tw-key", config.keyConfig.getKeys().getString("twitter_consumer_key"));
        // The page id is taken from messenger_page_id in share_keys.
        assertEquals("page-9", manager.getPageId());
        assertTrue(config.networkConfig instanceof ShareNetworkAdapter);
        assertTrue(config.downloadConfig instanceof DownloadConfigWrapper);
        assertTrue(config.imageConfig instanceof ShareImageAdapter);
        assertTrue(config.permissionConfig instanceof SharePermissionAdapter);
        assertTrue(config.dependency instanceof SdkMonitorReporter);
        assertTrue(SdkMonitorManager.getInstance("10001").isInitialized());
        // The panel id from the section is copied into ShareService's static config.
        assertEquals("panel_1", ShareService.shareConfig.panelId);
    }

    @Test
    public void disabledOrMissingSectionSetsNothingUp() throws Exception {
        startHost("{\"enable\":false}", "example");
        // The manager is checked by identity against this run's application, so the only
        // requirement is that this start did not set it.
        assertNotSame(app, ShareSdkManager.getInstance().getApplication());
        // A null section leaves out the "share" key entirely, so the static ShareService config
        // stays null.
        startHost(null, "example");
        assertNull(ShareService.shareConfig);
        assertNotSame(app, ShareSdkManager.getInstance().getApplication());
    }
}
