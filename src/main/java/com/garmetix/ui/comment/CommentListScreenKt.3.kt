package com.garmetix.ui.comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow

val fakeList: List<CommentListItem> = emptyList()

@Composable
@Preview
private fun Preview() {
    GarmetixTheme(ThemeMode.LIGHT) {
    }
}
@Preview
@Composable
private fun PrevItem() { GarmetixTheme {  } }

// Exposes a fixed list as paging items, for previews.
@Composable
internal fun rememberFakePagingItems(list: List<CommentListItem>): LazyPagingItems<CommentListItem> {
    // Remembered so recomposition keeps one flow rather than restarting collection.
    val flow = remember { MutableStateFlow<PagingData<CommentListItem>>(PagingData.empty()) }
    // Keyed on list, so a new list replaces the data; the first frame still shows the empty
    // starting value.
    LaunchedEffect(list) { flow.value = PagingData.from(list) }
    return flow.collectAsLazyPagingItems()
}
