/*
 * Stand-in for the game SDK's region helper. The region is a setting: the system property
 * "gsdk.region" ("america" selects the America region).
 */
package com.bytedance.ttgame.sdk.module.utils;

public final class I18nUtils {
    private I18nUtils() {
    }

    public static boolean isAmerica() {
        return "america".equalsIgnoreCase(System.getProperty("gsdk.region", "").trim());
    }
}
