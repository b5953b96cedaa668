/*
 * Mutable holder for the Douyin extras of a video share. It keeps the hashtag list and the two
 * info objects as the references it was given.
 */
package com.bytedance.ttgame.module.share.api.entity;

import java.util.ArrayList;

/**
 * Douyin extras of a video share: hashtags, micro app and anchor.
 */
public class TTShareDouYinExtendModel {
    private ArrayList<String> hashTag;
    private TTDYMicroAppInfo dyMicroAppInfo;
    private TTDYAnchorAppInfo dyAnchorAppInfo;

    /**
     * Returns the stored list itself, so changes the caller makes show up in the model.
     */
    public ArrayList<String> getHashTag() {
        return hashTag;
    }

    /**
     * Stores the given list reference and does not copy it.
     */
    public void setHashTag(ArrayList<String> hashTag) {
        this.hashTag = hashTag;
    }

    public TTDYMicroAppInfo getDyMicroAppInfo() {
        return dyMicroAppInfo;
    }

    public void setDyMicroAppInfo(TTDYMicroAppInfo dyMicroAppInfo) {
        this.dyMicroAppInfo = dyMicroAppInfo;
    }

    public TTDYAnchorAppInfo getDyAnchorAppInfo() {
        return dyAnchorAppInfo;
    }

    public void setDyAnchorAppInfo(TTDYAnchorAppInfo dyAnchorAppInfo) {
        this.dyAnchorAppInfo = dyAnchorAppInfo;
    }
}
