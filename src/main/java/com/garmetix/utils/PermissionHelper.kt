/*
 * Reports whether the app may show notifications.
 */
package com.garmetix.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

fun Context.hasNotificationPermission(): Boolean {
    val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

    // From API 33 on, the POST_NOTIFICATIONS grant is also required. Before that, the notification
    // switch alone decides.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        notificationsEnabled && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        notificationsEnabled
    }
}
