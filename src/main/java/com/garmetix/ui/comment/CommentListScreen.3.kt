package com.garmetix.ui.comment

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.components.adjustedLikeCount
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.pink
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// A single comment row: the like control, the message with its reply and
// delete actions, and the author's avatar.
@Composable
private fun CommentItemScreen(
    item: CommentItemUi,
    isLiked: Boolean,
    onLike: (id: Int, currentlyLiked: Boolean) -> Unit,
    onDelete: (id: Int) -> Unit,
    onReply: (parent: CommentItemUi) -> Unit,
) {


    // Remembered so the bounce survives recomposition. The resting values are scale 1 and rotation
    // 0.
    val likeScale = remember { Animatable(1f) }
    val likeRotation = remember { Animatable(0f) }
    // Fades over 400 ms, longer than the 300 ms bounce, so the colour settles after the motion.
    val likeColor by animateColorAsState(
        targetValue = if (isLiked) pink else MaterialTheme.colorScheme.onSurfaceVariant,
        animationSpec = tween(400),
    )
    // Keyed on isLiked, so each change cancels any running bounce and restarts the effect. Only a
    // change to liked plays it. It also plays once when a row first appears already liked.
    LaunchedEffect(isLiked) {
        if (isLiked) {

            // Waits for both launches, so scale and rotation run in parallel and the effect ends
            // when both finish. Each takes 300 ms: 150+150 for scale and 100+100+100 for rotation.
            coroutineScope {
                launch {
                    likeScale.animateTo(1.3f, tween(150))
                    likeScale.animateTo(1f, tween(150))
                }
                launch {
                    likeRotation.animateTo(-15f, tween(100))
                    likeRotation.animateTo(15f, tween(100))
                    likeRotation.animateTo(0f, tween(100))
                }
            }
        }
    }





    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Like button
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The author gets no like control. A 30 dp spacer, the same size as the button, keeps
            // the message column lined up with other rows.
            if (item.isAuthor) Spacer(modifier = Modifier.size(30.dp))
            else {
                IconButton(
                    onClick = { onLike(item.id, isLiked) },
                    modifier = Modifier
                        .size(30.dp)
                        .graphicsLayer {
                            // Animated values are read inside the graphicsLayer lambda, so each
                            // frame only updates the layer and does not recompose the row.
                            scaleX = likeScale.value
                            scaleY = likeScale.value

                            rotationZ = likeRotation.value
                        },

                    ) {
                    Icon(
                        painter = painterResource(if (isLiked) R.drawable.like else R.drawable.like_border),
                        contentDescription = null,
                        modifier = Modifier.size(25.dp),
                        tint = likeColor,
                    )
                }
                // The isLiked parameter can differ from item.isLiked. Both go in, so the count
                // comes from the pair and not from either flag alone.
                Text(
                    text = adjustedLikeCount(
                        item.likeCount,
                        item.isLiked,
                        isLiked
                    ).toString(),
                    color = if (isLiked) pink else MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Comment body + reply
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.08f),
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp
                    ),
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                    shape = RoundedCornerShape(
                        topStart = 12.dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp
                    )
                )
                .padding(12.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.date,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = item.author.name,
                    style = MaterialTheme.typography.titleSmall
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = item.message, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(6.dp))

            Row(modifier = Modifier.fillMaxWidth()) {
                // A pending comment shows a status badge in place of the reply action, so it
                // cannot be replied to until it is no longer pending.
                if (item.isPending) { // in review
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(brush = brush())
                            .padding(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.time),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            "در حال بررسی",
                            color = Color.White,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }

                } else {// Normal state
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onReply(item) }
                            .background(color = MaterialTheme.colorScheme.onSurfaceVariant)
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text("پاسخ", color = Color.White, style = MaterialTheme.typography.titleSmall)
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.reply),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                    }
                }
                // Delete depends only on authorship, so an author can delete a comment that is
                // still pending.
                if (item.isAuthor) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { onDelete(item.id) }
                            .background(color = MaterialTheme.colorScheme.error)
                            .padding(horizontal = 8.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            "حذف",
                            color = Color.White,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Icon(
                            painter = painterResource(R.drawable.delete),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = Color.White,
                        )
                    }
                }
            }

        }

        Spacer(modifier = Modifier.width(4.dp))

        // Avatar
        val context = LocalContext.current
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(item.author.avatar)
                .size(90)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(color = MaterialTheme.colorScheme.outline)
                .border(1.dp, MaterialTheme.colorScheme.outline, CircleShape
                ),
            placeholder = painterResource(R.drawable.person),
            error = painterResource(R.drawable.person)
        )
    }
}
