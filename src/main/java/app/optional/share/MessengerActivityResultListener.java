/*
 * Forwards each activity result to the CallbackManager currently held by the
 * MessengerCallbackManager singleton, and drops the result when none is set, as after a share has
 * finished.
 */
package app.optional.share;

import android.content.Intent;

import com.facebook.CallbackManager;

import app.wrapper.ugsdk.share_base.ActivityResultListener;

public class MessengerActivityResultListener implements ActivityResultListener {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallbackManager callbackManager = MessengerCallbackManager.getInstance().getCallbackManager();
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
