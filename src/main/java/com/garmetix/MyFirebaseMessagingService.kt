/*
 * Turns incoming push data messages into system notifications and keeps the stored push token
 * current. onMessageReceived checks the payload and builds a tap intent through buildIntent and
 * buildPendingIntent. It then creates the mute or non-mute channel, builds the notification and an
 * optional group summary, and hands both to showNotification. Depending on viewType,
 * showNotification either posts at once or first fetches an image with the injected ImageLoader,
 * posting from Coil's callbacks whether the load succeeds or fails. onNewToken runs separately and
 * writes only to the injected DataStore.
 */
package com.garmetix

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Dimension

import com.garmetix.data.datastore.PublicPreferencesKeys
import com.garmetix.main.MainActivity
import com.garmetix.utils.getMarketIntentForUpdate
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var setting: DataStore<Preferences>

    /**
     * Lazy, so the system service is looked up on first use, after the service has its base
     * context.
     */
    private val notifyManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        if (newToken.isBlank()) return

        // DataStore reads and edits suspend, so the comparison and the write run in a coroutine on
        // IO instead of in the callback.
        CoroutineScope(Dispatchers.IO).launch {
            val oldToken = setting.data.first()[PublicPreferencesKeys.FCM_TOKEN].orEmpty()
            // Writing only on a change means the resend flag is raised once per new token rather
            // than on every callback.
            if (oldToken != newToken) {
                setting.edit { prefs ->
                    prefs[PublicPreferencesKeys.FCM_TOKEN] = newToken
                    prefs[PublicPreferencesKeys.NEED_RESEND_FCM] = true
                }
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        // A message needs both a non-empty notifType and a numeric notifId or it is dropped, and
        // this holds for "Hide" too because that check comes after both.
        val notifType = data["notifType"]?.takeIf { it.isNotEmpty() } ?: return
        val notifId = data["notifId"]?.toIntOrNull() ?: return

        if (notifType == "Hide") {
            // "Hide" removes every notification this app is showing instead of posting one.
            notifyManager.cancelAll()
            return
        }

        // A type with no route and no Update or Link handling gives null here, so nothing is
        // shown.
        val intent = buildIntent(notifType, data) ?: return
        val pendingIntent = buildPendingIntent(intent)

        // Only the exact string "true" counts as mute.
        val isMute = data["mute"] == "true"
        ensureChannelExists(isMute, data["title"])
        val channelId = channelId(isMute)
        val builder = buildNotification(data, isMute, channelId, pendingIntent)
        val summary = buildSummaryIfNeeded(channelId)

        showNotification(data["viewType"], data["image"], data["description"], notifId, builder, summary)
    }

    private fun buildIntent(notifType: String, data: Map<String, String>): Intent? {
        val route = detectRouteByNotifType(notifType, data["referenceId"])
        if (route != null) {
            return Intent(
                Intent.ACTION_VIEW,
                route.toUri(),
                this,
                MainActivity::class.java
            ).apply { flags = Intent.FLAG_ACTIVITY_SINGLE_TOP }
        }
        if (notifType == "Update") {
            // A missing or non-numeric lastVersion drops the notification; "12" passes the check
            // below, while "11" or "9" returns null.
            val lastVersion = data["lastVersion"]?.toIntOrNull() ?: return null
            // Skip when the advertised version is not newer than 11
            if (11 >= lastVersion) return null
            // The store intent comes first, and only when it is null does this fall back to
            // opening externalLink in a browser, as a new task because it is started from a
            // notification rather than an activity.
            return getMarketIntentForUpdate() ?: Intent(Intent.ACTION_VIEW, data["externalLink"]?.toUri()).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        if (notifType == "Link") {
            return Intent(Intent.ACTION_VIEW, data["externalLink"]?.toUri()).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        return null
    }

    private fun buildPendingIntent(intent: Intent): PendingIntent {
        // FLAG_UPDATE_CURRENT makes an existing matching pending intent take this intent's extras,
        // and FLAG_IMMUTABLE keeps the receiving side from altering it.
        return PendingIntent.getActivity(
            this, 200,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun channelId(isMute: Boolean) =
        if (isMute) CHANNEL_SILENT else CHANNEL_NOT_SILENT

    /**
     * This runs on every message with one of only two ids, and Android keeps a channel's sound and
     * vibration from its first creation, so later calls can change things like the name, here the
     * message title.
     */
    private fun ensureChannelExists(isMute: Boolean, title: String?) {
        val channel = NotificationChannel(channelId(isMute), title, NotificationManager.IMPORTANCE_HIGH)
        if (isMute) {
            // Muting is set on the channel and not only on the notification, because the channel's
            // settings decide sound and vibration.
            channel.setSound(null, null)
            channel.enableVibration(false)
        }
        notifyManager.createNotificationChannel(channel)
    }

    private fun buildNotification(data: Map<String, String>, isMute: Boolean, channelId: String, pendingIntent: PendingIntent):
            NotificationCompat.Builder {
        // Silence, sound and group are set here as well as on the channel, so the builder matches
        // the channel where its own settings apply, and GROUP_KEY ties it to the summary.
        return NotificationCompat.Builder(this, channelId)
            .setContentTitle(data["title"])
            .setContentText(data["description"])
            .setSmallIcon(R.drawable.ic_stat_name)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setContentIntent(pendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSilent(isMute)
            .setGroup(GROUP_KEY)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(if (isMute) null else RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
    }

    private fun buildSummaryIfNeeded(channelId: String): NotificationCompat.Builder? {
        // This is checked before the current message is posted, so the first notification stands
        // alone and a summary appears only once another notification from the app is already
        // showing.
        val activeNotifications = notifyManager.activeNotifications
        if (activeNotifications.isEmpty()) return null

        // The summary uses the same GROUP_KEY as the messages and is posted under the fixed
        // GROUP_SUMMARY_ID, so each new summary replaces the last.
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setStyle(NotificationCompat.InboxStyle().setSummaryText("دانرو"))
            .setGroup(GROUP_KEY)
            .setAutoCancel(false)
            .setGroupSummary(true)
    }

    private fun postNotification(
        notifId: Int,
        builder: NotificationCompat.Builder,
        summary: NotificationCompat.Builder?
    ) {
        // The message is posted before its summary.
        notifyManager.notify(notifId, builder.build())
        if (summary != null) {
            notifyManager.notify(GROUP_SUMMARY_ID, summary.build())
        }
    }

    private fun loadImage(
        url: String?,
        notifId: Int,
        builder: NotificationCompat.Builder,
        summary: NotificationCompat.Builder?,
        width: Int,
        height: Int,
        onBitmap: (bitmap: Bitmap) -> Unit,
    ) {
        // Coil loads in the background, and the notification is posted from either callback, so a
        // failed download still shows the text-only notification. onBitmap changes the builder
        // before it is built.
        val request = ImageRequest.Builder(this)
            .data(url)
            .size(width, height)
            .target(
                onStart = {},
                onSuccess = { result ->
                    onBitmap((result as BitmapDrawable).bitmap)
                    postNotification(notifId, builder, summary)
                },
                onError = { postNotification(notifId, builder, summary) },
            ).build()

        imageLoader.enqueue(request)
    }

    private fun showNotification(
        viewType: String?,
        imageUrl: String?,
        desc: String?,
        notifId: Int,
        builder: NotificationCompat.Builder,
        summary: NotificationCompat.Builder?,
    ) {
        // Any other viewType, or none at all, posts nothing.
        when (viewType) {
            "titleOnly" -> postNotification(notifId, builder, summary)
            "normal" -> {
                // Small fetch sizes are used because the image serves as the large icon;
                // "largeText" also expands the description.
                loadImage(imageUrl, notifId, builder, summary, 100, 80) {
                    builder.setLargeIcon(it)
                }
            }

            "largeText" -> {
                loadImage(imageUrl, notifId, builder, summary, 90, 60) {
                    builder.setLargeIcon(it)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(desc))
                }
            }

            "largeImage" -> {
                // Width is capped at 512 pixels and height is left undefined for Coil to resolve,
                // since the picture is shown expanded rather than as an icon.
                val request = ImageRequest.Builder(this)
                    .data(imageUrl)
                    .size(Dimension(512), Dimension.Undefined)
                    .target(
                        onStart = {},
                        onSuccess = { result ->
                            val bitmap = (result as BitmapDrawable).bitmap
                            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                            postNotification(notifId, builder, summary)
                        },
                        onError = { postNotification(notifId, builder, summary) },
                    ).build()
                imageLoader.enqueue(request)
            }
        }
    }
}
