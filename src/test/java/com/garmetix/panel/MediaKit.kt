package com.garmetix.panel

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.canhub.cropper.CropImage
import com.garmetix.AppRule
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A document provider as the system picker hands back: files by name, with their type, name and size. */
class PickedFiles : ContentProvider() {
    override fun onCreate() = true
    private fun file(uri: Uri) = File(RuntimeEnvironment.getApplication().cacheDir, "picked/" + uri.lastPathSegment)
    override fun getType(uri: Uri): String = when (uri.lastPathSegment!!.substringAfterLast('.')) {
        "pdf" -> "application/pdf"; "mp4" -> "video/mp4"; else -> "image/png"
    }
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, file(uri).length())) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
}

private const val AUTHORITY = "com.garmetix.test.picked"

/** A file on the "device" the user can pick: a PDF, an image (png) or a video (mp4) by [name]'s extension. */
fun pickable(name: String, size: Int = 2048): Uri {
    Robolectric.setupContentProvider(PickedFiles::class.java, AUTHORITY)
    val dir = File(RuntimeEnvironment.getApplication().cacheDir, "picked").apply { mkdirs() }
    val head = if (name.endsWith(".pdf")) "%PDF-1.4\n".toByteArray() else byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
    File(dir, name).writeBytes(head + ByteArray(size - head.size) { 'x'.code.toByte() })
    return Uri.parse("content://$AUTHORITY/$name")
}

private fun resumed(): Activity =
    ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).first()

/** The system answers the app's last request for a result (a picker, the cropper) with [data]. */
fun AppRule.answer(data: Intent, ok: Boolean = true) {
    advance()
    val activity = resumed()
    val request = shadowOf(activity).nextStartedActivityForResult ?: error("the app asked for no result")
    shadowOf(activity).receiveResult(request.intent, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
    advance()
}

/** The user picks [uri] in the system picker (photo picker or document picker). */
fun AppRule.pick(uri: Uri) = answer(Intent().setData(uri))

/** The user picks the image [uri] and confirms the cropper unchanged. */
fun AppRule.pickAndCrop(uri: Uri) {
    pick(uri)
    answer(Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(uri, uri, null, FloatArray(8), android.graphics.Rect(), 0, android.graphics.Rect(), 1)))
}
