package com.garmetix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.garmetix.ui.business.panel.post.BusDiscountUi
import com.garmetix.ui.business.panel.post.BusEventUi
import com.garmetix.ui.business.panel.post.BusPostUi
import com.garmetix.ui.business.panel.post.DateAndTimeUi

/**
 * Renders one business post as a card: header, body, optional discount and event, then chips.
 */
@Composable
fun BusPostItem(
    modifier: Modifier,
    item: BusPostUi,
    onClick: () -> Unit,
    onActionButtonClick: () -> Unit,
    onAvatarClick: (userInfo: BusUserInfoUi) -> Unit
) {


    // This box clips to the theme rectangle and paints the half-opacity surface behind the card.
    // The caller's modifier goes to the card, not here.
    Box(
        modifier = Modifier
            .clip(GarmetixTheme.shapes.rectangle)
            .background(GarmetixTheme.colorScheme.surfaceColorAtOp50)
    ) {
        GarmetixCard(
            modifier = modifier,
            paddingValues = PaddingValues(GarmetixTheme.dimens.dp18),
            onClick = onClick
        ) {

            // SpaceBetween pushes the action button to the far end, away from the avatar and
            // titles.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(GarmetixTheme.dimens.dp4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The avatar has its own click that hands back the post's user info, separate
                    // from the card's onClick.
                    Avatar(
                        modifier = Modifier.clickable(onClick = {
                            onAvatarClick(item.userInfo)
                        }),
                        item = item.userInfo
                    )
                    TitlesOfBusPostItem(
                        title = item.title,
                        publishedDate = item.publishedDate
                    )
                }
                ActionButton(
                    icon = AppIcons.Send
                ) {
                    onActionButtonClick()
                }
            }

            // The body is capped at five lines, and anything longer ends in an ellipsis.
            GarmetixText(
                text = item.body,
                lineHeight = GarmetixTextStyle.Medium.lineHeight,
                maxLines = 5,
                overflow = TextOverflow.Ellipsis
            )
            // The discount block and the event block each render only when set, and a post may
            // show both, discount first.
            item.discount?.let { discount ->
                BusDiscountUi(discount = discount)
            }
            item.eventUi?.let { busEventUi ->
                BusEventUi(event = busEventUi)
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(GarmetixTheme.dimens.dp18),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Both chips take weight 1f, so a post with a discount and an event splits the row
                // evenly, and one with only one of them fills the row. With neither, the row stays
                // empty.
                item.discount?.let {
                    GarmetixChipSuggestion(
                        preTextImage = painterResource(AppIcons.Discount),
                        text = "${it.percent}%",
                        modifier = Modifier.weight(1f)
                    )
                }
                item.eventUi?.let {
                    GarmetixChipSuggestion(
                        preTextImage = painterResource(AppIcons.Ticket),
                        text = "رزرو",
                        modifier = Modifier.weight(1f)
                    )
                }
            }

        }
    }
}

/**
 * The preview uses the event sample, so it shows the event block and the reservation chip.
 */
@Preview
@Composable
private fun PreviewListItems() {
    GarmetixTheme {
        BusPostItem(
            modifier = Modifier.fillMaxWidth(),
            item = FakePostUiWithEvent,
            onClick = {},
            onAvatarClick = {},
            onActionButtonClick = {}
        )
    }
}
