/*
 * Gives the share module its app and key configuration from one ShareConfig. Each getter builds a
 * new AppConfig or KeyConfig over the same ShareConfig reference.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.depend.ITTShareAppConfig;
import com.bytedance.ttgame.module.share.api.depend.ITTShareConfig;
import com.bytedance.ttgame.module.share.api.depend.ITTShareKeyConfig;

public class ShareConfigImpl implements ITTShareConfig {
    private ShareConfig appInfo;

    public ShareConfigImpl(ShareConfig appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public ITTShareAppConfig getAppConfig() {
        return new AppConfig(appInfo);
    }

    @Override
    public ITTShareKeyConfig getKeyConfig() {
        return new KeyConfig(appInfo);
    }
}
