package com.garmetix.ui.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmetix.ui.theme.blue

@Composable
private fun DurationLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = Color.Black.copy(alpha = 0.5f)
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }
}

private fun formatDuration(ms: Long): String {
    // Zero or negative durations show as "00:00".
    if (ms <= 0) return "00:00"
    val totalSeconds = ms / 1000
    // Minutes never roll into hours: 3,725,000 ms gives "62:05".
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    return "%02d:%02d".format(minutes, seconds)
}

@Composable
fun ExpandableAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    collapsedMaxLines: Int = 2
) {
    // Keyed on text, so new content resets the expansion state and the trim point.
    val expanded = remember(text) { mutableStateOf(false) }
    val canExpand = remember(text) { mutableStateOf(false) }
    val visibleEndIndex = remember(text) { mutableIntStateOf(text.length) }

    val displayedText = if (expanded.value) {
        text
    } else if (canExpand.value) {
        AnnotatedString.Builder().apply {
            append(
                text.subSequence(
                    0,
                    visibleEndIndex.intValue.coerceIn(0, text.length)
                )
            )
            append(" ")
            pushStyle(SpanStyle(color = blue, fontWeight = FontWeight.Bold))
            append("بیشتر")
            pop()
        }.toAnnotatedString()
    } else {
        text
    }

    Text(
        text = displayedText,
        modifier = modifier.animateContentSize().then(
            if (canExpand.value&&!expanded.value) {
                // Clicking only expands; nothing collapses the text again.
                Modifier.clickable {
                    expanded.value = true
                }
            } else {
                Modifier
            }
        ),
        overflow = TextOverflow.Clip,
        maxLines = if (expanded.value) Int.MAX_VALUE else collapsedMaxLines,
        onTextLayout = { layout: TextLayoutResult ->
            // Trim the visible prefix until the text plus the "more" suffix fits in the collapsed lines
            if (!expanded.value) {
                // The first layout measures the full text to detect overflow before any trimming.
                if (!canExpand.value) {
                    if (layout.hasVisualOverflow) {
                        val lastLine = layout.getLineEnd(
                            collapsedMaxLines - 1,
                            visibleEnd = true
                        )
                        // Backs off six characters to make room for the appended space plus the
                        // five-character label, which together take six.
                        visibleEndIndex.intValue = (lastLine - 6).coerceAtLeast(0)
                        canExpand.value = true
                    }
                }else{
                    // After the first cut, each layout that still overflows drops one more
                    // character and triggers a new layout. This repeats until the label fits or
                    // nothing of the text is left.
                    if (layout.hasVisualOverflow && visibleEndIndex.intValue > 0) {
                        visibleEndIndex.intValue = visibleEndIndex.intValue - 1
                    }
                }
            }
        }
    )
}
