/*
 * Outcome of a location lookup: either a Location or an error message.
 */
package com.garmetix.utils

import android.location.Location

sealed class UserLocationResult {
    data class Success(val location: Location) : UserLocationResult()
    data class Error(val message: String) : UserLocationResult()
}
