/*
 * Draws one cell of a reorderable gallery grid for photos and videos. GalleryCell finds the item's
 * position in state.list, builds a ReorderablePhotoItem and invokes it with the reorder scope and
 * drag flag. The cell shows a cropped thumbnail, a video badge and a position label. Depending on
 * UiState flags it also shows a drag handle, a progress spinner or a remove button. Tapping the
 * cell outside ordering mode passes index-paired cover and video url arrays, plus the cell's
 * index, to onImageClick. Drag feedback is a shrink plus a dark overlay, so the grid layout does
 * not change.
 */
package com.garmetix.ui.business.panel.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import com.garmetix.R
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * One cell of the gallery grid; its position is the item's place in the state's list.
 */
@Composable
fun ReorderableCollectionItemScope.GalleryCell(
    state: UiState,
    item: GalleryItemUi,
    onMediaRemove: (GalleryItemUi) -> Unit,
    onImageClick: (Array<String>, Array<String>, Int) -> Unit,
    gridScope: LazyGridItemScope,
    isDragging: Boolean,
) = ReorderablePhotoItem(
    gridScope, state, onImageClick, state.list, state.list.indexOf(item), item, onMediaRemove
)(this, isDragging)

/**
 * The viewer pairs the two lists by index: each item's cover, and its video url or "".
 */
fun List<GalleryItemUi>.filterPortraitMedia(): Pair<List<String>, List<String>> =
    map { it.coverUrl.orEmpty() } to map { it.videoUrl.orEmpty() }

/**
 * Holds everything one cell needs so invoke can render it. Index is its position in list, found by
 * indexOf, so for items that are equal by equals every copy gets the first copy's position.
 */
