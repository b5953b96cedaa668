/*
 * Stand-in for the game SDK framework's build flavor check. One setting decides it: the system
 * property "gsdk.flavor", "cn" or "i18n" (default "i18n"; anything but "cn" counts as i18n).
 */
package com.bytedance.ttgame.framework.module.util

private const val FLAVOR_PROPERTY = "gsdk.flavor"

fun isCnFlavor(): Boolean = System.getProperty(FLAVOR_PROPERTY, "i18n").trim().equals("cn", ignoreCase = true)

fun isI18nFlavor(): Boolean = !isCnFlavor()
