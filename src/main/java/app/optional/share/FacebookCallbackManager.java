/*
 * Process-wide holder for one CallbackManager. FacebookShareHandler's constructor stores it,
 * FacebookActivityResultListener reads it, and a delivered share result clears it.
 */
package app.optional.share;

import com.facebook.CallbackManager;

public class FacebookCallbackManager {

    /**
     * Holder idiom: the instance is created when getInstance first touches this nested class.
     */
    static class SingletonHolder {
        private static FacebookCallbackManager instance = new FacebookCallbackManager();
    }

    private FacebookCallbackManager(){}

    public static FacebookCallbackManager getInstance(){
        return SingletonHolder.instance;
    }

    private CallbackManager callbackManager;

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void clearCallbackManager() {
        callbackManager = null;
    }
}
