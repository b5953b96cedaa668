package com.bytedance.ttgame.module.share.api.entity;

/**
 * The steps of a permission request made for a share.
 */
public enum TTSharePermissionType {
    /**
     * In the permission test, SHOW comes first, then DENIED or GRANTED for the same permission.
     */
    SHOW,
    DENIED,
    GRANTED
}
