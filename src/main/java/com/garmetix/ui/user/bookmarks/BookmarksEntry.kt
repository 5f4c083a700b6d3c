/*
 * Shows a pull-to-refresh list of bookmarked posts. The public entry passes its arguments
 * unchanged to a private screen, which builds one posts-section state for bookmarks. That state
 * drives the refresh indicator, fills the list after a pinned title row with a close button, and
 * also backs the dialogs drawn after the list. Since all three share this instance, refreshing and
 * dialog actions act on the same data.
 */
package com.garmetix.ui.user.bookmarks

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmetix.analytics.model.PositionType
import com.garmetix.ui.components.postsSection
import com.garmetix.ui.components.PostsSectionDialogs
import com.garmetix.ui.components.rememberPostsSectionState
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun BookmarksEntry(
    innerPadding: PaddingValues,
    onClose: () -> Unit,
    onBusClick: (Int) -> Unit
) {
    BookmarksScreen(
        innerPadding = innerPadding,
        onClose = onClose,
        onBusClick = onBusClick
    )
}
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
private fun BookmarksScreen(
    innerPadding: PaddingValues = PaddingValues(),
    onClose:() -> Unit,
    onBusClick: (Int) -> Unit
) {
    // Create this state once and pass the same object to the refresh box, postsSection and
    // PostsSectionDialogs; a second state would leave the dialogs or the indicator out of step
    // with the list.
    val postsSectionState = rememberPostsSectionState(
        isBookmarks = true,
        onBusClick = onBusClick,
        positionType = PositionType.Bookmarks
    )


    // The spinner shows while the state reports isRefreshing, and a pull gesture calls the state's
    // refresh.
    PullToRefreshBox(
        isRefreshing = postsSectionState.isRefreshing,
        onRefresh = postsSectionState::refresh,
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {


            // The top inset is applied as padding so the sticky header starts below any top bar.
            // The bottom inset is content padding, so the last item can scroll clear of a bottom
            // bar without the list itself being shortened.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = innerPadding.calculateTopPadding())
                ,
                contentPadding = PaddingValues(
                    bottom = innerPadding.calculateBottomPadding()
                )
                ,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ){
                // The fixed key keeps the header's identity stable when the items after it change.
                stickyHeader(key = "sticky_sort_header") {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The title's weight(1f) takes all spare width, which pushes the close
                            // button to the row's end.
                            Text(
                                text = "نشان‌شده‌ها",
                                modifier = Modifier
                                    .weight(1f)
                                ,
                                style = MaterialTheme.typography.titleMedium
                            )

                            IconButton(
                                onClick = onClose
                            ) {
                                Icon(
                                    Icons.Filled.Close,
                                    contentDescription = "بستن",
                                )
                            }
                        }

                }

                // Posts are added after the header, and the 16.dp spacing applies between them as
                // well.
                postsSection(postsSectionState)
            }

        }
    }


    // Dialogs are emitted outside the PullToRefreshBox, so they are not part of the scrolling
    // content.
    PostsSectionDialogs(postsSectionState)



}


/**
 * The preview uses the dark theme, the default empty padding and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    GarmetixTheme(
        themeMode = ThemeMode.DARK
    ) {
        BookmarksScreen(
            onClose = {},
            onBusClick = {}

        )
    }
}
