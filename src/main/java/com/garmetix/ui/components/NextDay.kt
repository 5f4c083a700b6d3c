/*
 * Immutable value holding three integers, gy, gm and gd, with value-based equality.
 */
package com.garmetix.ui.components

internal data class NextDay(val gy: Int, val gm: Int, val gd: Int)
