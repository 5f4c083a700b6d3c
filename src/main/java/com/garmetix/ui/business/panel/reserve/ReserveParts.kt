/*
 * Shared Compose building blocks for the reserve screens: a full-screen frame with a top-bar row,
 * sideways-scrolling rows, a previous/next pager row, round async images, a customer row, text
 * buttons and two dialog shells. Both dialogs go through the private ReserveDialogBox, which owns
 * the Dialog window, the rounded border and the optional height cap. ReserveConfirmDialog and
 * ReserveClosableDialog then add their own header and buttons around the caller's content.
 * ReserveTextButton draws the confirm dialog's buttons, and ReserveTitle is reused in the closable
 * dialog's header. The only remembered state is the scroll position that each ScrollRow keeps.
 */
package com.garmetix.ui.business.panel.reserve

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.ui.components.brush

// Layouts shared by the appointments, booking and weekly-view screens.

// Screen frame: the top bar (its content, then back at the end) over the screen's body.
@Composable
internal fun ReserveScreenFrame(
    innerPadding: PaddingValues,
    onBack: () -> Unit,
    topBar: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only the top and bottom of innerPadding are applied; any start or end inset is not, so side
    // spacing comes from the bar row's own padding and from the body.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // topBar runs in this RowScope, so it can call weight (as ReserveTitle does) to take
            // the free width and push the back button to the row's end. Without a weighted child,
            // the button sits right after the bar content.
            topBar()
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.arrow_right), contentDescription = null)
            }
        }
        // The body stacks under the bar in this Column, and the frame adds no scrolling, so a tall
        // body has to scroll itself.
        content()
    }
}

// A row that scrolls sideways (chips, people), its items spacing apart.
@Composable
internal fun ScrollRow(
    spacing: Dp,
    contentPadding: PaddingValues = PaddingValues(),
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit,
) {
    // contentPadding comes after horizontalScroll, so the padding lies inside the scrolled content
    // and moves with the items instead of staying fixed at the viewport edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = verticalAlignment,
        content = content
    )
}

// A screen or dialog title, taking the row's free width and standing at its end.
@Composable
internal fun RowScope.ReserveTitle(title: String) {
    // weight(1f) gives the text whatever width is left after the unweighted siblings are measured;
    // TextAlign.End then puts it against the following item, such as the back or close button.
    Text(
        title,
        modifier = Modifier.weight(1f),
        style = MaterialTheme.typography.titleMedium,
        textAlign = TextAlign.End
    )
}

// A label between the arrows to the earlier (left) and the later (right) page.
@Composable
internal fun PrevNextRow(
    label: String,
    style: TextStyle,
    prevDescription: String,
    canGoPrev: Boolean,
    onPrev: () -> Unit,
    nextDescription: String,
    canGoNext: Boolean,
    onNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The label takes the weighted middle, so the two arrow buttons keep their natural size at the
    // row's ends: arrow_left for the earlier page, arrow_right for the later one.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // A false canGoPrev disables the button, so onPrev is not called; canGoNext does the same
        // for onNext below.
        IconButton(onClick = onPrev, enabled = canGoPrev) {
            Icon(painterResource(R.drawable.arrow_left), contentDescription = prevDescription)
        }
        Text(
            label,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Center,
            style = style
        )
        IconButton(onClick = onNext, enabled = canGoNext) {
            Icon(painterResource(R.drawable.arrow_right), contentDescription = nextDescription)
        }
    }
}

// A round picture (a person's by default); placeholderRes stands in while it loads or when there
// is none.
@Composable
internal fun RoundImage(
    model: Any?,
    size: Dp,
    modifier: Modifier = Modifier,
    placeholderRes: Int = R.drawable.person,
) {
    // Size and clip come first and the caller's modifier is appended with then, so anything the
    // caller adds (a border, a click) applies to the already clipped circle. Crop fills the circle
    // without empty bands, and the same drawable serves as both placeholder and error image.
    AsyncImage(
        model = model,
        contentDescription = null,
        placeholder = painterResource(placeholderRes),
        error = painterResource(placeholderRes),
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(size)
            .clip(CircleShape)
            .then(modifier)
    )
}

