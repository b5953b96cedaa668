/*
 * On module init, stores the submodule context in a static field and passes its application and
 * config to the registered share service.
 */
package com.bytedance.ttgame.module.share

import com.bytedance.ttgame.framework.module.spi.ModuleLifecycle
import com.bytedance.ttgame.framework.module.spi.ModuleManager
import com.bytedance.ttgame.module.share.api.IShareService
import g.base.SubModuleContext
import kotlin.jvm.JvmField

class Lifecycle : ModuleLifecycle {

    override fun onInit(subModuleContext: SubModuleContext) {
        // Set before the service's onInit, so moduleContext is already filled while that call
        // runs.
        moduleContext = subModuleContext
        // The cast expects the registered IShareService to be a ShareService; any other
        // implementation makes it throw ClassCastException.
        val service = ModuleManager.getService(IShareService::class.java) as ShareService
        service.onInit(subModuleContext.application, subModuleContext.config)
    }

    companion object {
        @JvmField
        var moduleContext: SubModuleContext? = null
    }
}
