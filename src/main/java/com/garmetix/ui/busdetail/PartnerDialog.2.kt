package com.garmetix.ui.busdetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.brush
import com.garmetix.ui.components.disableBrush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.goldRate

/**
 * Draws nothing when show is false. Otherwise the collapsed title button and the expanded form
 * switch on uiState.isWritingComment, so at most one of them is visible.
 */
@Composable
fun LazyItemScope.RatingAndCommentItem(
    show: Boolean,
    uiState: PartnerDialogUiState,
    onTitleClick: () -> Unit,
    colScope: ColumnScope,
    onRateChange: (rate: Int) -> Unit,
    onCommentChange: (String) -> Unit,
    onCommentRowClick: () -> Unit,
    onSendClick: () -> Unit,
) {
    if (show) {
        if (!uiState.isWritingComment) {
            // clip comes before clickable and background, so both the ripple and the gradient stay
            // inside the rounded corners. padding comes last, so the padded area is also
            // clickable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .clickable {
                        onTitleClick()
                    }
                    .background(brush())
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "نوشتن نظر جدید",
                    color = Color.White,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.width(4.dp))
                Icon(
                    painter = painterResource(R.drawable.star_border),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }
        }
        // AnimatedVisibility is called through colScope because this function's receiver is
        // LazyItemScope. The ColumnScope overload animates the form with a vertical expand and
        // shrink.
        colScope.AnimatedVisibility(uiState.isWritingComment) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = "امتیاز شما چند ستاره است؟",
                    style = MaterialTheme.typography.titleSmall,
                )

                Spacer(modifier = Modifier.height(8.dp))

                RatingBar(
                    modifier = Modifier.fillMaxWidth(),
                    stars = uiState.rate,
                    onStarsChange = onRateChange
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = "نظر خود را بنویسید",
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Any non-null fail message marks the field as an error. The message text below
                // shows only when it is not blank, so an empty message gives a red border with no
                // text.
                OutlinedTextField(
                    value = uiState.comment,
                    onValueChange = onCommentChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 120.dp),
                    placeholder = {},
                    isError = uiState.isSendingCommentFailMessage != null,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.background,
                        unfocusedContainerColor = MaterialTheme.colorScheme.background,
                        focusedBorderColor = goldRate,
                        unfocusedBorderColor = MaterialTheme.colorScheme.outline,
                    ),
                )
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // The error colour applies only at exactly 300 characters ("300/300"). Nothing
                    // in this composable stops input past 300.
                    Text(
                        text = "${uiState.comment.length}/300",
                        color = if (uiState.comment.length == 300) {
                            MaterialTheme.colorScheme.error
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        style = MaterialTheme.typography.labelMedium
                    )
                    // This hint shows for lengths 0 to 9. That matches the send rule length > 9,
                    // so change both together.
                    if (uiState.comment.length < 10) {
                        Text(
                            text = "حداقل ۱۰ کاراکتر",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(4.dp))
                if (!uiState.isSendingCommentFailMessage.isNullOrBlank()) {
                    Text(
                        text = uiState.isSendingCommentFailMessage,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel reports through onCommentRowClick. clip comes before clickable so the
                    // ripple follows the 16dp rounded border.
                    Text(
                        text = "لغو",
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onCommentRowClick() }
                            .border(
                                width = 1.dp,
                                brush = disableBrush(),
                                shape = RoundedCornerShape(16.dp)
                            )
                            .padding(horizontal = 24.dp, vertical = 8.dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.width(8.dp))
                    // Sending needs no request in flight, at least 10 characters, and a chosen
                    // rate. A rate of 0 keeps the button disabled. The same isSendingComment flag
                    // shows the loading state, which also blocks double sends.
                    RoundButton(
                        modifier = Modifier
                            .weight(1f),
                        title = "ارسال نظر",
                        icon = R.drawable.check,
                        buttonEnabled = !uiState.isSendingComment &&
                            uiState.comment.length > 9 &&
                            uiState.rate != 0,
                        isLoading = uiState.isSendingComment,
                        onSendClick,
                    )
                }
            }
        }
        // This spacer is inside the show check, so a hidden item takes no height.
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Preview
@Composable
private fun Prev() {
    GarmetixTheme {
        PartnerDialog {

        }
    }
}
