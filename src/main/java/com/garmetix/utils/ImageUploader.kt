/*
 * Wraps Android activity-result launchers in two composables that each return a stable launch
 * function for picking media or documents. A picked item flows from the system picker through a
 * MIME-type check. From there it goes either into a CanHub crop launcher or straight to
 * handleFinalUri or handlePdfFile. The onOk and onError callbacks of those calls are relayed to
 * the caller's callback. Cancelled picks and failed crops produce no callback at all. Both helpers
 * must run during composition, and calling the returned lambda is what opens the picker.
 */
package com.garmetix.utils

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

/**
 * Picks a photo or video; photos go through a fixed-ratio crop when enableCrop is true, and videos
 * never do.
 */
@Composable
fun rememberImagePickerHelper(
    maxFileSizeBytes: Long = 50 * 1024 * 1024L, // حداکثر ۵۰ مگابایت برای ویدیو جا بشه
    enableCrop: Boolean = true,
    aspectRatio: Float = 1.0f,
    onImageChanged: (fileUri: Uri?, error: String?, isVideo: Boolean) -> Unit
): () -> Unit {
    val context = LocalContext.current

    // تنظیمات کراپ برای عکس (هر بار یک نمونه‌ی تازه ساخته می‌شه)
    val cropOptions = remember {
        {
            // The ratio is expressed as X over a fixed Y of 100, so aspectRatio 1.5f gives 150:100
            // and 1.333f truncates to 133:100.
            CropImageOptions(
                showCropLabel = false,
                fixAspectRatio = true,
                aspectRatioX = (aspectRatio * 100).toInt(),
                aspectRatioY = 100,
                activityMenuIconColor = Color.WHITE,
                cropMenuCropButtonTitle = "تایید",
                toolbarColor = Color.BLACK,
                toolbarTitleColor = Color.WHITE
            )
        }
    }

    // 1. لانچر کراپ (اگر اسکرین شات یا عکس خواستی کراپ شه)
    val cropLauncher = rememberLauncherForActivityResult(
        contract = CropImageContract(),
        onResult = { result ->
            if (result.isSuccessful) {
                // An unsuccessful crop, or a successful one with a null uriContent, reports
                // nothing; cropped output is always reported with isVideo false.
                result.uriContent?.let { uri ->
                    handleFinalUri(context, uri, maxFileSizeBytes,
                        onOk = { file -> onImageChanged(file, null, false) },
                        onError = { msg -> onImageChanged(null, msg, false) }
                    )
                }
            }
        }
    )

    // 2. لانچر مدرن گوگل (قابلیت عکس و ویدیو رو خودش پشتیبانی می‌کنه)
    val visualMediaPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia(),
        onResult = { uri ->
            if (uri != null) {
                val mimeType = context.contentResolver.getType(uri)
                // A null MIME type counts as not video, so an item of unknown type is sent to the
                // cropper when cropping is on.
                val isVideo = mimeType?.startsWith("video/") == true

                if (enableCrop && !isVideo) {
                    // اگر عکس بود و کراپ فعال بود، بفرست به کراپر
                    cropLauncher.launch(
                        CropImageContractOptions(uri, cropImageOptions = cropOptions())
                    )
                } else {
                    // مستقیم بفرست (برای ویدیو یا وقتی کراپ غیرفعاله)
                    handleFinalUri(context, uri, maxFileSizeBytes,
                        onOk = { savedFile -> onImageChanged(savedFile, null, isVideo) },
                        onError = { errorMsg -> onImageChanged(null, errorMsg, isVideo) }
                    )
                }
            }
        }
    )

    // Keyed on the launcher so callers get the same lambda across recompositions; the request lets
    // the system picker offer both images and videos.
    return remember(visualMediaPickerLauncher) {
        {
            visualMediaPickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)
            )
        }
    }
}

@Composable
fun rememberFilePickerHelper(
    maxFileSizeBytes: Long = 5 * 1024 * 1024L, // 5 مگابایت پیش‌فرض
    onFileChanged: (fileUri: Uri?, error: String?, fileType: String?) -> Unit
): () -> Unit {
    val context = LocalContext.current

    // تنظیمات کراپ
    val cropOptions = remember {
        {
            CropImageOptions(
                showCropLabel = false,
                fixAspectRatio = false,
                activityMenuIconColor = Color.WHITE,
                cropMenuCropButtonTitle = "تایید",
                toolbarColor = Color.BLACK,
                toolbarTitleColor = Color.WHITE,
            )
        }
    }

    // لانچر کراپ تصویر
    val cropLauncher = rememberLauncherForActivityResult(
        contract = CropImageContract(),
        onResult = { result ->
            if (result.isSuccessful) {
                result.uriContent?.let { uri ->
                    handleFinalUri(context, uri, maxFileSizeBytes,
                        onOk = { savedFile -> onFileChanged(savedFile, null, "image/*") },
                        onError = { errorMsg -> onFileChanged(null, errorMsg, null) })
                }
            }
        }
    )

    // لانچر مدرن انتخاب فایل (فقط یک فایل)
    val filePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri ->
            if (uri == null) return@rememberLauncherForActivityResult

            // گرفتن دسترسی پایدار خواندن فایل
            context.contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            val mimeType = context.contentResolver.getType(uri)

            when {
                // 1. اگر عکس بود -> بفرست برای کراپ
                mimeType?.startsWith("image/") == true -> {
                    // Only MIME types starting with image/ reach the cropper; persistable read
                    // permission has already been taken for every non-null picked uri, whatever
                    // its type.
                    cropLauncher.launch(
                        CropImageContractOptions(
                            uri,
                            cropImageOptions = cropOptions()
                        )
                    )
                }

                // 2. اگه PDF بود -> مستقیم برو به مرحله بعد
                mimeType == "application/pdf" -> {
                    // PDFs skip cropping and receive the same maxFileSizeBytes limit, 5 MB by
                    // default.
                    handlePdfFile(context, uri, maxFileSizeBytes,
                        onOk = { savedFile -> onFileChanged(savedFile, null, "application/pdf") },
                        onError = { errorMsg -> onFileChanged(null, errorMsg, null) })
                }

                // 3. هر چیز دیگه -> ارور
                else -> {
                    // Any other type, including a null MIME type, ends here with an error message
                    // and a null fileType.
                    onFileChanged(null, "فرمت فایل پشتیبانی نمی‌شود. لطفاً عکس یا PDF انتخاب کنید.", null)
                }
            }
        }
    )

    return remember(filePickerLauncher) {
        {
            filePickerLauncher.launch(arrayOf("*/*"))
        }
    }
}
