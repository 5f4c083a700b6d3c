/*
 * Wraps one time value kept as a UTC string.
 */
package com.garmetix.ui.reserve

data class PartnerTime(val timeUtc: String)
