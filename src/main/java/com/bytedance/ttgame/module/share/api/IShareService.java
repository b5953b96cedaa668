package com.bytedance.ttgame.module.share.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.ttgame.core.SdkConfig;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;

/**
 * The share module's service, as the game sees it.
 */
public interface IShareService {

    /** Called once by the module's lifecycle with the application context and the SDK config. */
    void onInit(Context context, SdkConfig config);

    /** Shows the share panel for the given content. */
    void showPanel(Activity activity, TTPanelContent content);

    /** Shares the model directly through its share type's channel. */
    void share(Activity activity, TTShareModel shareModel);

    /** Whether background sharing is available. */
    boolean shareBehindEnable();

    /** Shares the data, through the panel when showPanel is true, directly otherwise. */
    void shareContent(TTShareData data, boolean showPanel);

    /** Shares the data in the background. */
    void shareContentSilent(TTShareData data, boolean withAnchor);

    /** Shares the model in the background. */
    void shareContentBehind(Activity activity, TTShareModel shareModel, boolean withAnchor);

    /** To be called from the game activity's onActivityResult. */
    void handleShareResultOnActivityResult(int requestCode, int resultCode, Intent data);

    /** To be called from the game activity's onRequestPermissionsResult. */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
