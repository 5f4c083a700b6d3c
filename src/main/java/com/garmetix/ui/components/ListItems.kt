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

// Sample posts: a simple post, a post with a discount and a post with an event.
//<editor-fold  - FakePostUi preview:">
val FakePostUiSimple = BusPostUi(
    id = 1,
    title = "تخفیف شگفت‌انگیز تابستانه ☀️",
    body = "امروز یه تجربه‌ی متفاوت داشتیم 🌿✨\nاگه دنبال کیفیت و حس خوب هستی، اینو از دست نده 😍👌",
    publishedDate = "۳ ساعت پیش",
    imageUrl = "null",
    isActive = true,
    seenCount = 124,
    likeCount = 18
)
/**
 * The discount-only sample shows one "50%" chip.
 */
val FakePostUiWithDiscount = BusPostUi(
    id = 2,
    title = "تخفیف شگفت‌انگیز تابستانه ☀️",
    body = "🔥 تخفیف ویژه فقط برای شما!\nتا آخر هفته با کد زیر خریدتو ارزون‌تر انجام بده 💸😎",
    publishedDate = "دیروز",
    imageUrl = "null",
    isActive = true,
    seenCount = 892,
    likeCount = 67,
    discount = BusDiscountUi(
        percent = 50,
        couponCode = "SUMMER50",
        startDateTime = DateAndTimeUi(
            date = "1404/09/29",
            time = "10:30"
        ),
        endDateTime = DateAndTimeUi(
            date = "1404/09/29",
            time = "22:30"
        ),
        isUsed = false,
        usageCount = 250
    )
)
val FakePostUiWithEvent = BusPostUi(
    id = 3,
    title = "تخفیف شگفت‌انگیز تابستانه ☀️",
    body = "🎉 جشن سالگرد تأسیس 🎉\nمنتظرتون هستیم برای یه دورهمی خاص و پرانرژی 💃🕺",
    publishedDate = "۵ ساعت پیش",
    imageUrl = "null",
    isActive = true,
    seenCount = 1540,
    likeCount = 132,
    eventUi = BusEventUi(
        startDateTime = DateAndTimeUi(
            date = "1404/10/02",
            time = "22:30"
        ),
        endDateTime = DateAndTimeUi(
            date = "1404/10/01",
            time = "12:30"
        ),
        price = "۸۵۰٬۰۰۰ تومان",
        capacity = 0,
        isReserved = false
    )
    //</editor-fold>
)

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
