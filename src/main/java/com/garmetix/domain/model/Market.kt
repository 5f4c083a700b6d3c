/*
 * Holds a build type, force-update setting, last version number and URL.
 */
package com.garmetix.domain.model

data class Market(
    val buildType: String,
    val forceUpdate: ForceUpdate,
    val lastVersion: Int,
    val url: String
)
