package com.garmetix.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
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

// Discount card for a business post, with its cover image, badges, validity dates
// and edit, delete and view actions.
@Composable
fun BusDiscountItemScreen(
    modifier: Modifier = Modifier,
    post: BusPostUi,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    isDeleted: Boolean = false,
    canEdit: Boolean = false,
    containerWidthPx: Int,
    onView: (Int) -> Unit
) {

    // Posts without discount data render nothing at all. Every later step may therefore read the
    // discount without a null check.
    val discount = post.discount ?: return

    // The decode height in pixels, derived from the card width and the post's ratio. For example,
    // 1080 px at a ratio of 16/9 (about 1.78) gives about 607.5, which toInt() truncates to 607.
    // The ratio must be positive, because Modifier.aspectRatio below rejects zero or negative
    // values.
    val height = containerWidthPx / post.aspectRatio

    Box(contentAlignment = Alignment.Center) {
        // The blur animates toward 20 dp once the post is marked deleted and back to 0 dp if that
        // flag clears. This gives a transition instead of a jump.
        val blur by animateDpAsState(
            targetValue = if (isDeleted) 20.dp else 0.dp
        )
        // This flag controls whether the delete confirmation is shown. It lives in remember, not
        // rememberSaveable, so a configuration change or leaving the composition closes the
        // prompt.
        var isDeleteUpExpanded by remember { mutableStateOf(false) }

        val discountButtonBorder = Brush.verticalGradient(
            colors = listOf(
                // first = top
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.15f),
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f)
            )
        )
        // Modifier order decides what the blur reaches. The background and border come before the
        // blur, so they are drawn outside its layer and stay sharp. Only the padded content after
        // it is softened.
        Column(
            modifier = modifier
                .background(
                    discountButtonBorder,
                    shape = RoundedCornerShape(16.dp)
                )
                .border(
                    width =   2.dp,
                    color =   MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(16.dp)
                )
                .blur(blur)
                .padding(horizontal = 16.dp)
                .padding( top = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart) {
                // When both sources are present, the remote URL wins over the local URI. If
                // neither is present, the image and the video badge are skipped, and the discount
                // and expiry badges sit alone in the clipped box.
                if (post.coverUrl != null || post.coverUri != null )
                {
                    // The request is sized to the container so the image is decoded at display
                    // size rather than at its full source resolution. The ratio-locked modifier
                    // keeps the laid-out height consistent with that decode size.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(post.coverUrl ?: post.coverUri)
                            .size(containerWidthPx, height.toInt())
                            .build(),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(16.dp))
                                .fillMaxWidth()
                                .aspectRatio(post.aspectRatio),
                        placeholder = painterResource(R.drawable.pl_16_9),
                        error = painterResource(R.drawable.pl_16_9),
                        contentScale = ContentScale.Crop
                    )
                    // The video marker is nested under the cover check, so it only appears when
                    // there is an image to overlay.
                    if (post.hasVideo) {
                        Row(
                            modifier =
                                Modifier
                                    .align(Alignment.Center)
                                    .clip(CircleShape)
                                    .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f))
                                    .border(1.dp, Color.White, CircleShape)
                                    .padding(
                                        horizontal = 8.dp,
                                        vertical = 4.dp
                                    ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("ویدئو", color = Color.White, style = MaterialTheme.typography.labelMedium)
                            Spacer(Modifier.width(4.dp))
                            Icon(
                                painter = painterResource(R.drawable.videocam),
                                null,
                                modifier = Modifier.size(15.dp),
                                tint = Color.White
                            )
                        }
                    }

                }
                // This child comes after the image in the Box, so it is drawn over the image's
                // top-start corner.
                Row(
                    Modifier
                        .padding(8.dp)
                        .background(
                            brush = brush(false),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("تخفیف", color = Color.White, style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.gift),
                        null,
                        Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
                // The badge's top-end rounding matches the 16 dp clip of the enclosing Box. Only
                // its bottom-start corner needs its own rounding in the background shape.
                if (!discount.isActive) {
                    // Expired badge
                    Text("منقضی شد",
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(
                                MaterialTheme.colorScheme.errorContainer,
                                RoundedCornerShape(bottomStart = 16.dp)
                            )
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.error,
                                RoundedCornerShape(topEnd = 16.dp, bottomStart = 16.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            Text(
                text = buildAnnotatedString {
                    // The bold title and the description share one Text, separated by two spaces,
                    // so they wrap as a single paragraph.
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(post.title) }
                    append("  ")
                    append(post.desc)
                },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(discount.code,
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.code),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${discount.percent} درصد تخفیف",
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(R.drawable.discount),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
            Spacer(Modifier.height(8.dp))

            Row(
                modifier = Modifier.align(Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dates are compared exactly as stored. When both ends fall on the same date,
                // the date is shown once with just the time range. Otherwise the date and time of
                // each end are listed.
                if(discount.startDate.date == discount.endDate.date){
                    Text("(${discount.startDate.time} - ${discount.endDate.time})",
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(discount.startDate.date,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text("اعتبار: ")
                }else{
                    Text("اعتبار: از ${discount.startDate.date} (${discount.startDate.time}) تا "+
                            "${discount.endDate.date} (${discount.endDate.time})",
                        style = MaterialTheme.typography.titleSmall
                    )
                }


            }
            // This expiry notice repeats the image badge next to the validity line, so it stays
            // visible even without a cover image.
            if (!discount.isActive) {
                Text("(منقضی شده است)",
                    modifier = Modifier.align(Alignment.End),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelSmall,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.width(4.dp))
            }

            Spacer(Modifier.height(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if(canEdit){
                    Row(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable(onClick = onEdit)
                                .background(
                                    MaterialTheme.colorScheme.onSurfaceVariant,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("ویرایش",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        Icon(painterResource(R.drawable.edit), null, Modifier.size(15.dp), tint = Color.White)
                    }
                }
                // The delete and view buttons disappear while the confirmation is open. This makes
                // the prompt the only way to act until it is confirmed or cancelled, while the
                // edit button stays visible.
                if(!isDeleteUpExpanded){
                    Spacer(Modifier.width(8.dp))
                    // The clip comes before clickable so the press ripple follows the rounded
                    // corners. The background is drawn after it inside the same clip.
                    Row(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable{ isDeleteUpExpanded = true }
                                .background(
                                    MaterialTheme.colorScheme.error,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("حذف",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        Icon(painterResource(R.drawable.delete), null, Modifier.size(15.dp), tint = Color.White)
                    }
                    // The weight absorbs all leftover width, which pushes the view button to the
                    // far end of the row.
                    Spacer(Modifier.weight(1f))
                    Row(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable{ onView(post.id) }
                                .background(
                                    brush = brush(),
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("مشاهده",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.width(4.dp))
                        Icon(painterResource(R.drawable.eye), null, Modifier.size(15.dp), tint = Color.White)
                    }
                }
            }
            // The prompt grows down from its top edge and shrinks back toward it, so content below
            // slides rather than jumps.
            AnimatedVisibility(
                isDeleteUpExpanded,
                Modifier.align(Alignment.CenterHorizontally),
                enter = expandVertically(
                    animationSpec = spring(),
                    expandFrom = Alignment.Top
                ) + fadeIn(
                    animationSpec = spring()
                ),
                exit = shrinkVertically(
                    animationSpec = spring(),
                    shrinkTowards = Alignment.Top
                ) + fadeOut(
                    animationSpec = spring()
                )
            ) {
                Column (
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .border(
                                1.dp,
                                MaterialTheme.colorScheme.error.copy(alpha = 0.4f),
                                RoundedCornerShape(16.dp)
                            )
                            .padding(12.dp)
                ) {
                    Text("آیا از حذف این پست اطمینان دارید؟",
                        style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row (
                            modifier = Modifier
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.error.copy(alpha = 0.4f),
                                    RoundedCornerShape(16.dp)
                                )
                                .clickable {
                                    // The prompt is collapsed before onDelete runs. This way it is
                                    // already closed if the card stays on screen and switches to
                                    // its deleted overlay.
                                    isDeleteUpExpanded = false
                                    onDelete()
                                }
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ){
                            Text("حذف", color = MaterialTheme.colorScheme.error)
                            Spacer(Modifier.width(4.dp))
                            Icon(
                                painter = painterResource(R.drawable.delete),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.error
                            )
                        }
                        Spacer(Modifier.width(8.dp))
                        Text("انصراف",
                            modifier = Modifier
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                                    RoundedCornerShape(16.dp)
                                )
                                .clickable{ isDeleteUpExpanded = false }
                                .padding(8.dp),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
        }

        // The overlay is the second child of the outer Box. It is drawn on top of the blurred card
        // and centred by the Box's contentAlignment, and the card keeps its full size underneath.
        if (isDeleted)
        {
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                Icon(
                    painter = painterResource(R.drawable.info),
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text("پاک شد",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 25.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style =
                        MaterialTheme.typography.titleLarge.copy(
                            shadow =
                                Shadow(
                                    color = Color.White,
                                    offset = Offset(4f, 4f),
                                    blurRadius = 4f,
                                )
                        )
                )
            }
        }

    }

}
