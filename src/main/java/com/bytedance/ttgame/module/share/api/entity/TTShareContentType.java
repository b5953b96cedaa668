package com.bytedance.ttgame.module.share.api.entity;

/**
 * What a share carries. ALL leaves the choice to the channel.
 */
public enum TTShareContentType {
    TEXT,
    H5,
    VIDEO,
    /**
     * FILE, TEXT_IMAGE, MINI_APP and ALL are not among the types TTShareContentModel lists as
     * shared.
     */
    FILE,
    IMAGE,
    TEXT_IMAGE,
    MINI_APP,
    ALL
}
