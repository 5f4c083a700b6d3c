/*
 * Lets a Compose screen pick several images or videos, drop any whose reported size exceeds a
 * limit, and, in one variant, crop each kept image one after another before handing back the list.
 * Each composable registers activity-result launchers and returns a lambda that opens the picker,
 * so the lambda must be called after composition. Picker callbacks pass their URIs through
 * filterBySize, which asks getFileSize for each one. The crop variant keeps a queue in Compose
 * state: the picker callback launches the first crop, and later crops are launched by a
 * LaunchedEffect whenever the crop result handler advances the index.
 */
package com.garmetix.utils

import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * Returns a launcher for the system photo picker limited to maxItems images or videos. onResult
 * receives the kept URIs plus an optional message describing dropped files.
 */
@Composable
fun rememberMultipleMediaPickerHelper(
    maxItems: Int = 10,
    maxFileSizeBytes: Long = 30L * 1024L * 1024L, // 30 MB
    onResult: (List<Uri>, String?) -> Unit
): () -> Unit {
    val context = LocalContext.current

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(maxItems)
    ) { uris ->
        if (uris.isEmpty()) {
            // An empty list comes back when the user dismisses the picker, so it is reported
            // without an error.
            onResult(emptyList(), null)
        } else {
            val filtered = filterBySize(context, uris, maxFileSizeBytes)

            if (filtered.accepted.isNotEmpty()) {
                // Some files were kept, so the partial-drop message, if any, is passed along with
                // them.
                onResult(filtered.accepted, filtered.error)
            } else {
                onResult(emptyList(), filtered.error ?: "فایلی انتخاب نشد.")
            }
        }
    }

    val pickImages: () -> Unit = {
        launcher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageAndVideo
            )
        )
    }

    return pickImages
}

/**
 * Same flow as the photo-picker version, but through GetMultipleContents, which sets no item
 * count.
 */
@Composable
fun rememberMultipleMediaPickerHelperLegacy(
    maxFileSizeBytes: Long = 30L * 1024L * 1024L, // 30 MB
    onResult: (List<Uri>, String?) -> Unit
): () -> Unit {
    val context = LocalContext.current

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        if (uris.isEmpty()) {
            onResult(emptyList(), null)
        } else {
            val filtered = filterBySize(context, uris, maxFileSizeBytes)

            if (filtered.accepted.isNotEmpty()) {
                onResult(filtered.accepted, filtered.error)
            } else {
                onResult(emptyList(), filtered.error ?: "فایلی انتخاب نشد.")
            }
        }
    }

    val pickFiles: () -> Unit = {
        launcher.launch("*/*")
    }

    return pickFiles
}

