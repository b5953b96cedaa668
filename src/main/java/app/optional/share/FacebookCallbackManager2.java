package app.optional.share;

import com.facebook.CallbackManager;

/**
 * Process-wide holder for the CallbackManager of the most recent Messenger share. It is null
 * before the first handler is built and after each result.
 */
public class FacebookCallbackManager2 {

    private CallbackManager callbackManager;

    private FacebookCallbackManager2() {

    }

    /**
     * The holder class creates the singleton lazily and thread-safely on first getInstance.
     */
    static class Holder {
        private static FacebookCallbackManager2 instance = new FacebookCallbackManager2();
    }

    public static FacebookCallbackManager2 getInstance() {
        return Holder.instance;
    }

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
