package com.garmetix.analytics

import com.garmetix.BuildConfig

/**
 * Single source of truth for whether analytics collection is active on this device.
 *
 * By default `BuildConfig.ANALYTICS_ENABLED` decides. This object also holds a
 * local override that, if non-null, takes precedence over that default.
 */
object AnalyticsConfig {

    // Local override: null = follow the build default, false forces off,
    // true forces on. Changed only by editing this line.
    private val FORCE_OVERRIDE: Boolean? = null

    fun isEnabled(): Boolean {
        // A non-null override returns here, so the build flag is read only when the override is
        // null.
        FORCE_OVERRIDE?.let { return it }
        return BuildConfig.ANALYTICS_ENABLED
    }
}
