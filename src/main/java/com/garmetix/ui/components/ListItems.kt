/*
 * Renders business posts as cards in three forms: a plain post, a post with a discount and a post
 * with an event. Each card takes a BusPostUi, a container width in pixels that is used only to
 * size the Coil image request, the isDeleted and canEdit flags, and callbacks. All three share one
 * structure: a Box holds the card Column, which is blurred through an animated Dp when isDeleted
 * is true, and a "deleted" overlay is drawn on top of it. Each card keeps its own remembered flag
 * for a two-step delete. Tapping delete hides the delete and view buttons and expands a
 * confirmation panel, and only the confirm button there calls onDelete. The discount and event
 * cards return before drawing anything when their section of the post is null, and the previews at
 * the end render each card from the sample posts.
 */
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
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.business.panel.post.BusDiscountUi
import com.garmetix.ui.business.panel.post.BusEventUi
import com.garmetix.ui.business.panel.post.BusPostUi
import com.garmetix.ui.business.panel.post.DateAndTimeUi
import com.garmetix.ui.theme.GarmetixTheme

// Sample posts: a simple post, a post with a discount and a post with an event.
//<editor-fold  - FakePostUi preview:">
val FakePostUiSimple = BusPostUi(
    id = 1,
    title = "تخفیف شگفت‌انگیز تابستانه ☀️",
    desc = "امروز یه تجربه‌ی متفاوت داشتیم 🌿✨\nاگه دنبال کیفیت و حس خوب هستی، اینو از دست نده 😍👌",
    dateBeauty = "۳ ساعت پیش",
    likeCount = 18
)
/**
 * Sample discount post. Its start and end share the date string 1404/09/29, so the discount card
 * takes its same-day branch: it shows "(10:30 - 22:30)" next to the date instead of the one-line
 * from/to form. Because isActive is true, the expired ribbon on the image and the expired notice
 * under the dates both stay hidden.
 */
val FakePostUiWithDiscount = BusPostUi(
    id = 2,
    title = "تخفیف شگفت‌انگیز تابستانه ☀️",
    desc = "🔥 تخفیف ویژه فقط برای شما!\nتا آخر هفته با کد زیر خریدتو ارزون‌تر انجام بده 💸😎",
    dateBeauty = "دیروز",
    likeCount = 67,
    discount = BusDiscountUi(
        percent = 50,
        code = "SUMMER50",
        startDate = DateAndTimeUi(
            date = "1404/09/29",
            time = "10:30"
        ),
        endDate = DateAndTimeUi(
            date = "1404/09/29",
            time = "22:30"
        ),
        isActive = true,
        users = 250
    )
)
/**
 * Sample event post. Its start and end date strings differ, so the event card builds the single
 * from/to text. Capacity is 0, not null, so the capacity text prints the number 0 rather than the
 * unlimited-capacity label. The price text is shown exactly as written here.
 */
val FakePostUiWithEvent = BusPostUi(
    id = 3,
    title = "تخفیف شگفت‌انگیز تابستانه ☀️",
    desc = "🎉 جشن سالگرد تأسیس 🎉\nمنتظرتون هستیم برای یه دورهمی خاص و پرانرژی 💃🕺",
    dateBeauty = "۵ ساعت پیش",
    likeCount = 132,
    event = BusEventUi(
        startDate = DateAndTimeUi(
            date = "1404/10/02",
            time = "22:30"
        ),
        endDate = DateAndTimeUi(
            date = "1404/10/01",
            time = "12:30"
        ),
        isFree = false,
        priceText = "۸۵۰٬۰۰۰ تومان",
        capacity = 0,
        isActive = true
    )
    //</editor-fold>
)

