/*
 * Exposes the notification permission check bound to the application context, so callers need no
 * Context of their own.
 */
package com.garmetix

import android.content.Context

import com.garmetix.utils.hasNotificationPermission

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PermissionManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun hasNotificationPermission() = context.hasNotificationPermission()
}
