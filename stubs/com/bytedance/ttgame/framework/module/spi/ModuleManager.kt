/*
 * Stand-in for the game SDK framework's module manager: the service registry modules look each
 * other up in. The host registers its services; module services come from META-INF/services.
 */
package com.bytedance.ttgame.framework.module.spi

import java.util.ServiceLoader

object ModuleManager {
    private val services = HashMap<Class<*>, Any>()

    /** Registers (or replaces) the implementation of [clazz]. */
    @Synchronized
    fun <T : Any> registerService(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    /**
     * The registered implementation, else the first one ServiceLoader finds (kept, so later calls
     * get the same instance), else null. Re-entrant: a service's static init may look up others.
     */
    @Synchronized
    fun <T : Any> getService(clazz: Class<T>): T? {
        services[clazz]?.let { return clazz.cast(it) }
        val found = ServiceLoader.load(clazz, clazz.classLoader).firstOrNull() ?: return null
        services[clazz] = found
        return found
    }
}
