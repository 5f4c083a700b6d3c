/*
 * Renders a full-width modal form for creating or editing an event post, driven by a PublishState
 * that the caller owns. Every field reads from ui and reports edits back through the on...
 * callbacks, so typed text, switch flips and picked media appear only once the caller updates ui.
 * In create mode (postId null) a media picker turns a chosen Uri into a multipart part and hands
 * both to onAddMedia; edit mode hides the picker. The date boxes only report clicks and leave
 * picking to the caller. The publish button stays disabled until a form check passes and no send
 * is running.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.business.panel.post.BusDiscountUi
import com.garmetix.ui.business.panel.post.BusEventUi
import com.garmetix.ui.business.panel.post.DateAndTimeUi
import com.garmetix.ui.business.panel.post.PublishState
import com.garmetix.ui.components.CustomTextField
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.dashedBorder
import com.garmetix.ui.components.disableBrush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.rememberImagePickerHelper
import com.garmetix.utils.toImageMultipart
import okhttp3.MultipartBody

/**
 * The only state held here is the picker's message. onAddMedia receives the picked Uri, the
 * multipart part built from it and the video flag. onPriceChange and onCapacityChange receive raw
 * field text, so parsing it into numbers is the caller's job.
 */
@Composable
fun PublishNewEventDialog(
    onDismiss: () -> Unit,
    ui: PublishState,
    onPublish: () -> Unit,
    onCaptionChange: (String) -> Unit,
    onAddMedia: (Uri, MultipartBody.Part, Boolean) -> Unit,
    onRemoveMedia: () -> Unit,
    onTitleChange: (String) -> Unit,
    onFreeChange: (Boolean) -> Unit,
    onPriceChange: (String) -> Unit,
    onCapacityChange: (String) -> Unit,
    onStartDateClick: () -> Unit,
    onEndDateClick: () -> Unit,
) {
    // Turning off usePlatformDefaultWidth removes the platform's width cap, so fillMaxWidth below
    // spans the window, inset only by the 16dp outer padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Modifier order matters here. imePadding comes first, so the card shrinks when the
        // keyboard opens. The shadow is drawn with clip = false before clip(), so it stays outside
        // the rounded card while the border, background and content are cut to the 32dp corners.
        // The last padding(16.dp) is inner spacing inside the background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(16.dp)
                .shadow(16.dp, RoundedCornerShape(32.dp), clip = false)
                .clip(RoundedCornerShape(32.dp))
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outlineVariant,
                    RoundedCornerShape(32.dp)
                )
                .background(MaterialTheme.colorScheme.background)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The header wording depends on whether ui.postId is null. The same test hides the
                // media section and changes the publish button's text.
                Text(
                    text = if (ui.postId == null) "ایجاد رویداد جدید" else "ویرایش رویداد",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                )

                // The close icon uses the same onDismiss as an outside tap and the cancel text.
                // Nothing is reset here, so clearing the draft is up to the caller.
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            }
            // weight(1f) gives the scrolling area only the height left after the header, the error
            // line and the button row, so those stay on screen while long content scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(Modifier.padding(top = 8.dp))
                // Required fields get a red asterisk beside a dimmed label, aligned to the end of
                // the row. The capacity label further down has no asterisk and is not part of the
                // form check.
                Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.Top) {
                    Text(
                        text = "*",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.width(4.dp))
                    Text("عنوان رویداد", Modifier, MaterialTheme.colorScheme.onBackground.copy(0.6f), style = MaterialTheme.typography.titleMedium)
                }

                // The title is bound to ui.title. ImeAction.Next moves focus forward instead of
                // closing the keyboard. Container colours come from the theme's outline colour,
                // faded when the field is unfocused.
                OutlinedTextField(
                    value = ui.title,
                    onValueChange = onTitleChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = {
                        Text("عنوان رویداد")
                    },
                    shape = RoundedCornerShape(12.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.outline,
                        unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                    )
                )
                Spacer(Modifier.padding(top = 16.dp))

                Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.Top) {
                    Text(
                        text = "*",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(Modifier.width(4.dp))
                    Text("توضیحات", Modifier, MaterialTheme.colorScheme.onBackground.copy(0.6f), style = MaterialTheme.typography.titleMedium)
                }

                // The description has a minimum height of 100dp and can grow. Unlike the title, it
                // sets no keyboard action.
                OutlinedTextField(
                    value = ui.desc,
                    onValueChange = onCaptionChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 100.dp),
                    placeholder = {
                        Text("توضیحات")
                    },
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.outline,
                        unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
                    )
                )

                // The media block exists only in create mode. In edit mode isFormValid still reads
                // ui.isMediaUploaded, so the caller's state decides whether an edit can be saved.
                if (ui.postId == null) {
                    Spacer(Modifier.padding(top = 16.dp))

                    Row(
                        modifier = Modifier.align(Alignment.End),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = "*",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(
                            "عکس یا ویدئو",
                            Modifier,
                            MaterialTheme.colorScheme.onBackground.copy(0.6f),
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }

                    // The context is read here during composition because LocalContext cannot be
                    // read inside the picker callback, which needs it for toImageMultipart.
                    val context = LocalContext.current
                    // Every picker result overwrites this value, including a null message, so a
                    // successful pick clears an earlier error. Because it is remembered inside the
                    // create-mode block, it is dropped whenever that block leaves composition.
                    var uploadMessage by remember { mutableStateOf<String?>(null) }
                    // The helper returns a launcher function that the drop zone calls on click.
                    // Its callback receives the Uri, a message and a video flag.
                    val pickImage = rememberImagePickerHelper(
                        onImageChanged = { uri,msg, isVideo ->
                            uploadMessage = msg
                            if (uri != null) {
                                // The Uri is converted to a multipart part under the form field
                                // name "file". If conversion returns null, onAddMedia is never
                                // called, the drop zone stays visible and it shows only the
                                // message the picker supplied.
                                val media = uri.toImageMultipart(context, fieldName = "file")
                                if (media != null)
                                    // Comparing with true turns a nullable flag into a plain
                                    // Boolean, so null is sent as false.
                                    onAddMedia(uri, media, isVideo == true)
                            }
                        }
                    )

                    // The choice between drop zone and preview depends on ui.mediaUri, not on
                    // upload success. Once the caller sets mediaUri, the preview appears even
                    // while the upload is still running.
                    if (ui.mediaUri == null) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .dashedBorder()
                                .clickable {
                                    pickImage()
                                }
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

                            // The picker message is shown only inside the empty drop zone. Once
                            // mediaUri is set it is hidden, even though it stays stored.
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
                        // The preview row is held between 100 and 200dp tall. The controls sit at
                        // the end of the row and the thumbnail follows them.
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
                            // While media is being uploaded or removed, a spinner replaces the
                            // delete button, so onRemoveMedia cannot be fired again until the
                            // caller clears the flag.
                            if (ui.isUploadingOrRemovingMedia) {
                                CircularProgressIndicator(
                                    color = MaterialTheme.colorScheme.secondary,
                                    modifier = Modifier.size(45.dp)
                                )
                            } else {
                                IconButton(
                                    onRemoveMedia, modifier = Modifier.background(
                                        MaterialTheme.colorScheme.error,
                                        CircleShape
                                    )
                                ) {
                                    Icon(Icons.Default.Delete, contentDescription = null)
                                }
                            }
                            Spacer(Modifier.width(8.dp))
                            Box(contentAlignment = Alignment.TopStart) {
                                // For a video, VideoFrameDecoder decodes a single frame as the
                                // thumbnail. Both requests ask for 480 by 330, so Coil decodes a
                                // downscaled bitmap instead of the full-size media.
                                val imageRequest = if (ui.isVideo) {
                                    ImageRequest.Builder(LocalContext.current)
                                        .data(ui.mediaUri)
                                        .decoderFactory(VideoFrameDecoder.Factory())
                                        .size(480, 330)
                                        .build()
                                } else {
                                    ImageRequest.Builder(LocalContext.current)
                                        .data(ui.mediaUri)
                                        .size(480, 330)
                                        .build()
                                }

                                // ContentScale.Inside shrinks an image that is too large to fit
                                // but never enlarges a small one.
                                AsyncImage(
                                    model = imageRequest,
                                    contentDescription = null,
                                    modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                                    contentScale = ContentScale.Inside,
                                )

                                // For videos, a translucent badge with a camera icon is drawn over
                                // the centre of the thumbnail, since a still frame alone looks
                                // like a photo.
                                if (ui.isVideo) {
                                    Row(
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .clip(CircleShape)
                                            .background(
                                                MaterialTheme.colorScheme.primaryContainer.copy(
                                                    0.5f
                                                )
                                            )
                                            .border(1.dp, Color.White, CircleShape)
                                            .padding(horizontal = 8.dp, vertical = 4.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            "ویدئو",
                                            color = Color.White,
                                            style = MaterialTheme.typography.labelMedium,
                                        )
                                        Spacer(Modifier.width(4.dp))
                                        Icon(
                                            painterResource(R.drawable.videocam),
                                            contentDescription = null,
                                            Modifier.Companion.size(15.dp),
                                            tint = Color.White
                                        )
                                    }
                                }
                            }
                        }
                    }

                }


                Spacer(Modifier.padding(top = 16.dp))

                // Two equal-weight columns hold the date boxes, with the end date declared first.
                // Each box shows the preformatted date and time strings from DateAndTimeUi.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Column(modifier = Modifier.weight(1f)) {
                        Row(
                            modifier = Modifier.align(Alignment.End),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "*",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.titleLarge
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                "زمان پایان",
                                Modifier,
                                MaterialTheme.colorScheme.onBackground.copy(0.6f),
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.outline,
                                    RoundedCornerShape(16.dp)
                                )
                                .clickable {
                                    // Opening a picker is left to the caller. The box shows new
                                    // values only after ui.event.endDate is updated.
                                    onEndDateClick()
                                }
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                                Text(ui.event.endDate.date, fontWeight = FontWeight.Bold)
                                Text(ui.event.endDate.time)
                            }

                            Spacer(Modifier.width(8.dp))

                            Icon(
                                painterResource(R.drawable.calendar_today),
                                contentDescription = null
                            )
                        }
                    }

                    Column(modifier = Modifier.weight(1f)) {
                        Row(
                            modifier = Modifier.align(Alignment.End),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "*",
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.titleLarge
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                "زمان شروع",
                                Modifier,
                                MaterialTheme.colorScheme.onBackground.copy(0.6f),
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }

                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.outline,
                                    RoundedCornerShape(16.dp)
                                )
                                .clickable {
                                    // Like the end box, this only reports the click. The displayed
                                    // values come from ui.event.startDate.
                                    onStartDateClick()
                                }
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                                // The date is shown in bold with the time on the line beneath it.
                                Text(ui.event.startDate.date, fontWeight = FontWeight.Bold)
                                Text(ui.event.startDate.time)
                            }

                            Spacer(Modifier.width(8.dp))

                            Icon(
                                painterResource(R.drawable.calendar_today),
                                contentDescription = null
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.padding(top = 16.dp))

                Row(
                    modifier = Modifier.align(Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Text(
                        "رویداد رایگان است",
                        style = MaterialTheme.typography.titleMedium,
                    )

                    Spacer(Modifier.width(8.dp))

                    // The switch is bound to ui.event.isFree. Turning it on hides the price field
                    // and stops isFormValid from requiring a price.
                    Switch(
                        checked = ui.event.isFree,
                        onCheckedChange = onFreeChange,
                        colors = SwitchDefaults.colors(
                            uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    )

                }

                // The price section is composed only for paid events.
                if (!ui.event.isFree) {
                    Spacer(modifier = Modifier.padding(top = 16.dp))

                    Row(modifier = Modifier.align(Alignment.End), verticalAlignment = Alignment.Top) {
                        Text(
                            text = "*",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.titleLarge
                        )
                        Spacer(Modifier.width(4.dp))
                        Text("قیمت (تومان)", Modifier, MaterialTheme.colorScheme.onBackground.copy(0.6f),style = MaterialTheme.typography.titleMedium)
                    }

                    // The stored price is shown through toInt, so 50000.0 appears as "50000" and
                    // null appears as empty text, which shows the "50000" placeholder. The field
                    // therefore shows what the caller stored, re-rendered, not the raw keystrokes.
                    val priceStr = ui.event.price?.toInt()?.toString() ?: ""

                    CustomTextField(
                        Modifier.fillMaxWidth(),
                        priceStr,
                        onPriceChange,
                        "50000",
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                    )
                }
                Spacer(modifier = Modifier.padding(top = 16.dp))
                // Capacity is optional: it has no asterisk and is not part of isFormValid.
                Text("ظرفیت (تعداد نفر)", modifier = Modifier.fillMaxWidth(), MaterialTheme.colorScheme.onBackground.copy(0.6f),style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.padding(top = 8.dp))
                // A null capacity is shown as empty text, and the hint below describes that empty
                // state.
                val capacityStr = ui.event.capacity?.toString() ?: ""
                CustomTextField(
                    Modifier.fillMaxWidth(),
                    value = capacityStr,
                    onValueChange = onCapacityChange,
                    placeholderText = "چند نفر",
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                )
                Spacer(modifier = Modifier.padding(top = 4.dp))

                Text(
                    text = "خالی بگذارید تا ظرفیت نامحدود باشد",
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
            }

            // The send error is placed outside the scroll area, so it stays visible. The else
            // branch keeps the same 8dp gap, so the buttons stay put whether or not an error
            // appears.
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
                // Worked example: with a non-blank title and description, isFree false and price
                // null, the third clause fails and the check is false. Once the price is 50000 and
                // both utc strings are non-empty, the check is true, provided no media operation
                // is running and isMediaUploaded is true. Capacity is never checked.
                val isFormValid =
                    ui.title.isNotBlank() && ui.desc.isNotBlank() && (ui.event.isFree || ui.event.price != null) && ui.event.startDate.utc.isNotEmpty() && ui.event.endDate.utc.isNotEmpty() && !ui.isUploadingOrRemovingMedia && ui.isMediaUploaded
                // The button is disabled while sending as well, so onPublish cannot fire twice
                // during a send. isLoading shows progress for the same sending flag.
                RoundButton(
                    Modifier,
                    text = if (ui.postId == null) "انتشار رویداد" else "ذخیره و انتشار",
                    iconRes = R.drawable.check,
                    enabled = !ui.sending && isFormValid,
                    isLoading = ui.sending,
                    onClick = onPublish
                )
                Spacer(Modifier.width(8.dp))
                // Cancel is a plain Text made clickable. clip comes before clickable so the ripple
                // stays inside the rounded shape, and the border is drawn over the clipped area.
                Text(
                    "لغو",
                    Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            onDismiss()
                        }
                        .border(1.dp, disableBrush(), RoundedCornerShape(16.dp))
                        .padding(horizontal = 24.dp, vertical = 8.dp),
                    style = MaterialTheme.typography.titleMedium,
                )
            }

        }
    }
}


@Composable
@Preview(showSystemUi = true,
    showBackground = true)
/**
 * The preview shows the dialog in the dark theme with postId null, so the create-mode layout with
 * the media section is visible.
 */
private fun Preview(){

    val mediaUri = Uri.parse("null")
    val s1 = DateAndTimeUi("۱۴۰۴/۱۰/۲۵", "23:50","")
    val s2 = DateAndTimeUi("۱۴۰۴/۱۰/۲۵", "23:50","")
    val b = BusEventUi(s1, s2, null, false, null, "", 0, false)
    val pb = PublishState(null,false,null, "","", mediaUri,null,
        true,false, false, null, BusDiscountUi(), b, null)
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        // Every callback is a no-op that ignores its arguments, so tapping in the preview changes
        // nothing. The three-underscore lambda matches the three parameters of onAddMedia.
        PublishNewEventDialog({},pb,{},{_->},{_,_,_,->},{}, {_->},{_->},{_->},{_->},{},{})
    }
}
