/* Stand-in for the share library: its entry points (init, direct share, panel, activity results). */
package app.wrapper.ugsdk.share_base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import g.wrapper.ugsdk.share_base.aw;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ShareSdk {

    public static void init(Application application) {
        ShareSdkManager.getInstance().init(application, null);
    }

    /** Keeps the config and starts the dependency's monitor with the network host's URLs. */
    public static void init(Application application, ShareSdkConfig config) {
        ShareSdkManager manager = ShareSdkManager.getInstance();
        manager.init(application, config);
        if (config.dependency != null) {
            List<String> configUrls = new ArrayList<>();
            List<String> reportUrls = new ArrayList<>();
            String host = config.networkConfig == null ? null : config.networkConfig.getHost();
            if (host != null) {
                configUrls.add(host + "/monitor/appmonitor/v2/settings");
                reportUrls.add(host + "/monitor/collect/");
            }
            config.dependency.initMonitor(application, manager.getAid(), new JSONObject(), configUrls, reportUrls);
        }
    }

    public static void share(ShareRequest request) {
        ShareContent content = request.shareContent;
        if (content == null) {
            return;
        }
        if (request.interceptor != null && request.interceptor.interceptShare(content, () -> doShare(request))) {
            return;
        }
        doShare(request);
    }

    private static void doShare(ShareRequest request) {
        ShareSdkManager manager = ShareSdkManager.getInstance();
        ShareContent content = request.shareContent;
        manager.reportResults(content);
        ShareEventManager.getInstance().setShareEventCallback(content.getEventCallback());
        if (request.disableGetShareInfo) {
            dispatch(request.activity, content);
        } else {
            manager.fetchShareInfo(request.panelId, request.resourceId, content, applied -> dispatch(request.activity, content));
        }
    }

    /** System strategies send the content by its type to the channel's app; the others go through its adapter. */
    private static void dispatch(Activity activity, ShareContent content) {
        ShareSdkManager manager = ShareSdkManager.getInstance();
        ShareChannelType channel = content.getChannel();
        ShareChannelFactory factory = channel == null ? null : manager.getFactory(channel);
        if (factory == null) {
            manager.log(Log.WARN, "no channel for " + channel);
            ShareResult.sendResult(10014, content);
            return;
        }
        ShareStrategy strategy = content.getShareStrategy();
        if (strategy == ShareStrategy.SYSTEM || strategy == ShareStrategy.SYSTEM_OPTIMIZED) {
            if (factory.isNotInstalled()) {
                ShareResult.sendResult(10011, content);
                return;
            }
            new BaseShareHandler(activity) {
                @Override
                protected String getPackageName() {
                    return factory.getPackageName();
                }

                @Override
                public boolean share(ShareContent shareContent) {
                    return dispatchShare(shareContent);
                }

                @Override
                public boolean isInstalled() {
                    return true;
                }
            }.share(content);
            return;
        }
        manager.createAdapter(channel, factory, activity).share(content);
    }

    /**
     * Lists the installed channels in a dialog; the items callback gets the original data, and the
     * server's share info unless that is disabled.
     */
    public static void showPanel(SharePanel panel) {
        ShareSdkManager manager = ShareSdkManager.getInstance();
        if (panel.panelItemsCallback != null) {
            panel.panelItemsCallback.a(panel.shareContent);
        }
        List<aw> items = new ArrayList<>();
        for (ShareChannelType type : ShareChannelType.values()) {
            ShareChannelFactory factory = manager.getFactory(type);
            if (factory != null && !factory.isNotInstalled()) {
                items.add(new aw(factory.getShareTitle(), factory.getIconResource(), type));
            }
        }
        if (panel.disableGetShareInfo) {
            new SharePanelDialog(panel, items).show();
        } else {
            manager.fetchShareInfo(panel.panelId, panel.resourceId, panel.shareContent, applied -> {
                if (applied && panel.panelItemsCallback != null) {
                    panel.panelItemsCallback.b(panel.shareContent);
                }
                new SharePanelDialog(panel, items).show();
            });
        }
        JSONObject params = new JSONObject();
        try {
            params.put("panel_id", panel.panelId);
        } catch (org.json.JSONException ignored) {
            // a plain key
        }
        manager.sendLog("share_panel_show", params);
    }

    static void shareFromPanel(SharePanel panel, aw item) {
        panel.shareContent.setChannel(item.e());
        share(new ShareRequest.Builder(panel.activity).setShareContent(panel.shareContent).setPanelId(panel.panelId)
                .setResourceId(panel.resourceId).setDisableGetShareInfo(true).build());
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        ShareSdkManager.getInstance().dispatchActivityResult(requestCode, resultCode, data);
    }
}
