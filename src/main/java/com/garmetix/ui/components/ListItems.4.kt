package com.garmetix.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.business.panel.post.BusPostUi

/**
 * Business event card: cover image, title, dates, counts, and the edit, delete and view actions.
 */
@Composable
fun BusEventItemScreen(
    modifier: Modifier = Modifier,
    post: BusPostUi,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onUsersClick: () -> Unit,
    isDeleted: Boolean = false,
    canEdit: Boolean = false,
    containerWidthPx: Int,
    onView: (Int) -> Unit
) {
    // Cards without event data render nothing at all. Every later read of post.event in this
    // function depends on this check.
    if (post.event == null) return
    // Height in pixels is the width divided by the aspect ratio, truncated toward zero. For
    // example, 1080 px at 16:9 (about 1.778) gives 607.5, stored as 607. The ratio must be
    // positive, because Modifier.aspectRatio on the image rejects zero and negative values.
    val containerHeightPx = (containerWidthPx / post.aspectRatio).toInt()
    Box(contentAlignment = Alignment.Center) {
        // The card animates to a 20 dp blur once the caller marks it deleted. The "deleted"
        // overlay below is drawn on top of the blurred card.
        val blurRadius by animateDpAsState(if (isDeleted) 20.dp else 0.dp)
        // Confirmation state lives only in this composition. It resets to false after a confirm or
        // a cancel.
        var isConfirmingDelete by remember { mutableStateOf(false) }
        Column(
            modifier
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            MaterialTheme.colorScheme.primaryContainer.copy(0.2f),
                            MaterialTheme.colorScheme.primaryContainer.copy(0.05f)
                        )
                    ),
                    RoundedCornerShape(16.dp)
                )
                .border(
                    2.dp,
                    MaterialTheme.colorScheme.primaryContainer.copy(0.2f),
                    RoundedCornerShape(16.dp)
                )
                .blur(blurRadius)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Hero Image
            Box(modifier = Modifier.clip(RoundedCornerShape(16.dp)))
            {
                // The image, and with it the video badge, is drawn only when a remote URL or a
                // local URI exists. When both are set, the URL wins.
                if (post.coverUrl != null || post.coverUri != null) {
                    val context = LocalContext.current
                    // The request asks Coil for an image of the card's measured pixel size. The
                    // height comes from the aspect ratio, so it matches the area that the
                    // aspectRatio modifier lays out.
                    AsyncImage(
                        model = ImageRequest
                            .Builder(context)
                            .data(post.coverUrl ?: post.coverUri)
                            .size(containerWidthPx, containerHeightPx)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .aspectRatio(post.aspectRatio),
                        placeholder = painterResource(R.drawable.pl_16_9),
                        error = painterResource(R.drawable.pl_16_9),
                        contentScale = ContentScale.Crop
                    )
                    // Video exists
                    if (post.hasVideo)
                        // The badge is centred over the cover image. It is only reachable inside
                        // the cover branch, so a post with video but no cover shows no badge.
                        Row(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape)
                                .background(
                                    color = MaterialTheme.colorScheme
                                        .primaryContainer
                                        .copy(0.5f)
                                )
                                .border(1.dp, Color.White, CircleShape)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "وید" + "ئو",
                                color = Color.White,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Spacer(Modifier.width(4.dp))
                            Icon(
                                painter = painterResource(R.drawable.videocam),
                                contentDescription = null,
                                tint = Color.White,
                                modifier = Modifier.size(15.dp)
                            )
                        }
                }
                // Type
                Row(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(
                            brush(),
                            RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The type label has no align modifier, so it sits at the top-start corner of
                    // the image box.
                    Text(
                        text = "رویداد",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.event),
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(20.dp)
                    )
                }
                // The ended ribbon is placed at the top-end corner of the image box, while the
                // type label keeps the box's default top-start position.
                if (!post.event.isActive())
                    Text(
                        text = "تمام شد",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(
                                MaterialTheme.colorScheme.errorContainer,
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 16.dp
                                )
                            )
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.error,
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 16.dp,
                                    bottomEnd = 0.dp,
                                    bottomStart = 16.dp
                                )
                            )
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
            }
            Spacer(Modifier.height(16.dp))
            // Title
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)
                    ) {
                        // The title is bold, and the description follows in the same paragraph
                        // after two spaces. A long description therefore wraps directly under the
                        // title.
                        append(post.title)
                    }
                    append("  ")
                    append(post.desc)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
            )
            Spacer(Modifier.height(16.dp))
            // End alignment follows the layout direction. In a right-to-left layout these rows sit
            // against the left edge.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Capacity
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null capacity is shown as the unlimited-capacity label rather than a
                    // number.
                    Text(
                        text = post.event.capacity?.let { capacity ->
                            "$capacity نفر ظرفیت کل"
                        } ?: "ظرفیت نامحدود",
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.group),
                        null,
                        modifier = Modifier.size(12.dp)
                    )
                }
                // Price
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = post.event.priceText,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.price),
                        null,
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            // Start and end date
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val startDate = post.event.startDate
                val endDate = post.event.endDate
                // Only the date parts are compared. When start and end fall on the same day, a
                // single date with a time range is shown; otherwise both full dates and times are
                // shown.
                if (startDate.date == endDate.date) {
                    Text(
                        text = "(${startDate.time} - ${endDate.time})",
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = startDate.date,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = "زمان برگزاری: ",
                        modifier = Modifier
                    )
                } else {
                    Text(
                        text = "زمان برگزاری: " +
                                "از ${startDate.date} (${startDate.time}) " +
                                "تا ${endDate.date} (${endDate.time})",
                        modifier = Modifier,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // This notice repeats the ended state below the dates, using the same isActive() test
            // as the ribbon on the image.
            if (!post.event.isActive()) {
                Text(
                    text = "(تمام شده است)",
                    modifier = Modifier.align(Alignment.End),
                    color = MaterialTheme.colorScheme.error,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.width(4.dp))
            }
            Spacer(Modifier.height(8.dp))
            //DateCreated
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer takes up all free width, pushing the date and counts to the
                // end of the row.
                Spacer(Modifier.weight(1f))
                // Date
                Text(
                    modifier = Modifier,
                    text = "تاریخ ایجاد: " + post.dateBeauty,
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.width(8.dp))
                // Comment Count
                Text(
                    modifier = Modifier,
                    text = "نظر",
                    style = MaterialTheme.typography.labelSmall
                )
                // The count is printed as a raw integer with no abbreviation.
                Text(
                    modifier = Modifier,
                    text = post.commentCount.toString(),
                    style = MaterialTheme.typography.labelSmall
                )
                // Like Count
                Spacer(Modifier.width(8.dp))
                Text(
                    modifier = Modifier,
                    text = "لایک",
                    style = MaterialTheme.typography.labelSmall
                )
                Text(
                    modifier = Modifier,
                    text = post.likeCount.toString(),
                    style = MaterialTheme.typography.labelSmall
                )
            }
            Spacer(Modifier.height(12.dp))
            // Zero registrants greys out the button, and the clickable below is disabled by the
            // same users > 0 test. The colour and clickability must change together.
            val backgroundColor = if (post.event.users > 0) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant.copy(0.5f)
            }
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .height(45.dp)
                    .background(backgroundColor, RoundedCornerShape(16.dp))
                    .clickable(
                        enabled = post.event.users > 0,
                        onClick = {
                            onUsersClick()
                        }
                    )
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The escape is a zero-width non-joiner. It keeps the two words apart without
                // inserting a space.
                Text(
                    text = "ثبت\u200cنام کنندگان" + " (${post.event.users})",
                    color = Color.White
                )
                Spacer(Modifier.width(4.dp))
                Icon(painterResource(R.drawable.group), null, tint = Color.White)
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The edit button is present only when the caller grants editing. Without it,
                // delete becomes the first button in the row.
                if (canEdit) {
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onEdit() }
                            .background(
                                MaterialTheme.colorScheme.onSurfaceVariant,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "ویرایش",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.edit),
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier.size(15.dp)
                        )
                    }
                }
                // While confirmation is pending, both the delete and view buttons are removed. The
                // only way out is confirming or cancelling in the panel below.
                if (!isConfirmingDelete) {
                    Spacer(Modifier.width(8.dp))
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { isConfirmingDelete = true }
                            .background(
                                MaterialTheme.colorScheme.error,
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "حذف",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.delete),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = Color.White
                        )
                    }
                    // The weighted spacer pushes the view button to the far end of the row.
                    Spacer(Modifier.weight(1f))
                    // The view callback receives the post id, not the whole post.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onView(post.id) }
                            .background(
                                brush(),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "مشاهده",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.eye),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = Color.White
                        )
                    }
                }
            }
            //deleteConfirmation
            AnimatedVisibility(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                visible = isConfirmingDelete,
                enter = expandVertically(spring(), expandFrom = Alignment.Top) + fadeIn(spring()),
                exit = shrinkVertically(spring(), shrinkTowards = Alignment.Top) + fadeOut(spring())
            ) {
                // The panel's top padding sits outside its border, which separates it from the
                // action row above.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.error.copy(0.4f),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "آیا از حذف این پست اطمینان دارید؟",
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.error.copy(0.4f),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .clickable {
                                    // The caller is told about the deletion first, then the
                                    // confirmation panel closes. The deleted state itself comes
                                    // back from the caller through isDeleted, not from here.
                                    onDelete()
                                    isConfirmingDelete = false
                                }
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "حذف",
                                color = MaterialTheme.colorScheme.error
                            )
                            Spacer(Modifier.width(4.dp))
                            Icon(
                                painter = painterResource(R.drawable.delete),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.error
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                        // Cancelling only closes the panel. No callback reaches the caller.
                        Text(
                            text = "انصراف",
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.onSurface.copy(0.4f),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .clickable { isConfirmingDelete = false }
                                .padding(8.dp),
                            textAlign = TextAlign.Center
                        )
                    }

                }
            }
            Spacer(Modifier.height(8.dp))
        }
        // The overlay is a sibling of the card inside a centred Box. It is drawn above the card
        // and is not blurred.
        if (isDeleted) {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painterResource(R.drawable.info),
                    null,
                    modifier = Modifier.size(50.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // The explicit weight, size and style arguments override the matching fields of
                // titleLarge. Only the shadow comes from the copied style.
                Text(
                    text = "پاک شد",
                    modifier = Modifier,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Bold,
                    fontSize = 25.sp,
                    fontStyle = FontStyle.Italic,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                        .copy(
                            shadow = Shadow(
                                color = Color.White,
                                offset = Offset(4.0f, 4.0f),
                                blurRadius = 4f
                            )
                        )
                )
            }
        }

    }
}
