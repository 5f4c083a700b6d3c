/*
 * Shows a full-width modal dialog that lists a bus's phone numbers as tappable rows and hands the
 * tapped number back through onCall. PhonesDialog draws a header with a fixed title, the bus title
 * and a close button, then one PhoneItemScreen per entry in phones. Tapping outside, pressing back
 * or pressing the close button all go to the same onDismiss. Tapping a number neither closes the
 * dialog nor places a call here, so the caller decides both through onCall and onDismiss.
 */
package com.garmetix.ui.busdetail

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garmetix.R
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.GarmetixTheme

/**
 * Numbers appear in list order. An empty list leaves only the header and the two spacers. onCall
 * receives exactly the string that is shown.
 */
@Composable
fun PhonesDialog(
    phones: List<String>,
    busTitle: String,
    onDismiss: () -> Unit,
    onCall: (String) -> Unit,
) {
    // Turning off the platform default width lets the content span the window. The Column's outer
    // 16dp padding then acts as the margin.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // Modifier order matters here. Padding comes first, so it is an outer margin. Clip comes
        // before background, so the corners are rounded. verticalScroll comes last, so the header
        // and all rows scroll together when many numbers exceed the screen height.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outlineVariant,
                    RoundedCornerShape(16.dp)
                )
                .background(MaterialTheme.colorScheme.background)
                .verticalScroll(rememberScrollState()),
        ) {
            // The header is painted with the shared brush(). Padding after the background keeps
            // the 8dp inset inside the painted area.
            Row(
                modifier = Modifier
                    .background(brush())
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the close button leaves free. End
                // alignment puts both lines on the edge next to the button.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 12.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = "شماره‌های تماس",
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = busTitle,
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                Spacer(Modifier.width(4.dp))
                // This button calls the same onDismiss as the dialog's own dismiss request, so
                // both ways of closing behave alike.
                IconButton(
                    onClick = onDismiss,
                    modifier = Modifier.background(
                        Color.White.copy(alpha = 0.2f),
                        shape = CircleShape
                    )
                ) {
                    Icon(Icons.Default.Close, "", tint = Color.White)
                }
            }
            Spacer(Modifier.height(8.dp))
            // Duplicate numbers are not merged, so each entry gets its own row.
            phones.forEach {
                PhoneItemScreen(
                    item = it,
                    onCall = onCall,
                )
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

@Composable
private fun PhoneItemScreen(
    item: String,
    onCall: (String) -> Unit,
) {
    // Clip comes before clickable, so the touch ripple stays inside the rounded shape. The final
    // padding comes after the gradient background, so the inset area is painted too.
    Row(
        Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .clickable { onCall(item) }
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.outline,
                        MaterialTheme.colorScheme.surface,
                    )
                )
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.call),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.primaryContainer
        )
        // The LTR text direction keeps digits and symbols in left-to-right order whatever the
        // layout direction is. End alignment moves the number toward the trailing call badge.
        Text(
            item,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.primaryContainer,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.titleLarge.copy(
                textDirection = TextDirection.Ltr
            )
        )
        Spacer(Modifier.width(12.dp))
        // The icon's padding comes after the circular background, so the glyph fits in the inner
        // area. For example, 50dp minus 12dp on each side leaves a 26dp glyph inside a 50dp
        // gradient circle.
        Icon(
            painterResource(R.drawable.call),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(brush = brush())
                .padding(12.dp),
            tint = Color.White,
        )
    }
}

/**
 * Wraps the dialog in GarmetixTheme so the MaterialTheme colors and typography it reads are
 * supplied in the preview.
 */
@Preview
@Composable
private fun Preview() {
    GarmetixTheme {
        PhonesDialog(
            phones = listOf("09120000001", "09120000002", "09120000003", "09120000004"),
            onCall = {},
            onDismiss = { },
            busTitle = "جاده فرودگاه -> میدان امرداد",
        )
    }
}