// انتخاب و کراپ تک به تک
@Composable
fun rememberMultipleMediaWithCropHelper(
    maxItems: Int = 10,
    maxFileSizeBytes: Long = 30L * 1024L * 1024L, // 30 MB
    cropAspectRatio: Float = 16f / 9f, // نسبت ابعاد کراپ (مثلاً 16:9)
    onAllCropsCompleted: (List<Uri>, String?) -> Unit
): () -> Unit {
    val context = LocalContext.current

    // State برای مدیریت صف فایل‌ها و کراپ
    val queueState = remember { mutableStateOf(CropQueueState()) }

    // Remembers a factory, so each crop launch gets a fresh CropImageOptions. The ratio is scaled
    // by 100 and truncated; for example, 16/9 gives 177 by 100.
    val baseCropOptions = remember {
        {
            CropImageOptions(
                showCropLabel = false,
                fixAspectRatio = true,
                aspectRatioX = (cropAspectRatio * 100).toInt(), // عرض
                aspectRatioY = 100,                             // ارتفاع
                activityMenuIconColor = Color.WHITE,
                cropMenuCropButtonTitle = "تایید",
                toolbarColor = Color.BLACK,
                toolbarTitleColor = Color.WHITE,
            )
        }
    }

    // Advances the queue after each crop. A successful crop appends its output URI, and a failed
    // or cancelled crop skips that image. Reaching the end resets the state and reports the
    // collected list.
    val handleCropResult: (CropImageView.CropResult) -> Unit = { result ->
        val currentState = queueState.value

        if (result.isSuccessful) {
            result.uriContent?.let { croppedUri ->
                val updatedList = currentState.processedUris + croppedUri
                val nextIndex = currentState.currentIndex + 1

                // Example: with 3 pending and currentIndex 2, nextIndex is 3, so the queue
                // completes with all crops collected so far.
                if (nextIndex >= currentState.pendingUris.size) {
                    queueState.value = CropQueueState(isCompleted = true)
                    onAllCropsCompleted(updatedList, null)
                } else {
                    queueState.value = currentState.copy(
                        processedUris = updatedList,
                        currentIndex = nextIndex
                    )
                }
            }
        } else {
            val nextIndex = currentState.currentIndex + 1
            if (nextIndex >= currentState.pendingUris.size) {
                queueState.value = CropQueueState(isCompleted = true)
                onAllCropsCompleted(currentState.processedUris, null)
            } else {
                queueState.value = currentState.copy(currentIndex = nextIndex)
            }
        }
    }

    // 2. ثبت لانچر کراپ
    val cropLauncher = rememberLauncherForActivityResult(
        contract = CropImageContract(),
        onResult = handleCropResult
    )

    // 3. Effect
    LaunchedEffect(queueState.value.currentIndex, queueState.value.pendingUris) {
        // The currentIndex > 0 check stops the first image from being cropped twice, because the
        // picker callback launches that crop directly. This effect only picks up later indexes as
        // they change.
        val currentState = queueState.value

        // شرط: باید فایل داشته باشیم، تمام نشده باشد، و اولین کراپ شروع شده باشد
        if (currentState.pendingUris.isNotEmpty() && !currentState.isCompleted && currentState.firstCropLaunched && currentState.currentIndex > 0) {

            // گرفتن فایل فعلی
            val currentUri = currentState.pendingUris.getOrNull(currentState.currentIndex)

            // getOrNull keeps an out-of-range index from throwing, so no launch happens in that
            // case.
            if (currentUri != null) {
                cropLauncher.launch(
                    CropImageContractOptions(
                        uri = currentUri,
                        cropImageOptions = baseCropOptions()
                    )
                )
            }
        }
    }

    // 5. لانچر انتخاب عکس (Gallery Picker)
    val pickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia(maxItems = maxItems)
    ) { pickedUris ->
        if (pickedUris.isEmpty()) {
            // A cancelled pick ends the flow at once without starting any crop.
            onAllCropsCompleted(emptyList(), null)
        } else {
            val filtered = filterBySize(context, pickedUris, maxFileSizeBytes)

            // If every file was too large, no crop starts and only the message is returned.
            // Otherwise the queue is filled with the kept URIs and the first crop is launched
            // here.
            if (filtered.accepted.isEmpty()) {
                onAllCropsCompleted(emptyList(), filtered.error ?: "فایلی انتخاب نشد.")
            } else {
                // ست کردن اولین فایل برای کراپ
                queueState.value = CropQueueState(
                    pendingUris = filtered.accepted,
                    processedUris = emptyList(),
                    currentIndex = 0,
                    isCompleted = false,
                    firstCropLaunched = true
                )

                // شروع فرآیند
                cropLauncher.launch(
                    CropImageContractOptions(
                        uri = filtered.accepted[0], // اولین عکس
                        cropImageOptions = baseCropOptions()
                    )
                )
            }
        }
    }

    // 6. تابع اجرایی شروع
    val startPicker: () -> Unit = {
        pickerLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    // Calling this lambda starts the whole pick-then-crop sequence, which supports images only.
    return startPicker
}




// --- Helpers ---

private data class SizeFilterResult(
    val accepted: List<Uri>,
    val errorCount: Int,
    val error: String?
)

/**
 * Keeps the URI order of the input and counts the files that were dropped. A URI whose size cannot
 * be read returns null and is kept, not rejected.
 */
private fun filterBySize(context: Context, uris: List<Uri>, maxFileSizeBytes: Long): SizeFilterResult {
    val accepted = ArrayList<Uri>(uris.size)
    var errorCount = 0
    for (uri in uris) {
        val size = getFileSize(context, uri)
        // The comparison is strict, so a file of exactly maxFileSizeBytes is kept.
        if (size != null && size > maxFileSizeBytes) {
            errorCount++
            continue
        }
        accepted.add(uri)
    }

    /**
     * The limit is shown in kilobytes. For example, the 30 MB default is 31457280 bytes, which
     * appears as 30720.
     */
    val error = if (errorCount > 0) {
        "تعداد $errorCount فایل به‌دلیل حجم بیشتر از ${maxFileSizeBytes / 1024} کیلوبایت حذف شد."
    } else null

    return SizeFilterResult(accepted, errorCount, error)
}

// تابع دریافت حجم فایل
private fun getFileSize(context: Context, uri: Uri): Long? {
    // Queries only the OpenableColumns.SIZE column. A null cursor gives a null size, and use
    // closes the cursor when it is not null.
    val cursor: Cursor? = context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
    return cursor?.use { c ->
        val index = c.getColumnIndex(OpenableColumns.SIZE)
        // Returns null when the column is absent, the cursor has no rows, or the size value is
        // null.
        if (index != -1 && c.moveToFirst()) {
            if (!c.isNull(index)) c.getLong(index) else null
        } else null
    }
}
