/*
 * Holds one process-wide CallbackManager slot, created on first use through the holder idiom. A
 * share handler fills the slot when it is built and clears it once its result is delivered, so the
 * activity-result listener can find it.
 */
package app.optional.share;

import com.facebook.CallbackManager;

public class MessengerCallbackManager {

    private CallbackManager callbackManager;

    private MessengerCallbackManager() {

    }

    static class Holder {
        private static MessengerCallbackManager instance = new MessengerCallbackManager();
    }

    public static MessengerCallbackManager getInstance() {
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
