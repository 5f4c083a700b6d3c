/*
 * Renders a modal dialog where the user picks a 1–5 star rating and writes a comment about a
 * business, then sends or cancels. SendCommentDialog keeps no state of its own: it draws whatever
 * SendCommentDialogUiState holds and passes every edit, send and dismiss to the caller's
 * callbacks. RatingBar is the exception, because it keeps its own saveable star count, seeded from
 * ui.rate once and then updated locally on each tap while also reporting the tap through
 * onRateChange. The send button is enabled from ui values only, so the caller has to feed comment
 * and rate changes back into ui for the button to react.
 */
package com.garmetix.ui.busdetail

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.disableBrush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.GoldRate

/**
 * Stateless dialog body: each value shown comes from ui, busTitle or busAvatar, and each user
 * action goes out through one of the lambdas, so the caller must recompose with a new ui for typed
 * text, the rating gate or the sending spinner to change.
 */
@Composable
fun SendCommentDialog(
    busTitle: String,
    busAvatar: String,
    ui: SendCommentDialogUiState,
    onDismiss: () -> Unit,
    onSend: () -> Unit,
    onCommentChange: (String) -> Unit,
    onRateChange: (Int) -> Unit,
) {
    // usePlatformDefaultWidth = false lifts the platform's dialog width cap, so the column's
    // fillMaxWidth spans the window minus its own 16dp padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Modifier order matters here: the first padding acts as an outer margin outside the
        // rounded background, imePadding keeps the card above the soft keyboard, and the last
        // padding insets the content inside both borders.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(16.dp)
                .background(
                    MaterialTheme.colorScheme.background,
                    RoundedCornerShape(16.dp),

                    )
                .border(
                    2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp)
                )

                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outlineVariant,
                    RoundedCornerShape(16.dp)
                )

                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Arrangement.End pushes the heading and the close button to the end of the row, and
            // the close button dismisses just like a tap outside the dialog.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                Text(
                    text = "نظر شما درباره این کسب\u200cوکار",
                    style = MaterialTheme.typography.titleMedium,
                )
                IconButton(
                    onClick = onDismiss
                ) {
                    Icon(
                        painterResource(R.drawable.close),
                        null,
                    )
                }
            }
            // Everything below the header scrolls, so when imePadding shrinks the space, the text
            // field and buttons stay reachable.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.End,
            ) {
                val context = LocalContext.current
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .fillMaxWidth()
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.outline,
                                    MaterialTheme.colorScheme.surface,
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        busTitle,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The request decodes the avatar at 120 pixels although it is drawn at 60dp,
                    // and the same square drawable stands in both while loading and on failure, so
                    // a bad or empty URL still keeps the card's layout.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(busAvatar)
                            .size(120)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(60.dp)
                            .clip(RoundedCornerShape(16.dp)),
                        placeholder = painterResource(R.drawable.pl_square),
                        error = painterResource(R.drawable.pl_square)
                    )
                }


                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    "امتیاز شما چند ستاره است؟",
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(8.dp))
                // ui.rate only seeds the bar's initial star count, because RatingBar remembers its
                // own value after the first composition, and later taps reach the caller through
                // onRateChange.
                RatingBar(
                    modifier = Modifier.fillMaxWidth(),
                    initialRating = ui.rate,
                    onRatingChanged = onRateChange
                )
                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    "نظر خود را بنویسید",
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(4.dp))
                val comment = ui.comment
                // The field shows ui.comment as it is and does not truncate it; any length cap has
                // to come from onCommentChange, since the counter below only displays the count.
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 120.dp),
                    value = comment,
                    onValueChange = onCommentChange,
                    placeholder = {
                        Text("نظر خود را اینجا بنویسید")
                    },
                    isError = ui.isSendingFailedMessage != null,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.background,
                        unfocusedContainerColor = MaterialTheme.colorScheme.background,
                        focusedBorderColor = GoldRate,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    )
                )

                Spacer(modifier = Modifier.height(4.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The counter turns to the error colour only at exactly 300 characters; for
                    // example, 299 stays in onSurfaceVariant and 300 turns red.
                    Text(
                        text = "${ui.comment.length}/300",
                        style = MaterialTheme.typography.labelMedium,
                        color = if (ui.comment.length == 300) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    )
                    // This hint shows while the comment has 0 to 9 characters, which matches the
                    // send gate below that needs more than 9.
                    if (ui.comment.length < 10) {
                        Text(
                            "حداقل ۱۰ کاراکتر",
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))
                // isError above is true for any non-null message, but this text appears only for a
                // non-blank one, so a blank message marks the field red without showing a line.
                if (!ui.isSendingFailedMessage.isNullOrBlank()) {
                    Text(
                        ui.isSendingFailedMessage!!,
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.error,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // clip comes before clickable so the ripple stays inside the rounded shape,
                    // and weight(1f) on both buttons splits the row in half around the 8dp spacer.
                    Text(
                        "لغو",
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onDismiss() }
                            .border(
                                1.dp,
                                disableBrush(),
                                RoundedCornerShape(16.dp)
                            )
                            .padding(
                                horizontal = 24.dp,
                                vertical = 8.dp
                            ),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Enabled only while not sending, with at least 10 characters and a non-zero
                    // rating, all taken from ui: for example 10 characters with rate 4 enables it,
                    // while 9 characters or rate 0 disables it, and isSending also switches the
                    // button to its loading look.
                    RoundButton(
                        modifier = Modifier.weight(1f),
                        text = "ارسال نظر",
                        iconRes = R.drawable.check,
                        enabled = !ui.isSending && ui.comment.length > 9 && ui.rate != 0,
                        isLoading = ui.isSending,
                        onClick = onSend
                    )
                }
            }
        }
    }

}

