package com.garmetix.ui.business.panel.post.dialog

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.business.panel.post.PublishState
import com.garmetix.ui.components.CustomTextField
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.dashedBorder
import com.garmetix.ui.components.disableBrush
import com.garmetix.utils.rememberImagePickerHelper
import com.garmetix.utils.toImageMultipart
import okhttp3.MultipartBody

/**
 * Create or edit a discount: title, description, percent, code, start and end time, and an image.
 * A null ui.postId selects the new-discount wording; the image can be picked only when creating.
 */
@Composable
fun ModifyDiscountDialog(
    onDismiss: () -> Unit,
    ui: PublishState,
    onPublish: () -> Unit,
    onDescChange: (String) -> Unit,
    onAddMedia: (Uri, MultipartBody.Part, Boolean) -> Unit,
    onRemoveMedia: () -> Unit,
    onTitleChange: (String) -> Unit,
    onDiscountCodeChange: (String) -> Unit,
    onDiscountPercentChange: (Int?) -> Unit,
    onPickStartDate: () -> Unit,
    onPickEndDate: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(16.dp)
                .shadow(16.dp, RoundedCornerShape(32.dp), clip = false)
                .clip(RoundedCornerShape(32.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(32.dp))
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (ui.postId == null) "ایجاد تخفیف جدید" else "ویرایش تخفیف",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                )
                IconButton(onClick = onDismiss, content = ComposableSingletonsModifyDiscountDialogKt.closeIcon)
            }
            // Only the fields scroll; the header and the button row stay in place.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.padding(top = 8.dp))
                DiscountFieldLabel("عنوان تخفیف", required = true, modifier = Modifier.align(Alignment.End))
                OutlinedTextField(
                    value = ui.title,
                    onValueChange = onTitleChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = ComposableSingletonsModifyDiscountDialogKt.titlePlaceholder,
                    shape = RoundedCornerShape(12.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.outline,
                        unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                    )
                )
                Spacer(Modifier.padding(top = 16.dp))

                DiscountFieldLabel("توضیحات", required = false, modifier = Modifier.align(Alignment.End))
                OutlinedTextField(
                    value = ui.desc,
                    onValueChange = onDescChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 100.dp),
                    placeholder = ComposableSingletonsModifyDiscountDialogKt.descriptionPlaceholder,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.outline,
                        unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                    )
                )
                Spacer(Modifier.padding(top = 16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        DiscountFieldLabel("کد تخفیف", required = false, modifier = Modifier.align(Alignment.End))
                        CustomTextField(
                            Modifier.fillMaxWidth(),
                            value = ui.discount.code,
                            onValueChange = onDiscountCodeChange,
                            placeholderText = "OFF20",
                            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                        )
                    }
                    Column(modifier = Modifier.weight(1f)) {
                        DiscountFieldLabel("درصد تخفیف", required = true, modifier = Modifier.align(Alignment.End))
                        // Only digits reach the view model; an emptied field sends null.
                        CustomTextField(
                            Modifier.fillMaxWidth(),
                            value = ui.discount.percent?.toString() ?: "",
                            onValueChange = { onDiscountPercentChange(it.filter(Char::isDigit).toIntOrNull()) },
                            placeholderText = "20",
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                        )
                    }
                }
                Spacer(Modifier.padding(top = 16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The end box comes first in the row, as in the event dialog.
                    DiscountDateBox(
                        label = "زمان پایان",
                        date = ui.discount.endDate.date,
                        time = ui.discount.endDate.time,
                        onClick = onPickEndDate,
                        modifier = Modifier.weight(1f)
                    )
                    DiscountDateBox(
                        label = "زمان شروع",
                        date = ui.discount.startDate.date,
                        time = ui.discount.startDate.time,
                        onClick = onPickStartDate,
                        modifier = Modifier.weight(1f)
                    )
                }

                // As in the event dialog, the media can be picked only while creating.
                if (ui.postId == null) {
                    Spacer(Modifier.padding(top = 16.dp))
                    DiscountFieldLabel("عکس (اختیاری)", required = false, modifier = Modifier.align(Alignment.End))
                    Spacer(Modifier.padding(top = 8.dp))

                    val context = LocalContext.current
                    var uploadMessage by remember { mutableStateOf<String?>(null) }
                    val pickImage = rememberImagePickerHelper(
                        onImageChanged = { uri, msg, isVideo ->
                            uploadMessage = msg
                            if (uri != null) {
                                val media = uri.toImageMultipart(context, fieldName = "file")
                                if (media != null)
                                    onAddMedia(uri, media, isVideo)
                            }
                        }
                    )

                    if (ui.mediaUri == null) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .dashedBorder()
                                .clickable { pickImage() }
                                .padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Icon(
                                painterResource(R.drawable.upload),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.onBackground.copy(0.6f)
                            )
                            Spacer(Modifier.padding(top = 8.dp))
                            Text(
                                "آپلود فایل",
                                color = MaterialTheme.colorScheme.onBackground.copy(0.6f),
                                style = MaterialTheme.typography.titleMedium,
                            )
                            uploadMessage?.let {
                                Spacer(Modifier.padding(top = 8.dp))
                                Text(
                                    it,
                                    color = MaterialTheme.colorScheme.error,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    } else {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 100.dp, max = 200.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(MaterialTheme.colorScheme.outline.copy(0.6f))
                                .padding(16.dp),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The spinner replaces the delete button while the media is uploading
                            // or being removed.
                            if (ui.isUploadingOrRemovingMedia) {
                                CircularProgressIndicator(
                                    color = MaterialTheme.colorScheme.secondary,
                                    modifier = Modifier.size(45.dp)
                                )
                            } else {
                                IconButton(
                                    onRemoveMedia,
                                    modifier = Modifier.background(MaterialTheme.colorScheme.error, CircleShape),
                                    content = ComposableSingletonsModifyDiscountDialogKt.deleteIcon
                                )
                            }
                            Spacer(Modifier.width(8.dp))
                            Box(contentAlignment = Alignment.TopStart) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(ui.mediaUri)
                                        .size(480, 330)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                                    contentScale = ContentScale.Inside,
                                )
                            }
                        }
                    }
                }
            }

            if (ui.sendingErrorMsg != null) {
                Spacer(Modifier.height(8.dp))
                Text(
                    ui.sendingErrorMsg,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelLarge,
                )
            } else {
                Spacer(Modifier.height(8.dp))
            }

            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A title, a percent and both dates are needed; attached media must have finished
                // uploading.
                val isFormValid = ui.title.isNotBlank() && ui.discount.percent != null &&
                        ui.discount.startDate.utc.isNotEmpty() && ui.discount.endDate.utc.isNotEmpty() &&
                        !ui.isUploadingOrRemovingMedia && (ui.mediaUri == null || ui.isMediaUploaded)
                RoundButton(
                    Modifier,
                    text = if (ui.postId == null) "انتشار تخفیف" else "ذخیره و انتشار",
                    iconRes = R.drawable.check,
                    enabled = !ui.sending && isFormValid,
                    isLoading = ui.sending,
                    onClick = onPublish
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "لغو",
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable { onDismiss() }
                        .border(1.dp, disableBrush(), RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }
}

// Field caption; a required field gets a leading asterisk in the error colour.
@Composable
private fun DiscountFieldLabel(text: String, required: Boolean, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        if (required) {
            Text(
                text = "*",
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text,
            color = MaterialTheme.colorScheme.onBackground.copy(0.6f),
            style = MaterialTheme.typography.titleMedium
        )
    }
}

// A tappable box showing the picked Jalali date and time; the tap opens the picker.
@Composable
private fun DiscountDateBox(
    label: String,
    date: String,
    time: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        DiscountFieldLabel(label, required = true, modifier = Modifier.align(Alignment.End))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .clickable { onClick() }
                .padding(8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(date, fontWeight = FontWeight.Bold)
                Text(time)
            }
            Spacer(Modifier.width(8.dp))
            Icon(
                painterResource(R.drawable.calendar_today),
                contentDescription = null
            )
        }
    }
}
