package com.bytedance.ttgame.module.share.api.entity;

/**
 * The states of a media download made for a share.
 */
public enum TTShareDownloadStatus {
    /**
     * START is reported before the download's outcome, as in the test's START then SUCCESS.
     */
    START,
    SUCCESS,
    FAILED,
    CANCELED
}
