package app.optional.share;

import android.content.Context;

import com.bytedance.ttgame.module.share.impl.R;

import app.wrapper.ugsdk.share_base.ActivityResultHandler;
import app.wrapper.ugsdk.share_base.PackageUtils;
import app.wrapper.ugsdk.share_base.ShareChannel;
import app.wrapper.ugsdk.share_base.ShareChannelConfig;

/**
 * Channel config for Kakao; it has no activity-result handler, since results are not tracked.
 */
public class KakaoShareProvider implements ShareChannelConfig {

    public final static String PACKAGE_NAME = "com.kakao.talk";

    private Context mContext;

    public KakaoShareProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public ShareChannel createChannel(Context context) {
        return new KakaoShareChannel(context);
    }

    @Override
    public int getIconId() {
        return R.drawable.share_sdk_share_icon_kakao;
    }

    @Override
    public boolean shouldHide() {
        // The entry is hidden when the app identified by PACKAGE_NAME is not installed.
        return !PackageUtils.isAppInstalled(PACKAGE_NAME);
    }

    @Override
    public String getChannelName() {
        return mContext.getString(R.string.share_sdk_action_kakao_share);
    }

    @Override
    public String getPackageName() {
        return PACKAGE_NAME;
    }

    @Override
    public ActivityResultHandler getActivityResultHandler() {
        return null;
    }
}
