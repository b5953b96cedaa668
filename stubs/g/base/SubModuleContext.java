/*
 * Stand-in for the game SDK framework's per-module init context: the application and SDK config
 * the host hands to ModuleLifecycle.onInit.
 */
package g.base;

import android.app.Application;

import com.bytedance.ttgame.core.SdkConfig;

public class SubModuleContext {
    private final Application application;
    private final SdkConfig config;

    public SubModuleContext(Application application, SdkConfig config) {
        this.application = application;
        this.config = config;
    }

    public Application getApplication() {
        return application;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
