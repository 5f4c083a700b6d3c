/*
 * Supplies fixed composable blocks for the followings screens. Two are previews: one renders a
 * single following card from a hand-built sample FollowingBusItem, and the other renders the whole
 * followings screen fed by fake paging items. The rest are list-item blocks for two loading
 * layouts, a blank spacer and an empty-state message. Each value is created once, when the object
 * is first used, and the same lambda instance is reused on every later access.
 */
package com.garmetix.ui.user.followings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.domain.model.FollowingBusItem
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

object `ComposableSingletons$UserFollowingEntryKt` {
  /**
   * The sample item has id 0 and an empty image string, and its last constructor argument is
   * passed by position as null; both callbacks do nothing, so the card is display-only.
   */
  internal val `lambda$406073449`: @Composable () -> Unit = {
    var followingBusItem: FollowingBusItem = FollowingBusItem(
        id = 0,
        title = "سالن زیبایی نمونه ",
        image = "",
        star = 4.5,
        catName = "تجریش",
        null
    )
    FollowingItemScreen(
        needAnimation = true,
        followingBusItem = followingBusItem,
        onItemClicked = {},
        onHeartClicked = {}
    )
  }

  /**
   * There are two loading layouts: this one pads 40.dp on every side of a full-width indicator,
   * while the next adds no padding.
   */
  internal val `lambda$956579676`: @Composable LazyItemScope.() -> Unit = {
    SimpleLoading(
        modifier = Modifier.Companion.fillMaxWidth().padding(40.dp)
    )
  }

  internal val `lambda$568680123`: @Composable LazyItemScope.() -> Unit = {
    SimpleLoading(
        modifier = Modifier.Companion.fillMaxWidth()
    )
  }

  /**
   * This block draws no content and only reserves 100.dp of vertical space.
   */
  internal val `lambda$1704577971`: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.Companion.height(100.dp)
    )
  }

  /**
   * contentDescription is null, so accessibility services treat the close icon as decorative.
   */
  internal val `lambda$2058565873`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null
    )
  }

  /**
   * The fake list is passed with an empty removedItems list and no-op callbacks.
   */
  internal val `lambda$-556974711`: @Composable () -> Unit = {
    var myItems = rememberFakePagingItems(fakeList)
    UserFollowingScreen(
        followings = myItems,
        goBack = {},
        onItemClicked = {},
        onHeartClicked = {},
        removedItems = emptyList()
    )
  }

  /**
   * The empty-state text is inset 16.dp on the left and right.
   */
  internal val `lambda$-2140890540`: @Composable LazyItemScope.() -> Unit = {
    Empty(
        modifier = Modifier.Companion.padding(horizontal = 16.dp),
        text = "هنوز کسب‌وکاری را دنبال نکرده‌اید"
    )
  }
}
