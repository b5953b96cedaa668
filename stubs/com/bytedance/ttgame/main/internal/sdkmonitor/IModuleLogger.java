/*
 * Stand-in for the game SDK framework's per-module logger.
 */
package com.bytedance.ttgame.main.internal.sdkmonitor;

public interface IModuleLogger {
    void i(String key, String msg);
}
