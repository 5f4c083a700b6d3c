/*
 * Holds reusable composable lambdas as top-level fields: a header and a fixed spacer used as lazy
 * list items, two tinted icons, and a preview that renders HomeScreen from sample data. The two
 * list lambdas take LazyItemScope as receiver, so they can only be passed where a lazy item scope
 * is supplied.
 */
package com.garmetix.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.ui.busdetail.getFakeList

/**
 * Header item: a full-width column with 16dp side padding, showing a 24dp top gap, a title in
 * titleLarge, a subtitle in the default text style, then an 8dp gap, so 32dp of vertical spacing
 * surrounds the two text lines.
 */
@Suppress("ktlint")
@JvmField
val titleLambda: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(24.dp))
        Text(
            text = "گشت و گذار در محله",
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            text = "آخرین اخبار از کسب‌وکارهای دوست‌داشتنی شما",
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Empty list item with a fixed 150dp height that does not change with screen size or content.
 */
@Suppress("ktlint")
@JvmField
val spacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(150.dp))
}

/**
 * Tint is onSurface at 0.7 alpha; the null contentDescription makes accessibility services treat
 * the icon as decorative.
 */
@Suppress("ktlint")
@JvmField
val storeIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.store),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface.copy(0.7f)
    )
}

/**
 * Same tint and null description as storeIconLambda; only the drawable differs.
 */
@Suppress("ktlint")
@JvmField
val personIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.person),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface.copy(0.7f)
    )
}

/**
 * Events and discounts both come from getFakeList, and all five callbacks ignore their arguments,
 * so clicks in this preview do nothing.
 */
@Suppress("ktlint")
@JvmField
val previewLambda: @Composable () -> Unit = {
    val userUi = UserLocationUi(
        lat = 1.0,
        id = 1,
        regionName = "فرمانیه",
    )
    val homeDataUi = HomeDataUi(
        cats = fakeCats,
        events = getFakeList(),
        topRatedBuses = fakeTopRated,
        discounts = getFakeList(),
    )
    HomeScreen(
        state = HomeVM.UiState(
            locationUi = userUi,
            dataUi = homeDataUi,
        ),
        onBusinessClick = { _, _, _ -> },
        onSearchClick = {},
        onLocationClick = {},
        onNotificationsClick = {},
        onProfileClick = {},
    )
}