// One booked customer: status at the start, name and phone, then the picture.
@Composable
internal fun BookedCustomerRow(
    statusName: String,
    customerName: String,
    customerPhone: String,
    customerAvatar: String?,
    modifier: Modifier,
) {
    // The caller's modifier sets the row's width and padding. The middle column's weight(1f) takes
    // the rest, so the status sits at the start and the avatar at the end.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(statusName, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.secondary)
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(customerName, style = MaterialTheme.typography.titleSmall)
            Text(customerPhone, style = MaterialTheme.typography.bodySmall)
        }
        // customerAvatar may be null; it is handed to RoundImage unchanged as the model.
        RoundImage(customerAvatar, 36.dp)
    }
}

// A text button: outlined (cancel, back to the list), or filled with the app gradient to confirm.
@Composable
internal fun ReserveTextButton(text: String, filled: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // One shape is used for the clip, the fill or border and therefore the ripple bounds, so all
    // three share the 16.dp corners.
    val shape = RoundedCornerShape(16.dp)
    // The caller's modifier comes first, so a weight or width set by the caller covers the whole
    // button. Clip comes before clickable so the ripple stays inside the corners, and padding
    // comes last so the padded area is part of the touch target. Color.Unspecified lets the
    // outlined text fall back to the style's or the ambient content colour.
    Text(
        text,
        modifier = modifier
            .clip(shape)
            .then(
                if (filled) Modifier.background(brush(), shape)
                else Modifier.border(1.dp, MaterialTheme.colorScheme.outline, shape)
            )
            .clickable(onClick = onClick)
            .padding(vertical = 10.dp),
        style = MaterialTheme.typography.titleSmall,
        color = if (filled) Color.White else Color.Unspecified,
        textAlign = TextAlign.Center
    )
}

// The bordered, rounded box every reserve dialog is drawn in.
@Composable
private fun ReserveDialogBox(
    onDismiss: () -> Unit,
    outerPadding: Dp,
    innerPadding: Dp,
    maxHeight: Dp?,
    horizontalAlignment: Alignment.Horizontal,
    content: @Composable ColumnScope.() -> Unit,
) {
    // usePlatformDefaultWidth = false lets the column fill the window's width, leaving
    // outerPadding as the only side margin.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Modifier order sets the look: outerPadding before the background keeps the margin
        // outside the box, and heightIn caps the box before it is painted. innerPadding after the
        // border insets the content inside the outline. The box adds no scrolling, so content that
        // can exceed maxHeight must scroll itself.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(outerPadding)
                .then(if (maxHeight != null) Modifier.heightIn(max = maxHeight) else Modifier)
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .padding(innerPadding),
            horizontalAlignment = horizontalAlignment,
            content = content
        )
    }
}

// A dialog that asks: title, body and two buttons (or only the dismiss one without confirmText).
@Composable
internal fun ReserveConfirmDialog(
    title: String,
    onDismiss: () -> Unit,
    confirmText: String?,
    onConfirm: () -> Unit,
    dismissText: String = "انصراف",
    horizontalAlignment: Alignment.Horizontal = Alignment.End,
    buttonsAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Fixed 24.dp and 20.dp paddings with no height cap, so this dialog grows with its content.
    ReserveDialogBox(onDismiss, 24.dp, 20.dp, null, horizontalAlignment) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))
        content()
        Spacer(Modifier.height(18.dp))
        // The dismiss button comes first and confirm second, each weighted 1f, so two buttons
        // split the width evenly. Without confirmText, the dismiss button alone fills the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = buttonsAlignment,
        ) {
            ReserveTextButton(dismissText, false, Modifier.weight(1f), onDismiss)
            if (confirmText != null) {
                ReserveTextButton(confirmText, true, Modifier.weight(1f), onConfirm)
            }
        }
    }
}

// A dialog with close and its title at the top, then the content; the sizes default to the
// weekly-view dialogs'.
@Composable
internal fun ReserveClosableDialog(
    title: String,
    onDismiss: () -> Unit,
    outerPadding: Dp = 16.dp,
    innerPadding: Dp = 12.dp,
    maxHeight: Dp? = 600.dp,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The defaults (16.dp and 12.dp padding, a 600.dp cap) differ from the confirm dialog's
    // 24.dp/20.dp with no cap.
    ReserveDialogBox(onDismiss, outerPadding, innerPadding, maxHeight, horizontalAlignment) {
        // ReserveTitle's weight makes this row take the full available width, with close at the
        // start and the title at the end.
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onDismiss) {
                Icon(painterResource(R.drawable.close), contentDescription = null)
            }
            ReserveTitle(title)
        }
        // The content follows the header in the box's column, aligned by horizontalAlignment
        // (Start unless the caller passes another).
        content()
    }
}
