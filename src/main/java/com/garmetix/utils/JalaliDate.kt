/*
 * Holds a year, month and day as three plain integers.
 */
package com.garmetix.utils

data class JalaliDate(val jy: Int, val jm: Int, val jd: Int)
