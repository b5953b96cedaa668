package com.bytedance.ttgame.module.share.api.depend;

import com.bytedance.ttgame.module.share.api.callback.OnTTDownloadListener;

/**
 * File downloads for the share library.
 */
public interface ITTShareDownloadConfig {

    /** Downloads url to fileDir/fileName, reporting to listener. */
    void onDownloadFile(String fileName, String fileDir, String url, OnTTDownloadListener listener);

    /**
     * Takes the same three values as onDownloadFile, and they identify the download to stop.
     */
    void onCancelDownload(String fileName, String fileDir, String url);
}
