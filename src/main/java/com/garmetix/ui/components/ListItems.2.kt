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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.business.panel.post.BusPostUi

@Composable
fun BusPostItemScreen(
    modifier: Modifier = Modifier,
    post: BusPostUi,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    onView : (Int) -> Unit,
    isDeleted: Boolean = false,
    canEdit: Boolean = false,
    containerWidthPx: Int
) {


    // Float division, so the height follows the post's shape. A 1080 px width with a ratio of 1.5
    // gives 720 px. The ratio must be above zero, because the aspectRatio modifier below rejects
    // anything else.
    val screenHeightPx = (containerWidthPx / post.aspectRatio).toInt()

    Box(contentAlignment = Alignment.Center) {

        val orginalSize = Brush.verticalGradient(
            listOf(
                MaterialTheme.colorScheme.outline.copy(alpha = .5f),
                MaterialTheme.colorScheme.outline.copy(alpha = .1f)
            )
        )
        // The blur animates between 0 and 20 dp each time isDeleted changes, rather than jumping.
        val blurRadius by animateDpAsState(if (isDeleted) 20.dp else 0.dp)
        // This uses remember rather than rememberSaveable. An open confirmation survives
        // recomposition but is lost on a configuration change or when the item leaves composition.
        var showConfirmation by remember { mutableStateOf(false) }

        // Background and border come before blur in the chain, so the card frame stays sharp. Only
        // the padded content after blur is blurred.
        Column(
            modifier = modifier
                .background(orginalSize, RoundedCornerShape(16.dp))
                .border(
                    2.dp,
                    MaterialTheme.colorScheme.outline.copy(alpha = .8f),
                    RoundedCornerShape(16.dp)
                )
                .blur(blurRadius)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            Box(contentAlignment = Alignment.TopStart) {
                // The cover block is drawn only when at least one source exists. Otherwise the
                // card starts with just the post badge.
                if (post.coverUrl != null || post.coverUri != null) {
                    val ctx = LocalContext.current
                    // If both sources are set, coverUrl wins. The decode size is the on-screen
                    // pixel size from the container width and the height derived above.
                    val req = ImageRequest.Builder(ctx)
                        .data(post.coverUrl ?: post.coverUri)
                        .size(width = containerWidthPx, height = screenHeightPx)
                        .build()
                    // The aspectRatio modifier reserves the final shape while the placeholder or
                    // error image shows, so the card doesn't jump when loading ends.
                    AsyncImage(
                        model = req,
                        modifier = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .fillMaxWidth()
                            .aspectRatio(post.aspectRatio),
                        contentDescription = null,
                        placeholder = painterResource(R.drawable.pl_16_9),
                        error = painterResource(R.drawable.pl_16_9),
                        contentScale = ContentScale.Crop
                    )
                    // The video badge sits inside the cover branch. It never appears without a
                    // cover image.
                    if (post.hasVideo) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primaryContainer.copy(.5f))
                                .border(1.dp, Color.White, CircleShape)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "ویدئو", color = Color.White,
                                style = MaterialTheme.typography.labelMedium,
                            )
                            Spacer(Modifier.width(4.dp))

                            Icon(
                                painter = painterResource(R.drawable.videocam),
                                contentDescription = null,
                                modifier = Modifier.size(15.dp),
                                tint = Color.White
                            )


                        }

                    }
                }
                // This badge comes after the image in the Box, so it is drawn on top of it at
                // top-start. It also shows when there is no cover.
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "پست", color = Color.White,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.width(4.dp))

                    Icon(
                        painter = painterResource(R.drawable.posts),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )

                }

            }
            Spacer(Modifier.height(16.dp))
            // Title and description form one paragraph. Only the title span is bold, and two
            // spaces separate the two parts.
            Text(
                buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(post.title)
                    }
                    append("  ")
                    append(post.desc)
                },
                modifier = Modifier.fillMaxWidth(),
            )

            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "تاریخ ایجاد: ${post.dateBeauty}",
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.width(4.dp))
                Text("نظر", style = MaterialTheme.typography.labelSmall)
                Text(post.commentCount.toString(), style = MaterialTheme.typography.labelSmall)
                Spacer(Modifier.width(4.dp))
                Text("لایک", style = MaterialTheme.typography.labelSmall)
                Text(post.likeCount.toString(), style = MaterialTheme.typography.labelSmall)
            }

            Spacer(Modifier.height(12.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This local value shadows the function's modifier parameter. Clip comes before
                // clickable so the ripple stays inside the rounded corners. Without canEdit
                // nothing is clickable.
                val modifier = if (canEdit)
                    Modifier.clip(RoundedCornerShape(8.dp)).clickable { onEdit() } else Modifier
                if (canEdit)
                    Row(
                        modifier = modifier
                            .background(MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(8.dp))
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "ویرایش", color = Color.White,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Spacer(Modifier.width(4.dp))

                        Icon(
                            painter = painterResource(R.drawable.edit),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = Color.White
                        )


                    }



                // While the confirmation panel is open, the delete and view buttons are removed
                // from this row. The edit button stays.
                if (!showConfirmation) {
                    Spacer(Modifier.width(8.dp))

                    // This button only opens the confirmation. onDelete is never called from here.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { showConfirmation = true }
                            .background(MaterialTheme.colorScheme.error, RoundedCornerShape(8.dp))
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "حذف", color = Color.White,
                            style = MaterialTheme.typography.labelMedium,
                        )
                        Spacer(Modifier.width(4.dp))

                        Icon(
                            painter = painterResource(R.drawable.delete),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = Color.White
                        )


                    }


                    // The weighted spacer takes all leftover width and pushes the view button to
                    // the row's end. It is removed together with the buttons when the panel opens.
                    Spacer(modifier = Modifier.weight(1f))

                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // Only the post id is passed on. The caller resolves anything
                                // else.
                                onView(post.id) }
                            .background(
                                brush = brush(),
                                RoundedCornerShape(8.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "مشاهده", color = Color.White,
                            style = MaterialTheme.typography.labelMedium,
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


            // The panel grows down from its top edge and shrinks back toward it, with springs for
            // both size and fade.
            AnimatedVisibility(
                showConfirmation, modifier = Modifier.align(Alignment.CenterHorizontally),
                enter = expandVertically(
                    spring(),
                    expandFrom = Alignment.Top
                ) + fadeIn(spring()),
                exit = shrinkVertically(
                    spring(),
                    shrinkTowards = Alignment.Top
                ) + fadeOut(spring())
            ) {

                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.error.copy(alpha = 0.4f),
                            RoundedCornerShape(16.dp)
                        )
                        .padding(12.dp)
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        "آیا از حذف این پست اطمینان دارید؟",
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(8.dp))
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Row(
                            modifier = Modifier.border(
                                1.dp,
                                MaterialTheme.colorScheme.error.copy(alpha = 0.4f),
                                RoundedCornerShape(16.dp)
                            )
                                .clickable { showConfirmation = false; onDelete() }
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Text(
                                "حذف",
                                color = MaterialTheme.colorScheme.error,
                                )
                            Spacer(modifier = Modifier.width(4.dp))
                            Icon(
                                painter = painterResource(R.drawable.delete),
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.error
                            )

                        }
                        Spacer(Modifier.width(8.dp))
                        // Cancel only closes the panel. No callback reaches the caller.
                        Text(
                            "انصراف", modifier = Modifier
                                .border(
                                    1.dp,
                                    MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                                    RoundedCornerShape(16.dp)
                                )
                                .clickable { showConfirmation = false }
                                .padding(8.dp),
                            textAlign = TextAlign.Center,
                        )
                    }
                }


            }
            Spacer(modifier = Modifier.height(8.dp))

        }

        // The overlay sits in the outer Box, outside the blurred Column. It stays sharp and is
        // centered over the card, and it is drawn after the Column so it is on top.
        if (isDeleted)
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {

                Icon(painter = painterResource(R.drawable.info), contentDescription = null, modifier = Modifier.size(50.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)

                // fontSize, fontStyle and fontWeight passed directly override the matching values
                // in the style. From that style only the shadow and the remaining titleLarge
                // settings take effect.
                Text(
                    "پاک شد",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    fontSize = 25.sp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge.copy(
                        shadow = Shadow(
                            color = Color.White,
                            offset = Offset(4f, 4f),  // Adjust shadow offset
                            blurRadius = 4f // Add slight blur for a softer shadow
                        ),
                    )

                )


            }

    }
}
