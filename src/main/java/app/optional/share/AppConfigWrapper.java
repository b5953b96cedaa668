/*
 * Adapts an ITTShareAppConfig to the m interface by forwarding each call to it. With no wrapped
 * config the getters return null and a(Context, String) does nothing.
 */
package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.api.depend.ITTShareAppConfig;

import g.wrapper.ugsdk.share_base.m;

import org.json.JSONObject;

public class AppConfigWrapper implements m {

    private ITTShareAppConfig appConfig;

    public AppConfigWrapper(ITTShareAppConfig appConfig) {
        if (appConfig != null) {
            this.appConfig = appConfig;
        }
    }

    /**
     * Returns null, not the empty string AppConfig uses, when no config is wrapped.
     */
    public String a() {
        return appConfig != null ? appConfig.getAppId() : null;
    }

    @Override
    public String b() {
        return appConfig != null ? appConfig.getDeviceId() : null;
    }

    @Override
    public JSONObject c() {
        return appConfig != null ? appConfig.getExtraConfig() : null;
    }

    @Override
    public void a(Context context, String url) {
        if (appConfig != null) {
            appConfig.openPage(context, url);
        }
    }
}
