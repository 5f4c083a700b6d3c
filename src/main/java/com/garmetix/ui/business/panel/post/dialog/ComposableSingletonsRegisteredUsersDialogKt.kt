/*
 * Holds fixed composable lambdas for the registered-users dialog. These include a close icon,
 * lazy-list item contents for the loading, empty, page-loading and bottom-padding states, and a
 * preview that renders one sample user row. Each value is a val in a singleton, so every read
 * reuses the same lambda instance.
 */
package com.garmetix.ui.business.panel.post.dialog

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.domain.model.business.panel.RegisteredItem
import com.garmetix.domain.model.business.panel.RegisteredUserItem
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

internal object ComposableSingletonsRegisteredUsersDialogKt {
  public val closeIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.close), contentDescription = null)
  }

  /**
   * The LazyItemScope receiver lets this lambda be passed directly as the content of a lazy list
   * item.
   */
  public val loadingItem: @Composable LazyItemScope.() -> Unit = {
    SimpleLoading(modifier = Modifier.fillMaxWidth())
  }

  public val emptyItem: @Composable LazyItemScope.() -> Unit = {
    Empty()
  }

  /**
   * Its body is identical to loadingItem, but it is a separate instance, so each list state has
   * its own slot.
   */
  public val pageLoadingItem: @Composable LazyItemScope.() -> Unit = {
    SimpleLoading(modifier = Modifier.fillMaxWidth())
  }

  /**
   * Adds 20dp of empty space after the last list entry.
   */
  public val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(20.dp))
  }

  /**
   * Builds RegisteredItem with id 0, a null avatar and fixed strings, so the row renders without
   * any loaded data.
   */
  public val userItemPreview: @Composable () -> Unit = {
    RegisteredUserItemScreen(item = RegisteredItem(
                id = 0,
                createdAt = "df",
                user = RegisteredUserItem(
                    avatar = null,
                    id = "df",
                    name = "کاربر نمونه",
                    number = "09000000000",
                ),
            ))
  }
}
