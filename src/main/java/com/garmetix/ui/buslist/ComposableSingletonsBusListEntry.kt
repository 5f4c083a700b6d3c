/*
 * Defines reusable composable lambdas as top-level values, each built once when the file loads so
 * every caller shares the same instance. Four take a LazyItemScope receiver and can be passed
 * straight in as lazy list item content: a padded loading indicator, an empty-state message, a
 * full-width loading indicator and a blank spacer. The other three draw the close, back and sort
 * drawables as icons.
 */
package com.garmetix.ui.buslist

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
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

internal val itemLoading: @Composable (LazyItemScope.() -> Unit) =
    {
        SimpleLoading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp)
        )
    }

/**
 * Uses a smaller horizontal inset than itemLoading and does not fill the width.
 */
internal val emptyMessage: @Composable (LazyItemScope.() -> Unit) =
    {
        Empty(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
            text = "کسب‌وکاری یافت نشد"
        )
    }

internal val fullWidthLoading: @Composable (LazyItemScope.() -> Unit) =
    {
        SimpleLoading(modifier = Modifier.fillMaxWidth())
    }

/**
 * Inserts 150 dp of empty vertical space as a list item.
 */
internal val spacer150: @Composable (LazyItemScope.() -> Unit) =
    {
        Spacer(modifier = Modifier.height(150.dp))
    }

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it; the
 * same holds for backIcon and sortIcon.
 */
internal val closeIcon: @Composable (() -> Unit) =
    {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null
        )
    }

internal val backIcon: @Composable (() -> Unit) =
    {
        Icon(
            painter = painterResource(id = R.drawable.back),
            contentDescription = null
        )
    }

internal val sortIcon: @Composable (() -> Unit) =
    {
        Icon(
            painter = painterResource(id = R.drawable.sort),
            contentDescription = null
        )
    }
