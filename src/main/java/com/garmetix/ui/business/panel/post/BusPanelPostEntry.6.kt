package com.garmetix.ui.business.panel.post

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmetix.domain.model.business.panel.BusDiscountData
import com.garmetix.domain.model.business.panel.BusEventData
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow

private fun isMenuExpanded(state: MutableState<Boolean>): Boolean = state.value

private fun setMenuExpanded(
    state: MutableState<Boolean>,
    value: Boolean
) { state.value = value }

private fun getAddNewFlag(state: MutableState<Boolean>): Boolean = state.value

private fun setAddNewFlag(
    state: MutableState<Boolean>,
    value: Boolean
) { state.value = value }

// Each add-new menu option collapses the menu before running its action.
private fun onFirstMenuOptionClick(onClick: () -> Unit, menuExpanded: MutableState<Boolean>) {
    setMenuExpanded(menuExpanded, false)
    onClick()
}

private fun onSecondMenuOptionClick(onClick: () -> Unit, menuExpanded: MutableState<Boolean>) {
    setMenuExpanded(menuExpanded, false)
    onClick()
}

private fun onThirdMenuOptionClick(onClick: () -> Unit, menuExpanded: MutableState<Boolean>) {
    setMenuExpanded(menuExpanded, false)
    onClick()
}

@Composable
private fun FabMenuItem(
    visible: Boolean,
    index: Int,
    label: String,
    iconRes: Int,
    onClick: () -> Unit
) {
    // Entry is staggered by position: index 0 starts at once, index 2 waits 70 ms, so items
    // cascade in order of their index.
    val baseDelay = index * 35

    // Exit carries no delay and runs shorter than entry (120 and 140 ms against 160 and 180 ms),
    // so all items leave together. Both slides cover half the item's own height.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 160,
                delayMillis = baseDelay,
                easing = FastOutSlowInEasing
            )
        ) + slideInVertically(
            animationSpec = tween(
                durationMillis = 180,
                delayMillis = baseDelay,
                easing = FastOutSlowInEasing
            ),
            initialOffsetY = { it / 2 }
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 120,
                easing = FastOutSlowInEasing
            )
        ) + slideOutVertically(
            animationSpec = tween(
                durationMillis = 140,
                easing = FastOutSlowInEasing
            ),
            targetOffsetY = { it / 2 }
        )
    ) {
        // Clipping before clickable keeps the click ripple inside the rounded 16 dp shape.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes last so the 12/10 dp inset lies inside the border and white fill.
            // widthIn keeps short labels at least 100 dp wide.
            Text(
                text = label,
                modifier = Modifier
                    .widthIn(min = 100.dp)
                    .border(
                        width = 2.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                color = Color.Black,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The padding before size sits outside the 40 dp circle. The padding after the
            // background shrinks the glyph inside it: 40 - 2 × 8 = 24 dp.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8f.dp)
                    .size(40.dp)
                    .background(brush = brush(false), shape = CircleShape)
                    .padding(8f.dp),
                tint = Color.White
            )

        }
    }
}


@Composable
private fun rememberFakePagingItems(list: List<BusPostUi>): LazyPagingItems<BusPostUi> {
    // Remembered so the same flow survives recomposition. It starts empty, so the first frame
    // shows no items until the effect below sets the data.
    val flow = remember { MutableStateFlow(PagingData.empty<BusPostUi>()) }
    // Keyed on the list, so a different list replaces the paging data, while recompositions with
    // the same list do not.
    LaunchedEffect(list) {
        flow.value = PagingData.from(list)
    }
    val items = flow.collectAsLazyPagingItems()
    return items
}

@Preview
@Composable
private fun Preview() {
    // Only index 1 carries a discount and only index 2 an event, so the preview shows plain,
    // discount and event posts together.
    val list = List(10) { index ->
        BusPostUi(
            idFake = index + 1,
            menuTitle = "تخفیف شگفت انگیز تابستانه",
            description = "تولید کننده متن ساختگی لورم ایپسوم فارسی...",
            label = "$index ساعت پیش",
            isNew = true,
            seventiesViewers = index * 3,
            postPost = index,
            discount = if (index == 1)
                BusDiscountData(
                    percentage = 50,
                    discountCode = "DISCOUNT_CODE",
                    startDateTime = "2025-01-01T14:15:00Z",
                    endDateTime = "2025-01-01T14:15:00Z",
                    canFeatured = true
                ).toUi()
            else null,
            event = if (index == 2)
                BusEventData(
                    startDateTime = "2025-01-01T14:15:00Z",
                    endDateTime = "2025-01-01T14:15:00Z",
                    canFeatured = true,
                    attendees = 150,
                    capacity = 260,
                    friendsPrice = 850000,
                    isSoldOut = false
                ).toUi()
            else null,
        )
    }
    val items = rememberFakePagingItems(list)
    GarmetixTheme(
        themeMode = ThemeMode.LIGHT,
    ) {
        PreviewContent(items)
    }
}
