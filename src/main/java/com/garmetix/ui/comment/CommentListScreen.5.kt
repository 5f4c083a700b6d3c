package com.garmetix.ui.comment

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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.ui.business.panel.comments.CommentReplyUi
import com.garmetix.ui.components.brush

// A single reply: its bubble with date, name and message, the pending and
// delete badges, and the avatar beside it.
@Composable
private fun CommentReplyItemScreen(
    ui: CommentReplyUi,
    onDelete: (replyId: Int) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight gives the bubble all the width the spacer and the 30dp avatar leave over, so
        // long messages wrap instead of pushing the avatar off screen.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.End
        ) {

            // Background and border use the same shape, with the top-end corner square so the
            // bubble points toward the avatar. Padding comes after the border so the text sits
            // 12dp inside the outline.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.08f),
                        RoundedCornerShape(
                            topEnd = 0.dp,
                            topStart = 12.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        )
                    )
                    .border(
                        1.dp,
                        MaterialTheme.colorScheme.outline.copy(alpha = 0.5f),
                        RoundedCornerShape(
                            topEnd = 0.dp,
                            topStart = 12.dp,
                            bottomStart = 12.dp,
                            bottomEnd = 12.dp
                        )
                    )
                    .padding(12.dp),
                horizontalAlignment = Alignment.End
            ) {
                Row(verticalAlignment = Alignment.CenterVertically){
                    Text(
                        text = ui.date,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall
                    )

                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = ui.name,
                        style = MaterialTheme.typography.titleSmall
                    )
                }

                Spacer(Modifier.height(4.dp))
                Text(
                    text = ui.message,
                    fontSize = 12.sp
                )

                Spacer(Modifier.height(8.dp))

                Row (
                    Modifier.fillMaxWidth()
                ) {

                    // The pending badge is for display only and has no click handler.
                    if (ui.isPending) {
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(brush())
                                .padding(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The text beside the icon labels it, so the icon needs no
                            // description.
                            Icon(
                                painter = painterResource(R.drawable.time),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = "در حال بررسی",
                                color = Color.White,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }

                    if (ui.isAuthor) {
                        Spacer(Modifier.width(8.dp))
                        // Clipping before clickable keeps the touch ripple inside the rounded
                        // corners. The click passes only the reply id, and this badge shows only
                        // when ui.isAuthor is true.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .clickable { onDelete(ui.replyId) }
                                .background(MaterialTheme.colorScheme.error)
                                .padding(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            Icon(
                                painter = painterResource(R.drawable.delete),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = Color.White
                            )

                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = "حذف",
                                color = Color.White,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }
                    }
                }
            }


        }

        Spacer(Modifier.width(4.dp))
        // Clipping before background makes the fill circular. Placeholder and error share one
        // drawable, so a missing or failed avatar looks the same as one that is still loading.
        AsyncImage(
            model = ui.avatar,
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.outline)
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline,
                    CircleShape
                ),
            placeholder = painterResource(R.drawable.person),
            error = painterResource(R.drawable.person)
        )
    }
}

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun ReplyingBar(
    replyName: String,
    onClear: () -> Unit
) {
    // Modifier order sets the geometry: 16dp then 13dp of outer padding inset the visible bar, the
    // 56dp height and the rounded clip apply to that inset box, and the final 12dp pads the
    // content. On a 360dp-wide screen the bar is 360 - 2·16 - 2·13 = 302dp wide, leaving 278dp for
    // content.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .padding(13.dp)
            .height(56.dp).clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f))
            .border(
                1.dp,
                MaterialTheme.colorScheme.secondary,
                RoundedCornerShape(15.dp)
            )
            .padding(horizontal = 12.dp)
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "در حال پاسخ به:",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall
            )

            Spacer(Modifier.width(6.dp))

            Text(
                text = replyName,
                style = MaterialTheme.typography.titleSmall
            )


            // The weighted spacer takes all leftover width in the row, so the close icon always
            // sits at the far end however short the name is.
            Spacer(Modifier.weight(1f))
            // This is the only icon here with a content description, because it has no text label
            // beside it.
            Icon(
                painter = painterResource(R.drawable.close),
                contentDescription = "Cancel reply",
                tint = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier.clickable { onClear() }
            )
        }
    }
}
