package com.bytedance.ttgame.module.share.api.callback;

/**
 * Progress of a file download made by an ITTShareDownloadConfig.
 */
public interface OnTTDownloadListener {

    void onStart();

    /** Percent, 0 to 100. */
    void onProgress(int progress);

    void onSuccessed();

    void onFailed(Throwable e);

    void onCanceled();
}
