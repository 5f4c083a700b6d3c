/*
 * Preference keys for code that shares this DataStore: a stored token string and a boolean flag
 * asking that it be resent.
 */
package com.garmetix.data.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object PublicPreferencesKeys {
    val FCM_TOKEN = stringPreferencesKey("FCM_TOKEN")
    val NEED_RESEND_FCM = booleanPreferencesKey("NEED_RESEND_FCM")
}
