/*
 * Supplies the share module with app-level settings: the device id from the main internal service,
 * the app id from a ShareConfig, a URL opener and a fixed JSON of feature flags. Each getter reads
 * its source when called, so later changes to the ShareConfig's appId field are seen.
 */
package app.optional.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.framework.module.spi.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.module.share.api.depend.ITTShareAppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig extends ITTShareAppConfig {
    /**
     * May be null; getAppId then returns an empty string instead of throwing.
     */
    private ShareConfig appInfo;

    public AppConfig(ShareConfig appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public String getDeviceId() {
        // The service is looked up on every call; nothing is cached here.
        return ModuleManager.INSTANCE.getService(IMainInternalService.class).getDeviceId();
    }

    @Override
    public String getAppId() {
        return appInfo != null ? appInfo.appId : "";
    }

    @Override
    public void openPage(Context context, String url) {
        // A null context or a null or empty url makes this a silent no-op; otherwise the url is
        // parsed as given and opened with ACTION_VIEW.
        if (context != null && !TextUtils.isEmpty(url)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    @Override
    public JSONObject getExtraConfig() {
        // A new object is built on each call, so a caller may modify it freely. If a put throws,
        // the trace is printed and the keys added before it are still returned.
        JSONObject object = new JSONObject();
        try {
            //是否支持token分享
            object.put("enable_token", false);
            object.put("enable_get_share_info", true);
            //是否支持弹窗点击取消下载
            object.put("enable_download_dialog_cancel", true);
            //是否点击空白区域取消弹窗
            object.put("enable_download_dialog_cancel_touch_outside", false);
            //是否支持水印
            object.put("enable_hidden_watermark", true);
            object.put("check_album_image_num", 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
