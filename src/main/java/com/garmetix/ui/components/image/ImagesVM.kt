/*
 * Shares and saves remote images, shares video links, and reports download progress through
 * notifications and toasts. Sharing and downloading both fetch the image through the injected Coil
 * ImageLoader as a full-resolution software bitmap. Sharing writes it to a cache file exposed
 * through FileProvider; downloading stores it in the public Pictures collection. Separate mutexes
 * queue repeated share taps and repeated download taps, so each runs after the previous one
 * finishes. Failures inside the share and save steps are caught and reported with a toast instead
 * of being thrown.
 */
package com.garmetix.ui.components.image

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import coil.ImageLoader

import com.garmetix.R
import com.garmetix.utils.hasNotificationPermission

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

private const val DOWNLOAD_SUBDIR = "Garmetix"
private const val DOWNLOAD_CHANNEL_ID = "image_downloads"
/**
 * The downloading and result notifications use the same ID, so the result replaces the ongoing
 * progress notification instead of adding a second one.
 */
private const val DOWNLOAD_NOTIFICATION_ID = 5001

@HiltViewModel
class ImagesVM @Inject constructor(
    @ApplicationContext private val app: Context,
    private val imageLoader: ImageLoader
) : ViewModel() {
    /**
     * Serializes shareImage calls, so a second tap waits until the first share has written its
     * file and opened the chooser.
     */
    private val shareMutex = Mutex()

    fun shareImage(url: String) {
        viewModelScope.launch {
            shareMutex.withLock {
                runCatching {
                    val file = withContext(Dispatchers.IO) {
                        // Hardware bitmaps are turned off so the pixels can be read back and
                        // compressed, and ORIGINAL size loads the full source resolution instead
                        // of a view-sized copy.
                        val req = coil.request.ImageRequest.Builder(app)
                            .data(url)
                            .allowHardware(false)
                            .size(coil.size.Size.ORIGINAL)
                            .build()
                        val result = imageLoader.execute(req)
                        // A missing drawable becomes an exception here, which runCatching turns
                        // into the failure toast.
                        val drawable = result.drawable ?: error("No drawable")
                        val bmp = drawable.toBitmap()
                        val fileName = fileNameFromUrl()
                        writeBitmapToCacheIO(bmp, fileName)
                    }

                    // The authority must match a FileProvider declared in the manifest; otherwise
                    // getUriForFile throws and the failure toast is shown.
                    val uri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", file)
                    val share = Intent(Intent.ACTION_SEND).apply {
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // Lets the app the user picks read the content URI without holding any
                        // storage permission.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    // NEW_TASK is required because the chooser is started from the application
                    // context, not from an activity.
                    app.startActivity(
                        Intent.createChooser(share, "اشتراک تصویر").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }.onFailure {
                    Toast.makeText(app, "اشتراک‌گذاری تصویر ناموفق بود", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Keeps a name that already ends in .png, .jpg or .jpeg and appends .jpg to any other name, so
     * "photo" becomes "photo.jpg" and "a.PNG" is kept and written as PNG. Every non-PNG name is
     * written as JPEG at quality 95, and the file replaces any earlier file with the same name in
     * share_images.
     */
    private suspend fun writeBitmapToCacheIO(bmp: Bitmap, rawName: String): File =
        withContext(Dispatchers.IO) {
            val dir = File(app.cacheDir, "share_images").apply { if (!exists()) mkdirs() }
            val name = if (rawName.endsWith(".png", ignoreCase = true) ||
                rawName.endsWith(".jpg", ignoreCase = true) ||
                rawName.endsWith(".jpeg", ignoreCase = true)
            ) rawName else "$rawName.jpg"
            val file = File(dir, name)
            FileOutputStream(file).use { out ->
                if (name.endsWith(".png", true)) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                } else {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 95, out)
                }
                out.flush()
            }
            file
        }

    /**
     * Shares the URL as plain text instead of downloading the video. It takes no mutex, so each
     * repeated tap opens its own chooser.
     */
    fun shareVideoLink(url: String) {
        viewModelScope.launch {
            runCatching {
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                }
                app.startActivity(
                    Intent.createChooser(send, "اشتراک ویدیو").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }.onFailure {
                Toast.makeText(app, "اشتراک‌گذاری ویدیو ناموفق بود", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the name only from the current local time, to the second, so two calls within the
     * same second produce the same name.
     */
    private fun fileNameFromUrl(): String {
        val ts = java.text.SimpleDateFormat("yyyy-MM-dd_HH-mm_ss", Locale.getDefault())
            .format(java.util.Calendar.getInstance().time)
        return "$ts.jpg"
    }
    private val downloadMutex = Mutex()

    /**
     * Set to true when a download takes the lock and cleared when its save attempt ends; a queued
     * download sets it again once it gets the lock.
     */
    private val _isDownloading = MutableStateFlow(false)
    val isDownloading = _isDownloading.asStateFlow()

    fun downloadImage(url: String) {
        viewModelScope.launch {
            downloadMutex.withLock {
                _isDownloading.value = true
                Toast.makeText(app, "دانلود تصویر شروع شد", Toast.LENGTH_SHORT).show()

                showDownloadingNotification()

                // Any exception while saving counts as a failed download, so the flag is cleared
                // and a result is shown even when saving throws.
                val ok = runCatching {
                    val fileName = fileNameFromUrl()
                    saveImageToGallery(url, fileName)
                }.getOrElse { false }

                _isDownloading.value = false
                showDownloadResultNotification(ok)

                val toast = if (ok) "دانلود تصویر با موفقیت انجام شد" else "دانلود تصویر ناموفق بود"
                Toast.makeText(app, toast, Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Returns false when the loaded image has no drawable, the MediaStore insert or its stream
     * fails, compression fails, or the pre-Q storage permission is missing.
     */
    private suspend fun saveImageToGallery(url: String, fileName: String): Boolean {
        return withContext(Dispatchers.IO) {
            val req = coil.request.ImageRequest.Builder(app)
                .data(url)
                .allowHardware(false)
                .size(coil.size.Size.ORIGINAL)
                .build()
            val res = imageLoader.execute(req)
            val bmp = res.drawable?.toBitmap() ?: return@withContext false

            return@withContext if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = app.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/$DOWNLOAD_SUBDIR")
                    // IS_PENDING hides the new entry from other apps until the write finishes.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return@withContext false
                val written = resolver.openOutputStream(uri)?.use { out ->
                    bmp.compress(Bitmap.CompressFormat.JPEG, 95, out)
                } ?: false
                if (!written) {
                    // Removes the empty pending row, so a failed write leaves no broken gallery
                    // entry.
                    resolver.delete(uri, null, null)
                    return@withContext false
                }
                // After clear, the update changes only IS_PENDING. This runs only after the
                // write succeeded.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
                written
            } else {
                val granted = ContextCompat.checkSelfPermission(
                    app, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                // Below Android 10, writing to the shared Pictures directory needs
                // WRITE_EXTERNAL_STORAGE; without it the save ends as a failure.
                if (!granted) return@withContext false

                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DOWNLOAD_SUBDIR)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, fileName)
                val written = FileOutputStream(file).use { out ->
                    bmp.compress(Bitmap.CompressFormat.JPEG, 95, out)
                }
                if (!written) {
                    file.delete()
                    return@withContext false
                }
                // Asks the media scanner to index the new file so that gallery apps show it.
                MediaScannerConnection.scanFile(app, arrayOf(file.absolutePath), null, null)
                true
            }
        }
    }
    data class MediaItemUi(
        val coverUrl: String,
        val videoUrl: String? // null اگر فقط عکس است
    )

    /**
     * Looked up on first use; later notifications reuse the same instance.
     */
    private val notificationManager: NotificationManager by lazy {
        app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Creating a channel whose ID already exists does not add a second channel, so calling this on
     * every download is harmless.
     */
    private fun ensureDownloadChannel() {
        val channel = NotificationChannel(
            DOWNLOAD_CHANNEL_ID,
            "دانلود تصاویر",
            NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

    private fun showDownloadingNotification() {
        if (!app.hasNotificationPermission()) return
        ensureDownloadChannel()

        val notif = NotificationCompat.Builder(app, DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle("در حال دانلود تصویر")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(0, 0, true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        NotificationManagerCompat.from(app).notify(DOWNLOAD_NOTIFICATION_ID, notif)
    }

    /**
     * Does not create the channel itself; it relies on showDownloadingNotification having created
     * it earlier in the same download. Auto-cancel lets a tap dismiss the notification.
     */
    private fun showDownloadResultNotification(success: Boolean) {
        if (!app.hasNotificationPermission()) return

        val notif = NotificationCompat.Builder(app, DOWNLOAD_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(if (success) "دانلود تصویر کامل شد" else "دانلود تصویر ناموفق بود")
            .setOngoing(false)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()

        NotificationManagerCompat.from(app).notify(DOWNLOAD_NOTIFICATION_ID, notif)
    }

}
