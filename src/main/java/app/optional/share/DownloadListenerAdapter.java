/*
 * Turns OnTTDownloadListener calls into calls on the g_2 listener: onStart to a(), onProgress to
 * a(int), onSuccessed to b(), onFailed to a(Throwable) and onCanceled to c(). A null listener
 * drops every call.
 */
package app.optional.share;

import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;

import g.wrapper.ugsdk.share_base.g_2;

public class DownloadListenerAdapter implements OnTTDownloadListener {

    private g_2 listener;

    public DownloadListenerAdapter(g_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) {
            listener.a(progress);
        }
    }

    @Override
    public void onSuccessed() {
        if (listener != null) {
            listener.b();
        }
    }

    @Override
    public void onFailed(Throwable e) {
        if (listener != null) {
            listener.a(e);
        }
    }

    @Override
    public void onCanceled() {
        if (listener != null) {
            listener.c();
        }
    }
}
