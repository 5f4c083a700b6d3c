/*
 * Renders one comment card in a profile's comment list: a pending badge when the comment is under
 * review, the author's date, name, stars and avatar, the message, and for comments that are not
 * pending a like control and the business reply. The like state, the loaded replies and the ids
 * still loading all come from the caller, and user actions only go back out through onLike and
 * onShowReply, so the card keeps no data of its own, only animation state. To fetch a reply, the
 * caller is expected to add the id to loadingReplies, then put the result into replies under the
 * same id, which swaps the button for ReplyScreen.
 */
package com.garmetix.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.garmetix.R
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.business.panel.comments.CommentReplyUi
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.ui.theme.Pink

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * isLiked, not item.isLiked, drives the icon, colors, count and animation, so the caller can flip
 * it at once on tap. onLike receives the comment id and the requested new state.
 */
@Composable
fun ProfileCommentItemScreen(
    item: CommentItemUi,
    isLiked: Boolean,
    onLike: (Int, Boolean) -> Unit,
    replies: Map<Int, CommentReplyUi> = emptyMap(),
    loadingReplies: List<Int> = emptyList(),
    onShowReply: (Int) -> Unit,
    busAvatar: String
) {
    // Scale and rotation are kept across recompositions so an animation already running is not
    // reset when the card redraws.
    val likeScale = remember { Animatable(1f) }
    // Rotation is in degrees; each like tilts the button to 15 and back.
    val likeRotation = remember { Animatable(0f) }

// تغییر رنگ لایک با انیمیشن
    val likeColor = if (isLiked) Pink else MaterialTheme.colorScheme.onSurfaceVariant
    // The icon tint fades over 400 ms, while the count text at the like button switches color at
    // once.
    val animatedColor by animateColorAsState(
        targetValue = likeColor,
        animationSpec = tween(durationMillis = 400)
    )

// انیمیشن وقتی پست لایک میشه
    LaunchedEffect(isLiked) {
        // The effect restarts on every change of isLiked and also runs on first composition, so a
        // card that appears already liked plays the bounce once.
        if (isLiked) {
            // coroutineScope runs scale and rotation side by side and waits for both: each goes
            // out in 150 ms and back in 150 ms, so the whole bounce takes about 300 ms.
            coroutineScope {
                launch {
                    likeScale.animateTo(1.3f, tween(durationMillis = 150))
                    likeScale.animateTo(1f, tween(durationMillis = 150))
                }
                launch {
                    likeRotation.animateTo(15f, tween(durationMillis = 150))
                    likeRotation.animateTo(0f, tween(durationMillis = 150))
                }
            }
        } else {
            // A restart cancels any bounce in progress, which could leave the button enlarged or
            // tilted; snapping puts it back to its rest values when the like is removed.
            likeScale.snapTo(1f)
            likeRotation.snapTo(0f)
        }
    }

    // The first padding is a margin outside the card's background and border, the last is the
    // space inside them.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(12.dp)
    ) {
        // The header row places the optional badge first, then the weighted info column, then the
        // avatar at the far end.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // A pending comment shows this badge here and loses the whole like and reply section
            // further down.
            if (item.isPending) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(brush())
                        .padding(6.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.time),
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(20.dp)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = "در حال بررسی",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

            }

            // weight(1f) gives this column all width left after the badge and the avatar, so the
            // avatar keeps its 50 dp.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.align(Alignment.End)
                ) {
                    Text(
                        text = item.date,
                        style = MaterialTheme.typography.labelMedium,
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = item.author.name,
                        style = MaterialTheme.typography.titleSmall
                    )
                }


                Spacer(modifier = Modifier.height(6.dp))

                // For a floating rate such as 4.7, toInt drops the fraction, so 4 stars are drawn.
                RatingStars(
                    rating = item.rate.toInt(),
                    size = 20.dp,
                    modifier = Modifier.align(Alignment.End),
                )

            }

            Spacer(Modifier.width(12.dp))

            // Coil decodes the avatar at 100 px for a 50 dp circle; the person drawable shows
            // while loading and when loading fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.author.avatar)
                    .size(100)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(50.dp)
                    .background(MaterialTheme.colorScheme.outline),
                placeholder = painterResource(R.drawable.person),
                error = painterResource(R.drawable.person)
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = item.message,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Likes and replies are offered only once a comment is no longer pending.
        if (!item.isPending) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With SpaceBetween, this 1 dp spacer holds the start, which pushes the like group
                // to the row's end.
                Spacer(modifier = Modifier.width(1.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The count is derived from the item's stored count and stored liked flag
                    // together with the current isLiked, so the number can follow a tap before the
                    // item itself is updated.
                    Text(
                        text = adjustedLikeCount(item.likeCount, item.isLiked, isLiked).toString(),
                        color = if (isLiked) Pink else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold
                    )

                    // The tap asks for the opposite of the current state, for example sending (id,
                    // false) when the comment is liked.
                    IconButton(
                        onClick = { onLike(item.id, !isLiked) },
                        modifier = Modifier
                            .size(40.dp)
                            .graphicsLayer {
                                // Reading the animated values inside the graphicsLayer block
                                // applies them at the layer stage, so every frame of the bounce
                                // updates without recomposing the card.
                                scaleX = likeScale.value
                                scaleY = likeScale.value
                                rotationZ = likeRotation.value
                            }
                    ) {
                        Icon(
                            painter = painterResource(if (isLiked) R.drawable.like else R.drawable.like_border),
                            contentDescription = null,
                            tint = animatedColor,
                            modifier = Modifier.size(30.dp)
                        )
                    }
                }

            }

            // A reply already in the map, keyed by comment id, is shown right away and takes the
            // place of the show-reply button.
            if (replies.containsKey(item.id)) {
                val reply = replies[item.id]

                Spacer(modifier = Modifier.height(8.dp))

                ReplyScreen(
                    busAvatar = busAvatar,
                    message = reply?.message ?: "",
                    modifier = Modifier.padding(4.dp)
                )
            } else {
                // The button appears only when the item reports a reply that has not been loaded
                // yet.
                if (item.hasReply) {
                    Spacer(modifier = Modifier.height(8.dp))

                    // While the id is in loadingReplies, the click is disabled and a spinner
                    // replaces the arrow, so repeated taps cannot request the same reply again.
                    val isLoading = loadingReplies.contains(item.id)

                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                            .background(brush(false), RoundedCornerShape(8.dp))
                            .padding(8.dp)
                            .clickable(enabled = !isLoading) { onShowReply(item.id) },

                        ) {
                        // The spinner and the arrow share the 20 dp slot, so the button does not
                        // change size while the reply loads.
                        if (isLoading) {
                            CircularProgressIndicator(
                                color = Color.White,
                                strokeWidth = 1.dp,
                                modifier = Modifier
                                    .size(20.dp)
                                    .padding(4.dp)
                            )
                        } else {
                            Icon(
                                painter = painterResource(R.drawable.arrow_down),
                                contentDescription = null,
                                tint = Color.White,
                                modifier = Modifier.size(20.dp)
                            )
                        }

                        Spacer(modifier = Modifier.width(4.dp))

                        Text(
                            text = "نمایش پاسخ کسب‌وکار",
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }

        }


    }
}

/**
 * Draws the business reply as an inner card: a header at the end with a label and the business
 * logo, and the message below it.
 */
@Composable
private fun ReplyScreen(modifier: Modifier, busAvatar: String, message: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
            .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(12.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.align(Alignment.End)
        ) {
            // The weighted spacer takes the row's leftover width, so the label and the logo sit at
            // its end.
            Spacer(Modifier.weight(1f))

            Text(
                text = "پاسخ کسب‌وکار:",
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(modifier = Modifier.width(4.dp))

            // The logo is decoded at 60 px for a 30 dp box; Crop fills the rounded box, and the
            // app logo shows while loading or on failure.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(busAvatar)
                    .size(60)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .size(30.dp)
                    .background(Color.White)
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        RoundedCornerShape(16.dp)
                    ),
                placeholder = painterResource(R.drawable.logo),
                error = painterResource(R.drawable.logo),
                contentScale = ContentScale.Crop
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = message,
            modifier = Modifier.fillMaxWidth()


        )
    }
}

/**
 * Shows the sample comment in the dark theme, without the system bars.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun PreviewItem() {
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        previewContent()
    }
}

/**
 * The sample comment the preview shows.
 */
@Composable
private fun previewContent() = ComposableSingletonsCommentKt.commentLambda()
