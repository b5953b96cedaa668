/*
 * Stand-in for the game SDK framework's module lifecycle: each module lists its implementation in
 * META-INF/services, and the host calls onInit once at start.
 */
package com.bytedance.ttgame.framework.module.spi;

import g.base.SubModuleContext;

public interface ModuleLifecycle {
    void onInit(SubModuleContext subModuleContext);
}
