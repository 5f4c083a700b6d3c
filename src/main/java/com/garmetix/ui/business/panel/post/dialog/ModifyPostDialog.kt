/*
 * Shows a full-width dialog for creating or editing a post, with a title field, a caption field,
 * an optional image or video, and publish and cancel buttons. The composable keeps no form state
 * of its own: every value it shows comes from the PublishState passed in, and every edit or action
 * goes back out through a callback, so the screen only changes once the caller updates that state.
 * A picked media Uri is turned into a multipart part here and handed to onAddMedia. Once the
 * caller sets ui.mediaUri, the upload box gives way to a preview with a remove button. The publish
 * button stays disabled until the state says sending is idle, the title is filled and any media
 * has finished uploading.
 */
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.business.panel.post.BusDiscountUi
import com.garmetix.ui.business.panel.post.BusEventUi
import com.garmetix.ui.business.panel.post.PublishState
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.dashedBorder
import com.garmetix.ui.components.disableBrush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.rememberImagePickerHelper
import com.garmetix.utils.toImageMultipart
import okhttp3.MultipartBody

/**
 * Every input reaches the caller through a callback, and this function never changes ui itself.
 * onAddMedia receives the picked Uri, its multipart part and the picker's isImage flag.
 */
@Composable
fun PublishNewPostDialogScreen(
    onDismiss: () -> Unit,
    ui: PublishState,
    onPublish: () -> Unit,
    onCaptionChange: (String) -> Unit,
    onTitleChange: (String) -> Unit,
    onAddMedia: (Uri, MultipartBody.Part, Boolean) -> Unit,
    onRemoveMedia: () -> Unit,
) {
    // Turning off the platform default width lets the dialog span the screen width. The 16.dp
    // outer padding on the Column below then acts as the visible margin.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Modifier order matters here. The first padding is the outer margin, and imePadding lifts
        // the card above the keyboard. The shadow comes before clip with clip = false so it is
        // drawn outside the rounded shape. Border and background are drawn inside the clip.
        // verticalScroll comes last, so the form scrolls inside the card when the keyboard leaves
        // too little room.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .imePadding()
                .shadow(16.dp, RoundedCornerShape(32.dp), clip = false)
                .clip(RoundedCornerShape(32.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(32.dp))
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) takes all free width so the close button sits at the end of the row.
                // The header text switches on ui.postId: null means a new post, and any id means
                // editing.
                Text(
                    modifier = Modifier.weight(1f),
                    text = if (ui.postId == null) "انتشار پست جدید" else "ویرایش پست",
                    style = MaterialTheme.typography.titleMedium,
                )
                // Closing from the icon uses the same onDismiss as a tap outside the dialog or the
                // back action.
                IconButton(onClick = onDismiss) {
                    Icon(painterResource(R.drawable.x), null)
                }
            }

            Spacer(Modifier.width(0.dp))
            Spacer(Modifier.padding(top = 8.dp))

            // Aligned to the end of the column, this row shows the label with an asterisk in the
            // error colour.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "*",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = "عنوان",
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // Read once into a local because the publish button's enabled check below also uses
            // it.
            val title = ui.title
            // Controlled field: typed text goes to onTitleChange and appears only after the caller
            // writes it back into ui.title. ImeAction.Next moves focus onward instead of closing
            // the keyboard.
            OutlinedTextField(
                value = title,
                onValueChange = onTitleChange,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.outline,
                    unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(0.5f),
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            )
            Spacer(Modifier.padding(top = 16.dp))


            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "*",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = "متن پست (کپشن)",
                    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            val desc = ui.desc
            // Multi-line caption field with a 100.dp minimum height; like the title, it shows
            // ui.desc and reports edits through onCaptionChange.
            OutlinedTextField(
                value = desc,
                onValueChange = onCaptionChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 100.dp),
                placeholder = {
                    Text(text = "متن پست را بنویسید...")
                },
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.outline,
                    unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(0.5f),
                ),
            )
            Spacer(Modifier.padding(top = 16.dp))

            Text(
                modifier = Modifier.align(Alignment.End),
                text = "عکس یا ویدئو (اختیاری)",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.titleMedium,
            )

            Spacer(Modifier.padding(top = 8.dp))

            val context = LocalContext.current
            // Local error text from the picker. It is remembered across recompositions but lost
            // when the dialog leaves composition.
            val mediaError = remember { mutableStateOf<String?>(null) }
            // The lambda is rebuilt whenever context or onAddMedia changes, so it never calls a
            // stale callback. Each pick overwrites mediaError with the picker's message, so a
            // successful pick that reports no message clears an earlier error.
            val onPicked = remember(context, onAddMedia) {
                { uri: Uri?, message: String?, isImage: Boolean? ->
                    mediaError.value = message
                    if (uri != null) {
                        // The part uses the form field name "file". If the conversion returns
                        // null, nothing is forwarded and only the picker's message is shown. A
                        // null isImage is passed on as false.
                        val part = uri.toImageMultipart(context, "file")
                        if (part != null) onAddMedia(uri, part, isImage ?: false)
                    }
                }
            }
            // Cropping is off here, and results go to onPicked. The returned value is called like
            // a function to open the picker.
            val pickImage = rememberImagePickerHelper(enableCrop = false, aspectRatio = 0f, onImageChanged = onPicked)



            // The caller owns mediaUri. While it is null the upload box is shown, and once it is
            // set the preview replaces it. The mediaError text lives only in the upload box, so it
            // is hidden whenever media is present.
            if (ui.mediaUri == null) {
                // Remembered on pickImage so the click handler is not a new lambda on every
                // recomposition.
                val chooseMedia = remember(pickImage) { { pickImage() } }
                // clickable is applied before the inner padding, so taps on the padded margin also
                // open the picker.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .dashedBorder()
                        .clickable(onClick = chooseMedia).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painterResource(R.drawable.upload),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                    )
                    Spacer(Modifier.padding(top = 8.dp))
                    Text(
                        text = "آپلود فایل",
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    val err = mediaError.value
                    if (err != null) {
                        Spacer(Modifier.padding(top = 8.dp))
                        Text(
                            text = err,
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            } else {
                // The preview row is kept between 100.dp and 200.dp tall, and its content is
                // pushed to the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 100.dp, max = 200.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.outline.copy(0.6f))
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // While an upload or removal is running, a spinner takes the remove button's
                    // place, so removal cannot be triggered again until the caller clears the
                    // flag.
                    if (ui.isUploadingOrRemovingMedia){
                        CircularProgressIndicator(
                            modifier = Modifier.size(45.dp),
                            color = MaterialTheme.colorScheme.secondary
                        )
                    } else {
                        IconButton(
                            onClick = onRemoveMedia,
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.error,
                                    RoundedCornerShape(50)
                                )
                        ) {
                            Icon(
                                painterResource(R.drawable.x),
                                null
                            )
                        }
                    }

                    Spacer(Modifier.width(8.dp))
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // For a video, Coil's VideoFrameDecoder supplies a still frame as the
                        // thumbnail; images load directly. Both requests decode at 480 by 330
                        // pixels, so large files are not loaded at full resolution.
                        val request = if (ui.isVideo){
                            ImageRequest.Builder(LocalContext.current)
                                .data(ui.mediaUri)
                                .decoderFactory(VideoFrameDecoder.Factory())
                                .size(480, 330)
                                .build()
                        }
                        else {
                            ImageRequest.Builder(LocalContext.current)
                                .data(ui.mediaUri)
                                .size(480, 330)
                                .build()
                        }
                        // ContentScale.Inside only scales down, never up, so a small image keeps
                        // its size within the box.
                        AsyncImage(
                            model = request,
                            contentDescription = null,
                            modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Inside
                        )
                        // For videos, a centred badge with a label and camera icon sits over the
                        // thumbnail, since a still frame looks like a photo.
                        if (ui.isVideo){
                            Row(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .clip(RoundedCornerShape(50))
                                    .background(
                                        MaterialTheme.colorScheme.primaryContainer.copy(
                                            0.5f
                                        )
                                    )
                                    .border(1.dp, Color.White, RoundedCornerShape(50))
                                    .padding(horizontal = 8.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "ویدئو",
                                    color = Color.White,
                                    style = MaterialTheme.typography.labelMedium
                                )

                                Spacer(Modifier.width(4.dp))

                                Icon(
                                    painterResource(R.drawable.videocam),
                                    contentDescription = null,
                                    modifier = Modifier.size(15.dp),
                                    tint = Color.White
                                )
                            }
                        }
                    }
                }
            }

            // let returns the Unit from Text, which is not null, so the run branch executes only
            // when sendingErrorMsg is null. In that case a 24.dp gap takes the error's place
            // before the buttons.
            ui.sendingErrorMsg?.let { it ->
                Spacer(Modifier.padding(top = 8.dp))
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelLarge,
                )
            } ?: run {
                Spacer(Modifier.padding(top = 24.dp))
            }


            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Enabled only when all four checks pass. With title "  " it stays disabled
                // because isBlank treats whitespace as empty. With mediaUri set and
                // isMediaUploaded false it also stays disabled until the upload finishes. The
                // label switches on postId like the header does.
                RoundButton(
                    Modifier,
                    text = if (ui.postId == null) "انتشار پست" else "ذخیره و انتشار",
                    iconRes = R.drawable.check,
                    enabled = !ui.sending && !title.isBlank() && !ui.isUploadingOrRemovingMedia &&
                            (ui.mediaUri == null || ui.isMediaUploaded),
                    isLoading = ui.sending,
                    onClick = onPublish
                )
                Spacer(Modifier.width(8.dp))
                // Cancel reuses onDismiss, wrapped in a lambda remembered on it.
                val cancelClick = remember(onDismiss) { { onDismiss() } }
                // clip comes before clickable so the press ripple follows the 16.dp rounded
                // corners, and the border is drawn around the padded text.
                Text(
                    "لغو",
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(onClick = cancelClick)
                        .border(1.dp, disableBrush(), RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
    }

}


//Preview
@Composable
private fun Preview() {
    // Preview-only Uri passed as a constructor argument.
    val uri = Uri.parse("")
    // PublishState is built positionally, so this list has to follow the constructor's parameter
    // order whenever that order changes.
    val state = PublishState(
        null,
        false,
        "",
        "",
        "",
        uri,
        null,
        false,
        false,
        true,
        null,
        BusDiscountUi(),
        BusEventUi(),
        null
    )
    // Wraps the preview in the app theme in light mode so the MaterialTheme colours and typography
    // above resolve.
    GarmetixTheme(ThemeMode.LIGHT) {
        // Every callback is a no-op and the state is fixed, so typing, picking or pressing buttons
        // in the preview changes nothing on screen.
        PublishNewPostDialogScreen(
            onDismiss = { },
            ui = state,
            onPublish = { },
            onCaptionChange = { },
            onTitleChange = { },
            onAddMedia = { _, _, _ -> },
            onRemoveMedia = { });
    }

}
