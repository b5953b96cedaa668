/*
 * Lets the game hear what happens during a share: the final result, permission steps and media
 * download states. EmptyShareEventCallBack has empty bodies for all three, so a game subclasses it
 * and overrides only the events it needs.
 */
package com.bytedance.ttgame.module.share.api.callback;

import com.bytedance.ttgame.module.share.api.entity.TTShareDownloadStatus;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.entity.TTSharePermissionType;
import com.bytedance.ttgame.module.share.api.entity.TTShareResult;

/**
 * The game's listener for what happens during a share.
 */
public interface TTShareEventCallback {

    /**
     * TTShareResult.errorCode is 10000 on success.
     */
    void onShareResultEvent(TTShareResult shareResult);

    /**
     * type is SHOW, DENIED or GRANTED, and shareModel is the share the permission was asked for.
     */
    void onPermissionGrantedEvent(TTSharePermissionType type, TTShareModel shareModel, String aid);

    /**
     * status is START, SUCCESS, FAILED or CANCELED.
     */
    void onDownloadEvent(TTShareDownloadStatus status, String resValue, TTShareModel shareModel);

    /**
     * Does nothing; extend it to handle only some events.
     */
    public static class EmptyShareEventCallBack implements TTShareEventCallback {

        /**
         * Each override here is empty, so an event the game does not override is dropped.
         */
        @Override
        public void onShareResultEvent(TTShareResult shareResult) {
        }

        @Override
        public void onPermissionGrantedEvent(TTSharePermissionType type, TTShareModel shareModel, String aid) {
        }

        @Override
        public void onDownloadEvent(TTShareDownloadStatus status, String resValue, TTShareModel shareModel) {
        }
    }
}
