/*
 * Maps three RemoteConfig keys to fallback values; the two hour-based keys share
 * defaultPeriodHours, so changing that constant moves both.
 */
package com.ss.common

import app.remoteconfig.RemoteConfig

object RemoteConfigDefaults {

    /**
     * The bundled defaults, read for keys that the fetched config lacks.
     */
    val remote_config_defaults: Map<String, Any> = mapOf(
        RemoteConfig.removeAdPeriodHour to RemoteConfig.defaultPeriodHours,
        RemoteConfig.alarmGapInHours to RemoteConfig.defaultPeriodHours,
        RemoteConfig.countToLockWidget to RemoteConfig.defaultCount,
    )
}
