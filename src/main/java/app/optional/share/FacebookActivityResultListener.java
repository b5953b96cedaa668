/*
 * Forwards activity results to the CallbackManager held by the FacebookCallbackManager singleton,
 * so a ShareDialog opened by FacebookShareHandler can deliver its outcome.
 */
package app.optional.share;

import android.content.Intent;

import com.facebook.CallbackManager;

import app.wrapper.ugsdk.share_base.ActivityResultListener;

public class FacebookActivityResultListener implements ActivityResultListener {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = FacebookCallbackManager.getInstance().getCallbackManager();
        // The manager is null once a share result has cleared the holder, and such activity
        // results are ignored.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
