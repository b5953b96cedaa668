package com.bytedance.ttgame.module.share.api.entity;

/**
 * A Douyin anchor attached to a share. The module passes it along without reading it.
 */
public class TTDYAnchorAppInfo {
}