/**
 * Plain post card. containerWidthPx only sets the pixel size that Coil decodes the cover to; the
 * width on screen comes from the caller's modifier and the parent. onEdit can only be reached when
 * canEdit is true. onView receives the post id, and only when that id is non-null. onDelete runs
 * only from the confirm button in the expanding panel. The card never sets isDeleted itself, so
 * the caller has to pass isDeleted = true after a deletion for the blur and overlay to appear.
 */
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


    // Decode height in pixels is the container width divided by the aspect ratio, truncated toward
    // zero. For example, 1080 / (16 / 9) = 607.5, which becomes 607. The division is done in Float
    // because aspectRatio is a Float, so a ratio of zero would give Infinity, and toInt turns
    // Infinity into Int.MAX_VALUE.
    val screenHeightPx = (containerWidthPx / post.aspectRatio).toInt()

    // Centered alignment is what places the deleted overlay, which is composed after the card,
    // over the middle of the card. Children later in a Box draw on top of earlier ones.
    Box(contentAlignment = Alignment.Center) {

        // A vertical gradient of the outline color that fades from 50% alpha at the top to 10% at
        // the bottom. It is used only as the card background.
        val orginalSize = Brush.verticalGradient(
            listOf(
                MaterialTheme.colorScheme.outline.copy(alpha = .5f),
                MaterialTheme.colorScheme.outline.copy(alpha = .1f)
            )
        )
        // Animates the blur between 0 and 20 dp whenever isDeleted flips, so the blur eases in
        // instead of jumping. On the first composition the state starts at its target, so a card
        // that is already deleted appears blurred at once, with no animation.
        val blurRadius by animateDpAsState(if (isDeleted) 20.dp else 0.dp)
        // Two-step delete flag that belongs to this card alone. When it is true, the delete and
        // view buttons are removed and the confirmation panel expands. Both buttons in the panel
        // set it back to false.
        var showConfirmation by remember { mutableStateOf(false) }

        // The caller's modifier comes first, so any outer padding it adds (the previews add 8 dp)
        // sits outside the background. Blur comes after background and border in the chain, so the
        // gradient and border stay sharp while the padded contents are blurred.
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

            // TopStart alignment pins the type badge to the top-start corner over the cover. The
            // video pill overrides this with its own align call. When there is no cover, the Box
            // holds only the badge.
            Box(contentAlignment = Alignment.TopStart) {
                // Either image source is enough to draw the cover. When both are null, no image is
                // drawn and no video pill either, even if hasVideo is true, because the pill sits
                // inside this branch.
                if (post.coverUrl != null || post.coverUri != null) {
                    val ctx = LocalContext.current
                    // coverUrl wins over coverUri when both are set. Fixing the request size to
                    // the container width and the computed height makes Coil decode the image at
                    // roughly display size instead of its full resolution.
                    val req = ImageRequest.Builder(ctx)
                        .data(post.coverUrl ?: post.coverUri)
                        .size(width = containerWidthPx, height = screenHeightPx)
                        .build()
                    // The on-screen size is the full width with height = width / aspectRatio. Crop
                    // scales the image to cover that box and trims what overflows. The same
                    // drawable serves as both the loading placeholder and the error image.
                    // Modifier.aspectRatio only accepts a ratio greater than zero.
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
                    // The video pill is centered over the cover through BoxScope.align. The
                    // half-transparent fill and the white circular border keep it readable on any
                    // image.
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
                // The first padding insets the badge 8 dp from the cover's corner. The background
                // is then drawn, and the inner padding sizes the pill around its label and icon.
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
            // Title and description share one Text: the title in bold, two spaces, then the
            // description. This lets the description continue on the title's line and wrap with
            // it, instead of starting a new block.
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
            // The meta row is pushed to the end of the column. spacedBy(4.dp) adds 4 dp on each
            // side of the explicit 4 dp spacers. That gives 4 + 4 + 4 = 12 dp between groups and 4
            // dp between each label and its number.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // dateBeauty is printed as given, already formatted. This card does no date math.
                Text(
                    "تاریخ ایجاد: ${post.dateBeauty}",
                    style = MaterialTheme.typography.labelSmall
                )
                Spacer(Modifier.width(4.dp))
                Text("نظر", style = MaterialTheme.typography.labelSmall)
                // Both counts are rendered with Int.toString(), so they always appear in ASCII
                // digits, whatever the script of the surrounding labels.
                Text(post.commentCount.toString(), style = MaterialTheme.typography.labelSmall)
                Spacer(Modifier.width(4.dp))
                Text("لایک", style = MaterialTheme.typography.labelSmall)
                Text(post.likeCount.toString(), style = MaterialTheme.typography.labelSmall)
            }

            Spacer(Modifier.height(12.dp))

            // Action row. The edit button appears when canEdit is true. The delete and view
            // buttons appear only while no confirmation is open. The weighted spacer needs this
            // fillMaxWidth to push the view button to the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This local shadows the function's modifier parameter inside the row, so the
                // caller's modifier never reaches the edit button. Clipping before clickable keeps
                // the ripple inside the 8 dp rounded corners.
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



                // Dropping the whole group while confirming removes the delete button, so it
                // cannot be tapped again, and removes view as well. Edit stays visible during
                // confirmation when canEdit is true.
                if (!showConfirmation) {
                    // This gap is emitted even when there is no edit button, so the delete button
                    // then starts 8 dp in from the row's start.
                    Spacer(Modifier.width(8.dp))

                    // Tapping this button only opens the confirmation; nothing is deleted yet.
                    // Because clickable comes before the padding, the whole padded pill is the
                    // touch target, and the clip keeps the ripple rounded.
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


                    // Weight 1 takes all the leftover width of the full-width row and pushes the
                    // view button to the end edge.
                    Spacer(modifier = Modifier.weight(1f))

                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // The id is nullable. let calls onView with the id only when it is
                                // set, so a post without an id turns this tap into a no-op.
                                post.id?.let(onView) }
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


            // The confirmation panel grows down from its top edge while fading in, and collapses
            // back toward the top while fading out. Both use spring animation, and the panel is
            // centered horizontally in the card column.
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

                // Top padding separates the panel from the action row, and the error-tinted border
                // marks it as a destructive prompt. The inner 12 dp padding frames the question
                // and the buttons.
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
                        // Confirm button. It closes the panel first and then reports the deletion
                        // through onDelete. Because the border is drawn without a clip, the ripple
                        // fills the rectangle around the rounded border.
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
                        // Cancel only closes the panel. The delete and view buttons come back on
                        // the next recomposition, and no callback runs.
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
            // Bottom spacer that keeps the 8 dp gap after the panel area, whether the panel is
            // open or closed.
            Spacer(modifier = Modifier.height(8.dp))

        }

        // The overlay is drawn only for deleted posts. Being the later child of the centered Box,
        // it lands on top of the blurred card's middle.
        if (isDeleted)
            Column(
                modifier = Modifier.padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {

                Icon(painter = painterResource(R.drawable.info), contentDescription = null, modifier = Modifier.size(50.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)

                // Large bold italic label in onSurfaceVariant with a white shadow offset 4 px down
                // and to the end. The shadow keeps the label visible against the blurred card
                // behind it.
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

    // With no discount the function returns before emitting any UI, so the card takes no space.
    // Otherwise discount holds the non-null value and every later read uses it directly.
    val discount = post.discount ?: return

    // Kept as a Float and truncated only when passed to the image request. For example, 1080 / 1.5
    // = 720.0 becomes 720.
    val height = containerWidthPx / post.aspectRatio

    Box(contentAlignment = Alignment.Center) {
        // Same deleted-state blur as the plain card: it animates between 0 and 20 dp when
        // isDeleted changes, and starts at its target on first composition.
        val blur by animateDpAsState(
            targetValue = if (isDeleted) 20.dp else 0.dp
        )
        // Per-card flag for the two-step delete. It drives both the hiding of the delete and view
        // buttons and the visibility of the confirmation panel.
        var isDeleteUpExpanded by remember { mutableStateOf(false) }

        // Despite its name, this gradient of the secondary color, fading from 15% to 5% alpha, is
        // the card's background fill.
        val discountButtonBorder = Brush.verticalGradient(
            colors = listOf(
                // first = top
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.15f),
                MaterialTheme.colorScheme.secondary.copy(alpha = 0.05f)
            )
        )
        // The modifier chain runs in the same order as the plain card's: caller modifier, gradient
        // background, a faint secondaryContainer border, blur, then padding. Only the padded
        // contents are blurred.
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
            // This Box fills the width and is clipped to 16 dp corners. The clip is what rounds
            // the top-end corner of the expired ribbon, since the ribbon's own background rounds
            // only its bottom-start corner.
            Box(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)),
                contentAlignment = Alignment.TopStart) {
                if (post.coverUrl != null || post.coverUri != null )
                {
                    // Same cover request as the plain card: URL before URI, decode size set to the
                    // container width by the truncated height, and the shared placeholder for both
                    // loading and error.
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
                    // The video pill is drawn only when a cover exists and hasVideo is true. It is
                    // centered over the image and tinted with the secondary color so it matches
                    // the discount theme.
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
                // Discount type badge at the top-start corner, filled with the Brush returned by
                // brush(false).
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
                // Ribbon for an inactive discount. It is aligned to the top-end corner of the
                // clipped cover Box and shown only when isActive is false.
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
            // Bold title, two spaces, then the description, all in one wrapping Text, as on the
            // plain card.
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(post.title) }
                    append("  ")
                    append(post.desc)
                },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(16.dp))
            // End-aligned row holding the discount code and the percentage, with 16 dp between the
            // two groups.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The code string is printed verbatim, in small label style, next to a code
                    // icon.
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
                    // The percent value is placed before the fixed label. The sample's 50 prints
                    // as "50" followed by the label text.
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

            // Validity row. The date strings are compared by plain equality, so the same day
            // written in two formats (for example 1404/09/29 and 1404/9/29) counts as different
            // days and takes the long branch.
            Row(
                modifier = Modifier.align(Alignment.End),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if(discount.startDate.date == discount.endDate.date){
                    // Same-day form: the time range in parentheses, then the date in a larger
                    // style, then the validity label. These are three separate Texts in one row,
                    // so their on-screen order follows the layout direction.
                    Text("(${discount.startDate.time} - ${discount.endDate.time})",
                        style = MaterialTheme.typography.labelSmall
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(discount.startDate.date,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Text("اعتبار: ")
                }else{
                    // Different-day form: a single Text holding the label, the start date and time
                    // and the end date and time. With the sample event's values it would read
                    // "1404/10/02 (22:30)" to "1404/10/01 (12:30)".
                    Text("اعتبار: از ${discount.startDate.date} (${discount.startDate.time}) تا "+
                            "${discount.endDate.date} (${discount.endDate.time})",
                        style = MaterialTheme.typography.titleSmall
                    )
                }


            }
            // Second expired marker under the dates, using the same isActive test as the ribbon on
            // the image.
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
            // Action row. No horizontalArrangement is given, so the children pack from the start
            // by default, and the weighted spacer further on pushes the view button to the end.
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
                // Hidden while confirming, so the delete button cannot be tapped again and the
                // view button is removed too. Edit, when allowed, stays visible.
                if(!isDeleteUpExpanded){
                    Spacer(Modifier.width(8.dp))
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
                    Spacer(Modifier.weight(1f))
                    Row(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable{ post.id?.let(onView) }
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
            // Confirmation panel with the same spring expand-and-fade from the top as the plain
            // card. It is centered in the card column.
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
                                    // The panel is closed before onDelete runs, so it collapses
                                    // even when the caller keeps the card on screen. It is the
                                    // caller that must pass isDeleted to show the overlay.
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
                        // Cancel resets the flag only. No callback runs, and the delete and view
                        // buttons reappear.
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

        // Deleted overlay: the info icon and the shadowed label, drawn over the center of the
        // blurred card.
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
    // Returns before any UI when the post has no event. After this check Kotlin smart-casts
    // post.event to non-null, so the reads below need no ?. operator. That cast only works while
    // event stays a stable val property.
    if (post.event == null) return
    // Decode height is computed once as an Int. For example, 1080 / (4 / 3) = 810.0 gives 810.
    val containerHeightPx = (containerWidthPx / post.aspectRatio).toInt()
    Box(contentAlignment = Alignment.Center) {
        // Animated blur for the deleted state, between 0 and 20 dp, as in the other two cards.
        val blurRadius by animateDpAsState(if (isDeleted) 20.dp else 0.dp)
        // Two-step delete flag for this card. It hides the delete and view buttons and opens the
        // confirmation panel below the actions.
        var isConfirmingDelete by remember { mutableStateOf(false) }
        // The background is a vertical primaryContainer gradient from 20% to 5% alpha, with a 20%
        // border of the same color. Blur follows them in the chain, so only the padded contents
        // are blurred.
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
                // The cover is drawn when either the URL or the URI is set, with the URL taking
                // precedence in the request.
                if (post.coverUrl != null || post.coverUri != null) {
                    val context = LocalContext.current
                    // Decoded at the container width by the precomputed height and shown
                    // full-width at the post's aspect ratio. Crop fills the frame, and the same
                    // drawable is used as the placeholder and the error image.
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
                        // The video pill is centered on the cover and tinted with primaryContainer
                        // at half alpha to match the event theme.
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
                            // The two literals join into the same video label used by the other
                            // cards' pills.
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
                    // Label of the event type badge, in white on the Brush returned by brush().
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
                // Ribbon shown when the event is no longer active. Its background rounds only the
                // bottom-start corner while its border also rounds the top-end corner, and the
                // clipped hero Box trims the rest.
                if (!post.event.isActive)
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
                    // The title is appended inside a bold span, and the description follows after
                    // two spaces in the default weight.
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)
                    ) {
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
            // End-aligned row with the capacity and the price, 16 dp apart.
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
                    // A null capacity shows the unlimited-capacity label. Any number, including 0,
                    // is printed in front of the capacity text. The sample event, with capacity 0,
                    // therefore shows 0 rather than unlimited.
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
                    // priceText is printed exactly as supplied; no price formatting happens here.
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
                // Both dates are read once so the branch and the texts below use the same values.
                val startDate = post.event.startDate
                val endDate = post.event.endDate
                // Plain string equality decides the form. The sample event has start 1404/10/02
                // and end 1404/10/01, which differ, so it gets the one-line from/to text.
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
            // This notice repeats the ended state below the dates, using the same isActive test
            // as the ribbon on the image.
            if (!post.event.isActive) {
                // Shown only for inactive events, aligned to the end under the date row.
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
                // The weighted spacer pushes the meta texts to the end of the full-width row.
                // spacedBy(4.dp) surrounds each 8 dp spacer, so groups end up 4 + 8 + 4 = 16 dp
                // apart and each label sits 4 dp from its number.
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
            // With at least one registered user, the registrants button uses primaryContainer.
            // Otherwise it is drawn in half-transparent onSurfaceVariant to look inactive.
            val backgroundColor = if (post.event.users > 0) {
                MaterialTheme.colorScheme.primaryContainer
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant.copy(0.5f)
            }
            // The registrants button is fixed at 45 dp tall and aligned to the end. clickable is
            // enabled only when users > 0, so with zero users taps are ignored and no ripple
            // appears.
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
                // The edit button exists only when canEdit is true, and it stays visible while the
                // delete confirmation is open.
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
                // The delete and view buttons are removed while confirming, so the open panel
                // cannot be triggered a second time.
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
                    Spacer(Modifier.weight(1f))
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { post.id?.let(onView) }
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
                        // Confirm button. Here onDelete runs before the flag is reset, so if
                        // onDelete throws, the panel stays open.
                        Row(
                            modifier = Modifier
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.colorScheme.error.copy(0.4f),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .clickable {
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
                        // Cancel closes the panel and restores the delete and view buttons without
                        // calling anything.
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
        // The overlay for a deleted event is drawn last in the Box, so it sits centered over the
        // blurred card.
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

/**
 * Preview of the plain card. Arguments are positional in this function's own order, with onView
 * fifth. isDeleted and canEdit are both true, so the preview shows the blurred card with its
 * overlay and the edit button. A width of 0 only affects the image request, when a cover is set.
 */
@Preview(showBackground = true, backgroundColor = 0xFF1E1A1A)
@Composable
private fun BusPostPreview() {
    // GarmetixTheme supplies the MaterialTheme colors and typography that every card reads.
    GarmetixTheme {
        BusPostItemScreen(
            Modifier.padding(8.dp),
            FakePostUiSimple,
            {},
            {},
            {},
            true,
            true,
            0,
        )
    }
}

/**
 * Preview of the discount card. This function takes onView last, so the trailing lambda is onView,
 * and true, true, 0 map to isDeleted, canEdit and containerWidthPx.
 */
@Preview(showBackground = true, backgroundColor = 0xFF1E1A1A)
@Composable
private fun BusDiscountPreview() {
    GarmetixTheme {
        BusDiscountItemScreen(
            Modifier.padding(8.dp),
            FakePostUiWithDiscount,
            {},
            {},
            true,
            true,
            0,
            {},
        )
    }
}

/**
 * Preview of the event card. The third lambda is onUsersClick and the last one is onView, which
 * follows this function's parameter order. The sample event renders deleted and editable.
 */
@Preview(showBackground = true, backgroundColor = 0xFF1E1A1A)
@Composable
private fun BusEventPreview() {
    GarmetixTheme {
        BusEventItemScreen(
            Modifier.padding(8.dp),
            FakePostUiWithEvent,
            {},
            {},
            {},
            true,
            true,
            0,
            {},
        )
    }
}
