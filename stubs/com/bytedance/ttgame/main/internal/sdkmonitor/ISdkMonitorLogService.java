/*
 * Stand-in for the game SDK framework's monitor log service: hands out a logger per module tag.
 */
package com.bytedance.ttgame.main.internal.sdkmonitor;

public interface ISdkMonitorLogService {
    IModuleLogger newModuleLogger(String tag);
}
