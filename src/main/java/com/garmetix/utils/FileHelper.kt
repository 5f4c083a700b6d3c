/*
 * Checks and packages content Uris picked by the user for upload. Size checks read the provider's
 * reported size and report through onOk or onError callbacks. The multipart builders copy the
 * content into a cache temp file first, so the request body reads from a local file. MIME helpers
 * map URLs and Uris to the kinds handled here.
 */
package com.garmetix.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun handleFinalUri(
    context: Context,
    uri: Uri,
    maxFileSizeBytes: Long,
    onOk: (Uri) -> Unit,
    onError: (String) -> Unit
) {
    val size = getFileSize(context, uri)
    // A size the provider does not report (null) is let through; only a known size above the limit
    // is rejected.
    if (size != null && size > maxFileSizeBytes) {
        // The limit is shown in kilobytes by integer division, e.g. 2_097_152 bytes shows as 2048.
        onError("حجم فایل نباید بیشتر از ${maxFileSizeBytes / 1024} کیلوبایت باشد.")
        return
    }
    onOk(uri)
}

/**
 * Returns null when the query gives no cursor, the SIZE column is absent, there is no row, or the
 * value is null.
 */
private fun getFileSize(context: Context, uri: Uri): Long? {
    val cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
    return cursor?.use {
        val index = it.getColumnIndex(OpenableColumns.SIZE)
        if (index != -1 && it.moveToFirst()) {
            if (it.isNull(index)) null else it.getLong(index)
        } else null
    }
}


fun Uri.toMultipart(context: Context, fieldName: String): MultipartBody.Part? {
    val resolver = context.contentResolver
    // A Uri whose type the resolver cannot report is refused before any copying.
    resolver.getType(this) ?: return null

    val name = queryFileName(resolver)?.takeIf { it.isNotBlank() }
        ?: "file_${System.currentTimeMillis()}.pdf"

    val cacheDir = context.cacheDir
    val tempFile = try {
        File.createTempFile("upload_", ".pdf", cacheDir)
    } catch (_: Exception) {
        return null
    }

    // کپی فایل و بررسی موفقیت
    val copied = try {
        resolver.openInputStream(this)?.use { input ->
            tempFile.outputStream().use { output ->
                val buffer = ByteArray(16384)
                var read: Int
                while (input.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
            true
        } ?: false
    } catch (_: Exception) {
        false
    }

    // A failed copy, a missing stream or an empty file all remove the temp file and return null.
    if (!copied || tempFile.length() == 0L) {
        tempFile.delete()
        return null
    }

    // Reads the first four bytes to compare with the PDF signature; a short read or a read error
    // cannot match, so the file is rejected.
    val header = try {
        FileInputStream(tempFile).use {
            val buf = ByteArray(4)
            it.read(buf)
            String(buf, Charsets.UTF_8)
        }
    } catch (_: Exception) { "" }

    val isPdf = header == "%PDF"

    if (!isPdf) {
        tempFile.delete()
        return null
    }

    val requestBody = tempFile.asRequestBody("application/pdf".toMediaType())
    return MultipartBody.Part.createFormData(
        name = fieldName,
        filename = name,
        body = requestBody
    )
}

fun Uri.toImageMultipart(context: Context, fieldName: String): MultipartBody.Part? {
    val resolver = context.contentResolver

    // Falls back to a generic image type when the provider reports none.
    val mimeType = resolver.getType(this) ?: "image/*"

    val name = queryFileName(resolver)?.takeIf { it.isNotBlank() }
        ?: "image_${System.currentTimeMillis()}.jpg"

    val tempFile = try {
        File.createTempFile("upload_", ".jpg", context.cacheDir)
    } catch (_: Exception) { return null }

    val copied = try {
        resolver.openInputStream(this)?.use { input ->
            tempFile.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    } catch (_: Exception) {
        tempFile.delete()
        return null
    }

    // copyTo returns the byte count, so null here means the input stream could not be opened.
    if (copied == null || !tempFile.exists() || tempFile.length() == 0L) {
        tempFile.delete()
        return null
    }

    val body = try {
        tempFile.asRequestBody(mimeType.toMediaTypeOrNull())
    } catch (_: Exception) {
        tempFile.delete()
        return null
    }

    return MultipartBody.Part.createFormData(fieldName, name, body)
}

fun Uri.queryFileName(resolver: ContentResolver): String? {
    return try {
        resolver.query(this, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Only the first row's display name is used; any query error yields null through the
            // catch.
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (_: Exception) { null }
}


fun handlePdfFile(context: Context, uri: Uri, maxFileSizeBytes: Long, onOk: (Uri) -> Unit, onError: (String) -> Unit) {
    try {
        val inputStream = context.contentResolver.openInputStream(uri)
        // The stream is opened only to confirm the Uri is readable; if it comes back null, the
        // size check is skipped and onOk still runs.
        inputStream?.use { stream ->
            val fileSize = context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                cursor.moveToFirst()
                cursor.getLong(sizeIndex)
            } ?: 0L

            if (fileSize > maxFileSizeBytes) {
                // The limit is shown in whole megabytes, e.g. 5_242_880 bytes shows as 5.
                onError("حجم فایل نباید بیشتر از ${(maxFileSizeBytes / 1_048_576.0).toInt()} مگابایت باشد")
                // use is inline, so this return leaves handlePdfFile itself and onOk is not
                // called.
                return
            }
        }
        onOk(uri)
    } catch (e: Exception) {
        onError("خطا در پردازش فایل PDF: ${e.message}")
    }
}


fun getMimeTypeFromUrl(url: String): String? {
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)?.let { mime ->
        when {
            mime == "application/pdf" -> "application/pdf"
            mime.startsWith("image/") -> "image/*"
            else -> null
        }
    }
}

fun Uri.isVideo(context: Context): Boolean {
    val mimeType = context.contentResolver.getType(this)
    // A Uri with no reported type counts as not a video.
    return mimeType?.startsWith("video/") == true
}
