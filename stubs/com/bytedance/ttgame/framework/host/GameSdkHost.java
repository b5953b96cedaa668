/*
 * Stand-in for the game SDK framework's host: provides the main, config, monitor-log, secure and
 * network services (logging through android.util.Log; ids and login way from the SDK config),
 * registers them in ModuleManager and starts every ModuleLifecycle listed in META-INF/services.
 */
package com.bytedance.ttgame.framework.host;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.framework.module.network.HttpRetrofit;
import com.bytedance.ttgame.framework.module.network.IRetrofitService;
import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle;
import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.main.internal.sdkmonitor.IModuleLogger;
import com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService;
import com.bytedance.ttgame.module.secure.api.ISecureService;

import org.json.JSONObject;

import java.util.ServiceLoader;

import g.base.SubModuleContext;

public class GameSdkHost implements IMainInternalService, IGameSdkConfigService, ISdkMonitorLogService,
        ISecureService, IRetrofitService {
    public static final String LOG_TAG = "gsdk_log";
    public static final String SECURE_TAG = "gsdk_secure";

    private final Application app;
    private final SdkConfig config;

    public GameSdkHost(Application app, SdkConfig config) {
        this.app = app;
        this.config = config;
    }

    /** Registers the host's services, then calls onInit of each ModuleLifecycle found. */
    public void start() {
        ModuleManager.INSTANCE.registerService(IMainInternalService.class, this);
        ModuleManager.INSTANCE.registerService(IGameSdkConfigService.class, this);
        ModuleManager.INSTANCE.registerService(ISdkMonitorLogService.class, this);
        ModuleManager.INSTANCE.registerService(ISecureService.class, this);
        ModuleManager.INSTANCE.registerService(IRetrofitService.class, this);
        SubModuleContext context = new SubModuleContext(app, config);
        for (ModuleLifecycle module : ServiceLoader.load(ModuleLifecycle.class, ModuleLifecycle.class.getClassLoader())) {
            module.onInit(context);
        }
    }

    @Override
    public SdkConfig getSdkConfig() {
        return config;
    }

    @Override
    public void sendLog(String event, JSONObject params) {
        Log.i(LOG_TAG, event + " " + params);
    }

    @Override
    public String getDeviceId() {
        return rawConfig().optString("device_id");
    }

    @Override
    public Context getAppContext() {
        return app;
    }

    @Override
    public void alog(LogLevel level, String tag, String msg) {
        Log.println(priorityOf(level), String.valueOf(tag), String.valueOf(msg));
    }

    @Override
    public String getLoginWay() {
        return rawConfig().optString("login_way");
    }

    @Override
    public String getAwemeName() {
        return rawConfig().optString("aweme_name");
    }

    @Override
    public IModuleLogger newModuleLogger(String tag) {
        return (key, msg) -> Log.i(tag, key + ": " + msg);
    }

    @Override
    public void reportNow(String scene) {
        Log.i(SECURE_TAG, "reportNow " + scene);
    }

    @Override
    public HttpRetrofit createNewRetrofit(String url) {
        return new HttpRetrofit();
    }

    private JSONObject rawConfig() {
        return config != null && config.rawConfig != null ? config.rawConfig : new JSONObject();
    }

    private static int priorityOf(LogLevel level) {
        if (level == null) {
            return Log.DEBUG;
        }
        switch (level) {
            case INFO:
                return Log.INFO;
            case WARN:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            default:
                return Log.DEBUG;
        }
    }
}
