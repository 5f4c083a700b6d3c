/*
 * Sends a value's string form to Android's debug log, fixed tag.
 */
package com.garmetix.utils

import android.util.Log

fun logger(log: Any?) {
    Log.d("testt", log.toString())
}
