package com.garmetix.ui.busdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garmetix.ui.business.panel.comments.CommentItemUi
import kotlinx.coroutines.flow.MutableStateFlow

// Supplies a fixed, in-memory paged list of comments.
@Composable
private fun rememberFakeCommentsPagingItems(list: List<CommentItemUi>) : LazyPagingItems<CommentItemUi> {
    // Remembered so recomposition keeps collecting the same flow.
    val flow = remember {
        MutableStateFlow(PagingData.empty<CommentItemUi>())
    }
    // Restarts whenever list changes; until it first runs, the first frame shows no items.
    LaunchedEffect(list) {
        flow.value = PagingData.from(list)
    }
    return flow.collectAsLazyPagingItems()
}