private class ReorderablePhotoItem(
        private val itemsIndexedScope: LazyGridItemScope,
        private val uiState: UiState,
        private val onImageClick: (Array<String>, Array<String>, Int) -> Unit,
        private val list: List<GalleryItemUi>,
        private val index: Int,
        private val item: GalleryItemUi,
        private val onMediaRemove: (GalleryItemUi) -> Unit
    ) {
        /**
         * Renders the cell as an outer Box with two children stacked over each other: the clipped
         * media box and the top row of label and status.
         */
        @Composable
        operator fun invoke(scope: ReorderableCollectionItemScope, isDragging: Boolean){
            // Shrinks the dragged cell to 90 percent, so a 200dp wide cell is drawn 180dp wide.
            val scale = if (isDragging) 0.9f else 1f
            Box(
                modifier = with(itemsIndexedScope) {
                    Modifier
                        .animateItem()
                        .fillMaxWidth()
                        .aspectRatio(16f / 11f)
                        .graphicsLayer {
                            // Scaling in the graphics layer changes only drawing, not measured
                            // size, so neighbouring cells keep their places while one is dragged.
                            scaleX = scale
                            scaleY = scale
                        }
                        .drawWithContent {
                            // The content is drawn first so the 30 percent black rounded rectangle
                            // lands on top of it. Its 16dp corners match the inner box's clip.
                            drawContent()
                            if (isDragging) {
                                drawRoundRect(
                                    color = Color.Black.copy(alpha = 0.3f),
                                    size = size,
                                    cornerRadius = CornerRadius(16.dp.toPx())
                                )
                            }
                        }
                }
            ) {
                // The click is disabled while ordering, so taps during reordering do not open the
                // viewer. The arrays are built from the whole list at tap time, and the passed
                // index is the same number the label shows.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(16.dp))
                        .clickable(
                            enabled = !uiState.isOrdering,
                            onClick = {
                                val (images, videos) = list.filterPortraitMedia()
                                onImageClick(
                                    images.toTypedArray(),
                                    videos.toTypedArray(),
                                    index
                                )
                            }
                        )
                ) {
                    // ImageRequest.Builder needs an Android Context, taken here from the
                    // composition.
                    val context = LocalContext.current
                    // A video with no cover url gets a frame decoded from its uri through Coil's
                    // VideoFrameDecoder. Any other item loads its coverUrl, or falls back to its
                    // uri when the cover is null. Both requests cap decoding at 480 by 330 pixels.
                    AsyncImage(
                        model = if (item.isVideo && item.coverUrl == null) {
                            ImageRequest.Builder(context)
                                .data(item.uri)
                                .decoderFactory(VideoFrameDecoder.Factory())
                                .size(width = 480, height = 330)
                                .build()
                        } else {
                            ImageRequest.Builder(context)
                                .data(item.coverUrl ?: item.uri)
                                .size(width = 480, height = 330)
                                .build()
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize(),
                        placeholder = painterResource(R.drawable.pl_16_9),
                        error = painterResource(R.drawable.pl_16_9),
                        contentScale = ContentScale.Crop,
                    )

                    // Video items get a centred, half-transparent pill with a label and camera
                    // icon over the thumbnail.
                    if (item.isVideo) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape)
                                .background(
                                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
                                )
                                .border(1.dp, Color.White, CircleShape)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "ویدئو",
                                color = Color.White,
                                style = MaterialTheme.typography.labelMedium,
                            )
                            Spacer(modifier = Modifier.width(4.dp))

                            Icon(
                                painter = painterResource(R.drawable.videocam),
                                contentDescription = null,
                                modifier = Modifier.size(15.dp),
                                tint = Color.White
                            )
                        }
                    }

                    // The drag handle appears only in ordering mode. draggableHandle comes from
                    // the reorderable scope, so only this icon starts a drag, not the whole cell.
                    // Because it comes before padding(6) and size(27), its touch area is 39dp
                    // square. The background covers the inner 27dp, and padding(3) leaves a 21dp
                    // icon.
                    if (uiState.isOrdering) {
                        Icon(
                            painter = painterResource(R.drawable.drag),
                            contentDescription = null,
                            modifier = with(scope) {
                                Modifier
                                    .draggableHandle()
                            }
                                .padding(6.dp)
                                .size(27.dp)
                                .align(Alignment.BottomEnd)
                                .background(
                                    color = MaterialTheme.colorScheme.surface.copy(0.8f),
                                    shape = RoundedCornerShape(4.dp)
                                )
                                .padding(3.dp),
                            tint = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }

                // This row is the outer Box's last child, so it is drawn over the top edge of the
                // media.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // Position 0 gets a fixed cover label on a secondary-coloured tab. Other
                    // positions show the bare index, so the second item reads 1 and the third
                    // reads 2.
                    Text(
                        text = if (index == 0) "کاور اصلی" else index.toString(),
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(
                                    topStart = 0.dp,
                                    topEnd = 0.dp,
                                    bottomEnd = 10.dp,
                                    bottomStart = 0.dp
                                )
                            )
                            .background(
                                if (index == 0)
                                    MaterialTheme.colorScheme.secondary.copy(alpha = 0.7f)
                                else
                                    Color.Black.copy(alpha = 0.55f)
                            )
                            .padding(horizontal = 8.dp, vertical = 2.dp),
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )

                    // The first true branch wins. While sending, no status control is shown.
                    // Otherwise an item being uploaded or deleted shows a spinner. Otherwise
                    // ordering mode shows the remove button, and if none of these hold the slot
                    // stays empty.
                    if (uiState.isSending) {
                        // Nothing
                    } else if (item.isUploadingOrDeleting) {
                        // The spinner uses the same 6dp padding and 30dp size as the remove
                        // button, so the row keeps its height when one replaces the other.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(6.dp)
                                .size(30.dp),
                            color = MaterialTheme.colorScheme.secondary,
                            strokeWidth = 3.dp
                        )
                    } else if (uiState.isOrdering) {
                        // امکان حذف عکس
                        Box(
                            modifier = Modifier
                                .padding(6.dp)
                                .size(30.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.error.copy(0.5f),
                                    shape = CircleShape
                                )
                                .border(
                                    1.dp,
                                    color = MaterialTheme.colorScheme.error,
                                    shape = CircleShape
                                )
                                .padding(5.dp)
                                .clickable(onClick = {
                                    onMediaRemove(item)
                                }),
                            contentAlignment = Alignment.Center
                        ) {
                            // The clickable comes after padding(5), so only the inner 20dp of the
                            // 30dp circle takes taps. It hands the item to onMediaRemove and
                            // leaves removal from the list to the caller.
                            Icon(
                                painter = painterResource(R.drawable.delete),
                                contentDescription = null,
                                tint = Color.White,
                            )
                        }
                    }
                }
            }
        }
    }
