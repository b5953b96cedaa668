/*
 * Stand-in for the share library: its state (application, config, top activity, channel plug-ins)
 * and the steps its channels share: keys, permission, downloads, share info, events and reports.
 */
package app.wrapper.ugsdk.share_base;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import g.wrapper.ugsdk.share_base.MonitorEvent;
import g.wrapper.ugsdk.share_base.ae;
import g.wrapper.ugsdk.share_base.af;
import g.wrapper.ugsdk.share_base.g_2;

import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

public class ShareSdkManager {
    private static final String TAG = "ShareSdk";
    private static final ShareSdkManager INSTANCE = new ShareSdkManager();

    private Application application;
    private ShareSdkConfig config;
    private WeakReference<Activity> topActivity = new WeakReference<>(null);
    private final Map<ShareChannelType, ShareChannelFactory> factories = new EnumMap<>(ShareChannelType.class);
    private final Map<ShareChannelType, ActivityResultListener> resultListeners = new EnumMap<>(ShareChannelType.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ShareSdkManager getInstance() {
        return INSTANCE;
    }

    void init(Application app, ShareSdkConfig sdkConfig) {
        if (application != app) {
            application = app;
            factories.clear();
            resultListeners.clear();
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityResumed(Activity activity) {
                    topActivity = new WeakReference<>(activity);
                }

                public void onActivityDestroyed(Activity activity) {
                    if (topActivity.get() == activity) {
                        topActivity = new WeakReference<>(null);
                    }
                }

                public void onActivityCreated(Activity activity, Bundle state) {
                }

                public void onActivityStarted(Activity activity) {
                }

                public void onActivityPaused(Activity activity) {
                }

                public void onActivityStopped(Activity activity) {
                }

                public void onActivitySaveInstanceState(Activity activity, Bundle state) {
                }
            });
        }
        if (sdkConfig != null) {
            config = sdkConfig;
        }
    }

    public Application getApplication() {
        return application;
    }

    public ShareSdkConfig getConfig() {
        return config;
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }

    /** The Facebook page id of Messenger's templates: share key "messenger_page_id". */
    public String getPageId() {
        return key("messenger_page_id");
    }

    public String getTwitterConsumerKey() {
        return key("twitter_consumer_key");
    }

    public String getTwitterConsumerSecret() {
        return key("twitter_consumer_secret");
    }

    private String key(String name) {
        JSONObject keys = config == null || config.keyConfig == null ? null : config.keyConfig.getKeys();
        return keys == null ? null : keys.optString(name, null);
    }

    String getAid() {
        String aid = config == null || config.appConfig == null ? null : config.appConfig.a();
        return aid == null ? "" : aid;
    }

    /** The channel's plug-in, created once by reflection; null when it can't be loaded. */
    ShareChannelFactory getFactory(ShareChannelType type) {
        if (!factories.containsKey(type)) {
            ShareChannelFactory factory = null;
            String className = type.getPluginClassName();
            if (className != null) {
                try {
                    factory = (ShareChannelFactory) Class.forName(className)
                            .getConstructor(android.content.Context.class).newInstance(application);
                } catch (ReflectiveOperationException | LinkageError e) {
                    log(Log.WARN, "no plug-in " + className + ": " + e);
                }
            }
            factories.put(type, factory);
        }
        return factories.get(type);
    }

    ShareAdapter createAdapter(ShareChannelType type, ShareChannelFactory factory, Activity activity) {
        if (!resultListeners.containsKey(type)) {
            ActivityResultListener listener = factory.createActivityResultListener();
            if (listener != null) {
                resultListeners.put(type, listener);
            }
        }
        return factory.createAdapter(activity);
    }

    void dispatchActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        for (ActivityResultListener listener : resultListeners.values()) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

    File mediaDir() {
        File root = application.getExternalCacheDir() != null ? application.getExternalCacheDir() : application.getCacheDir();
        File dir = new File(root, "share");
        dir.mkdirs();
        return dir;
    }

    /** Asks the permission config for the storage permission before media is written; requests it when missing. */
    void requestWritePermission(ShareContent content, Runnable onGranted, Runnable onDenied) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        SharePermissionConfig permissionConfig = config == null ? null : config.permissionConfig;
        if (permissionConfig == null || permissionConfig.hasPermission(application, permission)) {
            onGranted.run();
            return;
        }
        Activity activity = getTopActivity();
        if (activity == null) {
            onDenied.run();
            return;
        }
        ShareEventCallback callback = content.getEventCallback();
        if (callback != null) {
            callback.onPermissionEvent(af.a, content, permission);
        }
        permissionConfig.requestPermissions(activity, new String[]{permission}, content, new PermissionCallback() {
            @Override
            public void onGranted() {
                if (callback != null) {
                    callback.onPermissionEvent(af.c, content, permission);
                }
                onGranted.run();
            }

            @Override
            public void onDenied(String denied) {
                if (callback != null) {
                    callback.onPermissionEvent(af.b, content, denied);
                }
                onDenied.run();
            }
        });
    }

    /** Downloads url into the media folder through the download config, emitting download events. */
    void download(ShareContent content, String url, Consumer<String> onSuccess, Runnable onFailed) {
        if (config == null || config.downloadConfig == null || TextUtils.isEmpty(url)) {
            onFailed.run();
            return;
        }
        requestWritePermission(content, () -> {
            String last = Uri.parse(url).getLastPathSegment();
            String name = Integer.toHexString(url.hashCode())
                    + (last != null && last.contains(".") ? last.substring(last.lastIndexOf('.')) : "");
            File file = new File(mediaDir(), name);
            ShareEventCallback callback = content.getEventCallback();
            config.downloadConfig.a(content, name, file.getParent(), url, new g_2() {
                @Override
                public void a() {
                    emit(ae.a, url);
                }

                @Override
                public void a(int progress) {
                }

                @Override
                public void b() {
                    emit(ae.b, file.getPath());
                    onSuccess.accept(file.getPath());
                }

                @Override
                public void a(Throwable e) {
                    emit(ae.c, String.valueOf(e));
                    onFailed.run();
                }

                @Override
                public void c() {
                    emit(ae.d, url);
                    onFailed.run();
                }

                private void emit(ae status, String value) {
                    if (callback != null) {
                        callback.onDownloadEvent(status, value, content);
                    }
                }
            });
        }, onFailed);
    }

    /**
     * GETs the share info of a panel or resource through the network config on a worker thread and
     * applies it to the content; done gets true on the main thread when it was applied.
     */
    void fetchShareInfo(String panelId, String resourceId, ShareContent content, Consumer<Boolean> done) {
        ShareNetworkConfig network = config == null ? null : config.networkConfig;
        if (network == null) {
            done.accept(false);
            return;
        }
        new Thread(() -> {
            JSONObject info = null;
            try {
                String url = Uri.parse(network.getHost() + "/share/info/").buildUpon()
                        .appendQueryParameter("panel_id", String.valueOf(panelId))
                        .appendQueryParameter("resource_id", String.valueOf(resourceId)).toString();
                String body = network.executeGet(-1, url);
                info = body == null ? null : new JSONObject(body).optJSONObject("data");
            } catch (Exception e) {
                log(Log.WARN, "share info: " + network.checkResponseException(e));
            }
            JSONObject data = info;
            mainHandler.post(() -> {
                if (data != null) {
                    if (!data.optString("title").isEmpty()) content.setTitle(data.optString("title"));
                    if (!data.optString("description").isEmpty()) content.setText(data.optString("description"));
                    if (!data.optString("share_url").isEmpty()) content.setTargetUrl(data.optString("share_url"));
                    if (!data.optString("image_url").isEmpty()) content.setImageUrl(data.optString("image_url"));
                }
                done.accept(data != null);
            });
        }, "share-info").start();
    }

    /** Wraps a content's callback so that each result is also reported to the monitor. */
    void reportResults(ShareContent content) {
        ShareEventCallback callback = content.getEventCallback();
        if (callback == null || callback instanceof ReportingCallback) {
            return;
        }
        content.setEventCallback(new ReportingCallback(callback));
    }

    void sendLog(String event, JSONObject params) {
        if (config != null && config.dependency != null) {
            config.dependency.sendLog(event, params);
        }
    }

    void log(int priority, String message) {
        if (config != null && config.dependency != null) {
            config.dependency.log(priority, TAG, message);
        }
    }

    private class ReportingCallback implements ShareEventCallback {
        private final ShareEventCallback target;

        ReportingCallback(ShareEventCallback target) {
            this.target = target;
        }

        @Override
        public void onPermissionEvent(af type, ShareContent shareContent, String permission) {
            target.onPermissionEvent(type, shareContent, permission);
        }

        @Override
        public void onDownloadEvent(ae status, String value, ShareContent shareContent) {
            target.onDownloadEvent(status, value, shareContent);
        }

        @Override
        public void onShareResultEvent(ShareResult result) {
            if (config != null && config.dependency != null) {
                JSONObject category = new JSONObject();
                try {
                    category.put("channel", result.channel == null ? "" : result.channel.getChannel());
                    category.put("error_code", result.errorCode);
                } catch (org.json.JSONException ignored) {
                    // keys and values are plain
                }
                config.dependency.reportEvent(getAid(), new MonitorEvent("ug_sdk_share_result",
                        result.errorCode == 10000 ? 0 : 1, category, null, null));
            }
            target.onShareResultEvent(result);
        }
    }
}
