/*
 * Supplies small composables for the search screen: a full-width placeholder text, close and back
 * icons, fixed-size spacers, and loading, empty and bottom-spacing rows. The spacer and row
 * helpers are extensions on AnimatedVisibilityScope or LazyItemScope, so they can only be called
 * from inside those scopes. A preview composable drives SearchScreen with fake paging data and
 * callbacks that do nothing.
 */
package com.garmetix.ui.search

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

@Composable
fun SearchPlaceholder(
) {
	Text(
		modifier = Modifier.fillMaxWidth(),
		text = "جستجو..."
	)
}

@Composable
fun CloseIcon(
) {
	// The tint comes from the theme's onSurfaceVariant, while BackIcon sets no tint and keeps
	// Icon's default content color.
	Icon(
		painter = painterResource(R.drawable.close),
		contentDescription = null,
		tint = MaterialTheme.colorScheme.onSurfaceVariant
	)
}

@Composable
fun BackIcon(
) {
	Icon(
		painter = painterResource(R.drawable.back),
		contentDescription = null
	)
}

@Composable
fun AnimatedVisibilityScope.AnimatedSpacer(
) {
	// The spacer takes 7dp of height in total: 4dp of top padding above a 3dp-tall full-width
	// area.
	Spacer(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 4.dp)
			.height(3.dp)
	)
}

@Composable
fun AnimatedVisibilityScope.AnimatedSpacerAlt(
) {
	// This uses the same modifier chain as AnimatedSpacer, so both take the same 7dp.
	Spacer(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 4.dp)
			.height(3.dp)
	)
}

@Composable
fun LazyItemScope.LoadingItem(
) {
	// The 32dp vertical padding gives the spinner 64dp of room beyond its own height.
	SimpleLoading(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp, vertical = 32.dp)
	)
}

@Composable
fun LazyItemScope.EmptyItem(
) {
	Empty(
		modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
		text = "کسب‌وکاری یافت نشد"
	)
}

@Composable
fun LazyItemScope.LoadingItemFull(
) {
	SimpleLoading(modifier = Modifier.fillMaxWidth())
}

@Composable
fun LazyItemScope.BottomSpacer(
) {
	// This leaves 150dp of blank space after the last list item.
	Spacer(modifier = Modifier.height(150.dp))
}

// Search screen filled with fake businesses and no-op callbacks
@Composable
fun SearchScreenPreview(
) {
	// The preview uses a non-idle state, an empty term and the fake list; onBusImpression ignores
	// its three arguments.
	SearchScreen(
		ui = SearchVM.UiState(
			inIdle = false,
			term = ""
		),
		buses = rememberFakeBusPagingItems(fakeBusList),
		onClose = {},
		onTermChange = {},
		onPostsSelected = {},
		onRemoveOldSearch = {},
		onSearch = {},
		oldTerms = listOf(
			"مبل",
			"رستوران",
			"آرایشگاه زنانه",
			"غذا",
			"تحویل حضوری",
			"نوبت\u200cدهی"
		),
		onBusClick = {},
		onBusImpression = { _, _, _ -> },
		onBusCardClick = {}
	)
}
