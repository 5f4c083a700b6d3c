package com.garmetix.ui.comment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetix.R

// Reply toggle of the comment list: a clickable, clipped row that shows
// a spinner or an arrow next to the reply text.
@Composable
fun CommentReplyStateScreen(
    isLoading: Boolean,
    showReplyText: String,
    onShowReplies: () -> Unit,
) {
    // The full-width Box with TopEnd pushes the row to the end edge.
    Box(
        modifier = Modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopEnd
    ) {
        // Order matters: the bottom padding sits outside the clip and the click area, so that gap
        // takes no taps; the clip comes before clickable so the ripple gets rounded corners; the
        // inner padding enlarges the tap area. Clicks are off while loading, so onShowReplies is
        // not fired again.
        Row(
            Modifier
                .padding(bottom = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .clickable(
                    enabled = !isLoading,
                    onClick = { onShowReplies() }
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isLoading) {
                // Same 15dp box as the arrow, so the row keeps its width when the two swap; the
                // 2dp padding draws the ring smaller inside it.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(15.dp)
                        .padding(2.dp),
                    color =
                        MaterialTheme.colorScheme.primaryContainer
                            .copy(alpha = 0.70f),
                    strokeWidth = 1.5.dp
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.arrow_down),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = showReplyText,
                style = MaterialTheme.typography.titleSmall,
                color =
                    if (isLoading) {
                        // Same 0.7 alpha as the spinner, so the whole row dims together.
                        MaterialTheme.colorScheme.primaryContainer
                            .copy(alpha = 0.7f)
                    } else {
                        MaterialTheme.colorScheme.primaryContainer
                    }
            )
        }
    }
}
