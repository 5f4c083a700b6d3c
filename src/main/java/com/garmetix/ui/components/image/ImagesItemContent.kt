/*
 * Draws one thumbnail of a media strip that drives a pager. The class holds the inputs that all
 * thumbnails share: the items, the pager, its last page index and the selected index as Compose
 * state. ImagesPagerThumbItems draws the thumbnail at the given index, highlights it when it
 * matches the selected index, and scrolls the pager to it on tap. Reading currentIndex during
 * composition makes each thumbnail recompose when the selection changes.
 */
package com.garmetix.ui.components.image

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.garmetix.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * last is the highest page index the pager may be sent to. It must be at least 0, because coerceIn
 * throws when its lower bound is greater than its upper bound.
 */
internal class ImagesItemContent(
    private val items: List<ImagesVM.MediaItemUi>,
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val last: Int,
    private val currentIndex: State<Int>,
) {


    @Composable
    fun ImagesPagerThumbItems(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, otherwise this lookup throws.
        val ui = items[index]
        val isSelected = currentIndex.value == index
        val borderWidth = if (isSelected) 3.dp else 1.dp
        val borderColor = if (isSelected) {
            MaterialTheme.colorScheme.secondary
        } else {
            Color.White.copy(alpha = 0.5f)
        }
        val backgroundColor = if (isSelected) {
            Color.White.copy(alpha = 0.4f)
        } else {
            Color.White.copy(alpha = 0.1f)
        }

        // Scrolls the pager to the tapped thumbnail
        val onThumbClick = remember(coroutineScope, pagerState, last, index) {
            {
                coroutineScope.launch {
                    // Clamps the target to the pager's range, so index 7 with last 5 scrolls to
                    // page 5.
                    pagerState.animateScrollToPage(index.coerceIn(0, last))
                }
                // Makes the lambda return Unit instead of the Job from launch.
                Unit
            }
        }
        // Animates between 80 dp and 92 dp, so the selected thumbnail grows smoothly instead of
        // jumping in size.
        val size by animateDpAsState(if (isSelected) 92.dp else 80.dp, label = "thumbSize")

        // clip comes before background, so the fill is rounded too. The 3 dp padding comes last,
        // so the image sits inside the border; its 11 dp corner radius is the 14 dp frame minus
        // that 3 dp, which keeps the corners concentric.
        Box(
            modifier = Modifier
                .size(size)
                .clip(RoundedCornerShape(14.dp))
                .background(backgroundColor)
                .border(borderWidth, borderColor, RoundedCornerShape(14.dp))
                .clickable { onThumbClick() }
                .alpha(if (isSelected) 1f else 0.65f)
                .padding(3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = ui.coverUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(11.dp)),
                placeholder = painterResource(R.drawable.pl_square),
                error = painterResource(R.drawable.pl_square),
                contentScale = ContentScale.Crop
            )
            // إذا في فيديو: أيقونة صغيرة
            if (ui.videoUrl != null) {
                Icon(
                    painter = painterResource(R.drawable.play),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(20.dp),
                    tint = Color.White
                )
            }
        }

    }
}