@Composable
private fun Preview() {
    GarmetixTheme {

    }
}


@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    initialRating: Int = 0,
    onRatingChanged: (Int) -> Unit,
) {
    // rememberSaveable keeps the chosen count across recomposition and configuration changes, and
    // it reads initialRating only on first composition. coerceIn keeps the value in 0..5, so 7
    // becomes 5 and -1 becomes 0.
    var rating by rememberSaveable { mutableIntStateOf(initialRating.coerceIn(0, 5)) }

    // Keys 1 to 5 match every value a tap can set, so a positive rating always finds a label.
    val scores = remember {
        mapOf(
            1 to "خیلی بد \uD83D\uDE16",
            2 to "بد \uD83D\uDE15",
            3 to "متوسط \uD83D\uDE10",
            4 to "خوب \uD83D\uDE42",
            5 to "عالی \uD83E\uDD29",
        )
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Stars row (right-to-left)
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Stars are emitted from 5 down to 1, so star 5 is the Row's first child; the fixed
            // loop order keeps each star's animation state tied to the same star on every
            // recomposition.
            for (i in 5 downTo 1) {
                // A star is filled when its index is at most the rating; for example, rating 3
                // fills stars 1, 2 and 3 and leaves 4 and 5 as borders.
                val filled = i <= rating
                // The underdamped spring (dampingRatio 0.5) makes a newly filled star overshoot a
                // little as it grows from 0.9 back to full size.
                val scale by animateFloatAsState(
                    targetValue = if (filled) 1f else 0.9f,
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
                    label = "star_scale"
                )
                val tint by animateColorAsState(
                    targetValue = if (filled) GoldRate
                    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
                    animationSpec = tween(220),
                    label = "star_color"
                )

                val interactionSource = remember { MutableInteractionSource() }
                // Scaling in graphicsLayer changes only how the star is drawn, not its measured
                // size, so the 0.9 shrink never shifts the neighbouring stars.
                Box(
                    modifier = Modifier
                        .graphicsLayer {
                            scaleX = scale; scaleY = scale
                        }
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false, radius = 30.dp)
                        ) {
                            // The local state updates first so the stars refill at once, even
                            // before the caller passes a new initialRating; tapping the current
                            // star sets the same value again, and no tap can bring the rating back
                            // to 0.
                            rating = i
                            onRatingChanged(i)
                        }
                        .padding(0.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(
                            if (filled) R.drawable.star_fill else R.drawable.star_border
                        ),
                        contentDescription = null,
                        modifier = Modifier.Companion.size(45.dp),
                        tint = tint
                    )
                }
            }
        }

        // Below the stars, AnimatedContent fades and slides in the label for the new rating while
        // the old one fades out faster (150ms against 220ms).
        Spacer(Modifier.height(8.dp))

        // Text description with slide+fade transitions
        AnimatedContent(
            targetState = rating,
            transitionSpec = {
                fadeIn(animationSpec = tween(220)) +
                        slideInVertically(initialOffsetY = { it / 3 }) togetherWith
                        fadeOut(animationSpec = tween(150))
            },
            label = "rating_text"
        ) { r ->
            if (r > 0) {
                // r is always 1..5 in this branch, so the elvis fallback never changes the text.
                Text(
                    text = scores[r] ?: "",
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium
                )
            } else {
                // With no rating, the spacer holds the 28dp the label would use, so the dialog
                // does not jump when the first star is tapped.
                Spacer(Modifier.height(28.dp))
            }
        }
    }
}
