package com.garmetix.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.VideoPlaybackState
import com.garmetix.analytics.trackViewImpression
import com.garmetix.ui.home.PostItemUi
import com.garmetix.ui.theme.pink
import kotlinx.coroutines.coroutineScope

@Composable
fun PostCell(
    post: PostItemUi,
    showingInProfile: Boolean,
    isLiked: Boolean,
    isDiscountCodeReceived: Boolean,
    isEventRegistered: Boolean,
    isBookmarked: Boolean,
    isBusFollowed: Boolean,
    onProfileClick: () -> Unit,
    onFollow: (Int, Boolean) -> Unit,
    onLike: (Int, Boolean) -> Unit,
    onComment: (Int) -> Unit,
    onShare: () -> Unit,
    onBookmark: (Int, Boolean) -> Unit,
    onReceiveDiscount: (PostItemUi) -> Unit,
    onRegisterEvent: (PostItemUi) -> Unit,
    onReport: (PostItemUi) -> Unit,
    containerWidthPx: Int,
    videoPlayback: VideoPlaybackState?,
    onImpression: ((Long) -> Unit)? = null
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .run {
                // Impression tracking is attached only when a callback is supplied. Otherwise the
                // modifier chain is returned unchanged.
                if (onImpression != null) trackViewImpression(post.id, onImpressionRecorded = onImpression)
                else this
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Cover height in pixels is the container width divided by the cover's aspect ratio,
        // truncated toward zero. For example, a 1080 px wide container with a ratio of 1.5 gives
        // 720 px. LikeAsyncImage receives this value, while VideoCell takes the ratio directly.
        val coverHeightPx = (containerWidthPx / post.coverAspectRatio).toInt()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inside a profile the follow chip is not shown, and neither are the dot and category
            // name further down.
            if (!showingInProfile) {
                val backgroundColor = animateColorAsState(
                    targetValue = if (isBusFollowed) MaterialTheme.colorScheme.outline else MaterialTheme.colorScheme.primary,
                    animationSpec = tween(400)
                )
                val textColor = animateColorAsState(
                    targetValue = if (isBusFollowed) MaterialTheme.colorScheme.onSurface else Color.White,
                    animationSpec = tween(400)
                )
                // Clip comes before clickable so the ripple follows the rounded chip. Clickable
                // comes before padding so the padded area is tappable as well.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.primary,
                            shape = RoundedCornerShape(16.dp)
                        )
                        .background(backgroundColor.value, RoundedCornerShape(16.dp))
                        .clickable { onFollow(post.id, !isBusFollowed) }
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .animateContentSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (isBusFollowed) "دنبال می‌کنید" else "دنبال کردن",
                        color = textColor.value,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = if (isBusFollowed) R.drawable.check else R.drawable.person_add),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = textColor.value
                    )
                }
            }
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .clickable { onProfileClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title is forced to right-to-left text direction. It is empty when the
                    // post has no bus.
                    Text(
                        text = post.bus?.title ?: "",
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.titleSmall.copy(
                            textDirection = TextDirection.Rtl,
                        )
                    )
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = post.date,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        if (!showingInProfile) {
                            Text(
                                text = "●",
                                modifier = Modifier.padding(horizontal = 8.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelLarge
                            )
                            Text(
                                text = post.bus?.catName ?: "",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
                // The image is decoded at a fixed 110 px, which matches the 55 dp box at a density
                // of 2.0. The disableBrush background stays visible until the image paints over
                // it.
                AsyncImage(
                    model = ImageRequest
                        .Builder(context)
                        .data(post.bus?.avatar)
                        .size(110)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(55.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.5.dp,
                            color = MaterialTheme.colorScheme.primary,
                            shape = CircleShape
                        )
                        .border(3.dp, MaterialTheme.colorScheme.surface, CircleShape)
                        .background(disableBrush())
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        val discount = post.discount
        val busEvent = post.event
        // A post counts as coverless only when it has no event, no discount, no cover URL and no
        // video. In that case the media box renders nothing, and the title and description move
        // above the action row instead of below it.
        val isPostWithoutCover = busEvent == null && discount == null && post.coverUrl.isEmpty() && post.video == null
        Box(modifier = Modifier) {
            if (!isPostWithoutCover) {
                // A video takes precedence over the cover image. Callers must pass a non-null
                // videoPlayback for every post that has a video, because the `!!` below throws
                // otherwise.
                val vid = post.video
                if (vid != null) {
                    // The video cell is identified by the post id with a "post_" prefix.
                    VideoCell(
                        postId = "post_${post.id}",
                        videoUrl = vid.url,
                        posterUrl = vid.posterUrl,
                        durationMs = vid.durationMs,
                        aspectRatio = post.coverAspectRatio,
                        playback = videoPlayback!!,
                        modifier = Modifier.padding(vertical = 8.dp),
                    )
                } else {
                    // The overlay starts visible. Once hidden through onHideOverlay, it stays
                    // hidden for as long as this cell remains in composition, because the state is
                    // remembered without a key.
                    val isOverlayVisible = remember { mutableStateOf(true) }
                    LikeAsyncImage(
                        ui = post,
                        isLiked = isLiked,
                        modifier = Modifier,
                        containerWidthPx = containerWidthPx,
                        coverHeightPx = coverHeightPx,
                        onLikeTap = { if (!isLiked) onLike(post.id, true) },
                        isOverlayVisible = isOverlayVisible.value,
                        onHideOverlay = { isOverlayVisible.value = false }
                    )
                }
            }
            // When a post has both an event and a discount, the badge shows the event. Note that
            // the details section further down checks the discount first.
            if (busEvent != null) {
                Row(
                    modifier = Modifier
                        .padding(12.dp)
                        .background(brush(), RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "رویداد",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.event),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            } else if (discount != null) {
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .background(brush(false), RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "تخفیف ویژه",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.gift),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }
            }
        }

        // Remembered Animatables keep their current value across recompositions, and the
        // graphicsLayer blocks read them for scale and rotation.
        val likeScale = remember { Animatable(1f) }
        val heartRotation = remember { Animatable(0f) }
        // Keyed on isLiked, so this effect runs only when the flag changes or the cell first
        // enters composition. A cell that appears already liked plays the animation once. Flipping
        // back to false restarts the effect, which cancels any animation still running, and does
        // not animate.
        LaunchedEffect(isLiked) {
            // coroutineScope gives likeAnimation a scope and suspends until everything started
            // inside it has finished. Leaving the effect therefore cancels all of that work
            // together.
            if (isLiked) coroutineScope {
                likeAnimation(likeScale, heartRotation)
            }
        }

        val bookmarkScale = remember { Animatable(1f) }
        val bookmarkRotation = remember { Animatable(0f) }
        LaunchedEffect(isBookmarked) {
            if (isBookmarked) coroutineScope {
                bookmarkAnimation(bookmarkScale, bookmarkRotation)
            }
        }

        // The title is bold and separated from the description by two spaces. An empty title still
        // leaves those two spaces ahead of the description.
        val annotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(fontWeight = FontWeight.Bold)
            ) {
                append(post.title)
            }
            append("  ")
            append(post.desc)
        }
        // For coverless posts the text sits directly under the header. Otherwise it is placed
        // after the action row, as handled further down.
        if (isPostWithoutCover) {
            ExpandableAnnotatedText(
                annotatedString = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            )
        }

        val likeColor = animateColorAsState(
            targetValue = if (isLiked) pink else MaterialTheme.colorScheme.onSurface,
            animationSpec = tween(400)
        )
        val bookmarkColor = animateColorAsState(
            targetValue = if (isBookmarked) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.onSurface,
            animationSpec = tween(400)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = { onReport(post) },
                modifier = Modifier.size(40.dp)
            ) {
                reportIcon()
            }
            // This weighted spacer pushes the report button to the start edge and groups all the
            // other actions at the end.
            Spacer(Modifier.weight(1f))
            IconButton(
                onClick = { onBookmark(post.id, !isBookmarked) },
                modifier = Modifier
                    .size(40.dp)
                    .graphicsLayer {
                        scaleX = bookmarkScale.value
                        scaleY = bookmarkScale.value
                        rotationZ = bookmarkRotation.value
                    }
            ) {
                Icon(
                    painter = painterResource(id = if (isBookmarked) R.drawable.bookmark else R.drawable.bookmark_border),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = bookmarkColor.value
                )
            }
            Spacer(Modifier.width(16.dp))
            IconButton(
                onClick = onShare,
                modifier = Modifier.size(40.dp)
            ) {
                shareIcon()
            }
            Spacer(Modifier.width(16.dp))
            // The comment count is read straight from the post's statistics, with no local
            // adjustment.
            Text(
                text = post.statics.commentCount.toString(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )
            IconButton(
                onClick = { onComment(post.id) },
                modifier = Modifier.size(40.dp)

            ) {
                commentIcon()
            }
            Spacer(Modifier.width(16.dp))
            Text(
                text = adjustedLikeCount(post.statics.likeCount, post.isLiked, isLiked).toString(),
                color = if (isLiked) pink else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold
            )
            IconButton(
                onClick = { onLike(post.id, !isLiked) },
                modifier = Modifier
                    .size(40.dp)
                    .graphicsLayer {
                        scaleX = likeScale.value
                        scaleY = likeScale.value
                        rotationZ = heartRotation.value
                    }
            ) {
                Icon(
                    painter = painterResource(id = if (isLiked) R.drawable.like_png else R.drawable.like_border_png),
                    contentDescription = null,
                    modifier = Modifier.size(23.dp),
                    tint = likeColor.value
                )
            }
        }

        if (!isPostWithoutCover) {
            ExpandableAnnotatedText(
                annotatedString = annotatedString,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
            )
        }
        Spacer(Modifier.height(8.dp))
        // Of the two details sections only one is shown, and the discount is checked before the
        // event.
        if (discount != null) {
            StartEndTimeCell(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 8.dp),
                isEvent = false,
                isActive = discount.isActive,
                startDate = discount.startDate,
                endDate = discount.endDate
            )
            Spacer(Modifier.height(24.dp))
            val discountColor = animateColorAsState(
                targetValue = if (!isDiscountCodeReceived && discount.isActive) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.outline,
                animationSpec = tween(400)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Label priority is ended first, then received, then receive. The button is
                // tappable only while the discount is active and no code has been received. Its
                // background turns grey in either of those other states, and the text stays white
                // whenever the discount is active.
                Text(
                    text = if (!discount.isActive) "تمام شد" else if (isDiscountCodeReceived) "دریافت شد" else "دریافت کد",
                    modifier = Modifier
                        .background(discountColor.value, RoundedCornerShape(12.dp))
                        .weight(1f)
                        .clickable(
                            enabled = discount.isActive && !isDiscountCodeReceived,
                            onClick = { onReceiveDiscount(post) }
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = if (discount.isActive) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(8.dp))
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .background(MaterialTheme.colorScheme.error, RoundedCornerShape(12.dp))
                        .weight(1f)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "${discount.percent}% تخفیف",
                        color = Color.White
                    )
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.discount),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            // The confirmation box depends only on whether a code was received, whether or not the
            // discount is still active.
            if (isDiscountCodeReceived) {
                Spacer(Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.check),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                    Text(
                        text = "کد تخفیف برای شما در بخش پیام‌ها ارسال شد.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.titleSmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
        } else if (busEvent != null) {
            StartEndTimeCell(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 8.dp),
                isEvent = true,
                isActive = busEvent.isActive,
                startDate = busEvent.startDate,
                endDate = busEvent.endDate
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = busEvent.locName,
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.width(4.dp))
                Icon(
                    painter = painterResource(id = R.drawable.location),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            Spacer(Modifier.height(6.dp))
            // A null capacity means unlimited. With zero registered users, only the capacity is
            // shown. Otherwise the count is shown as "users / capacity" together with a fill bar.
            val capacity = busEvent.capacity
            if (capacity == null) {
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "ظرفیت نامحدود",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.group),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            } else if (busEvent.users == 0) {
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "ظرفیت: $capacity نفر",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Spacer(Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.group),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            } else {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "${busEvent.users} / $capacity نفر",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text(
                        text = "ظرفیت"
                    )
                }
                // Capacity bar, filled by the share of registered users
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .height(12.dp)
                        .clip(RoundedCornerShape(50))
                        .background(MaterialTheme.colorScheme.outline)
                        .rotate(180f)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(busEvent.users.toFloat() / capacity.toFloat())
                            .fillMaxHeight()
                            .background(
                                Brush.horizontalGradient(
                                    colors = listOf(
                                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f),
                                        MaterialTheme.colorScheme.primaryContainer
                                    )
                                ), shape = RoundedCornerShape(8.dp)
                            )
                    )
                }
            }
            // The event button is highlighted only while the event is active and the user is not
            // registered. Otherwise it uses the outline colour.
            val eventColor = animateColorAsState(
                targetValue = if (!isEventRegistered && busEvent.isActive) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.outline,
                animationSpec = tween(400)
            )
            Spacer(Modifier.height(24.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // These labels follow the same priority as the discount button: ended, then
                // registered, then register. Tapping is enabled only while the event is active and
                // the user is not yet registered.
                Text(
                    text = if (!busEvent.isActive) "تمام شد" else if (isEventRegistered) "ثبت‌نام کردید" else "ثبت‌نام",
                    modifier = Modifier
                        .background(eventColor.value, RoundedCornerShape(12.dp))
                        .weight(1f)
                        .clickable(
                            enabled = busEvent.isActive && !isEventRegistered,
                            onClick = { onRegisterEvent(post) }
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = if (busEvent.isActive) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(8.dp))
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .background(MaterialTheme.colorScheme.outline.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
                        .weight(1f)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = busEvent.priceText
                    )
                    Spacer(Modifier.width(6.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.price),
                        contentDescription = null
                    )
                }
            }
            // The reservation message depends only on isEventRegistered, whether or not the event
            // is still active.
            if (isEventRegistered) {
                Spacer(Modifier.height(8.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outline,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.check),
                        contentDescription = null,
                        modifier = Modifier.size(30.dp),
                        tint = MaterialTheme.colorScheme.primaryContainer
                    )
                    Text(
                        text = "رزرو شما با موفقیت انجام شد. بزودی با شما تماس خواهیم گرفت.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        color = MaterialTheme.colorScheme.primaryContainer,
                        style = MaterialTheme.typography.titleSmall,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
