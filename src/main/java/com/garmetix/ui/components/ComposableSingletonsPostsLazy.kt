/*
 * Holds four composable lambdas with a LazyItemScope receiver, each used as a whole row of a lazy
 * list. They are a padded loading indicator, an empty state, a full-width loading row and a 150 dp
 * spacer.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsPostsLazyKt {
    val postsLazyLoadingLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        // animateItem animates this row's placement and its fade in and out as it enters, leaves
        // or moves, and it is only reachable because of the LazyItemScope receiver.
        SimpleLoading(Modifier.fillMaxWidth().padding(40.dp).animateItem())
    }
    val postsLazyEmptyLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        Empty(Modifier.padding(horizontal = 16.dp).animateItem())
    }
    val postsLazyPlaceholderLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        // Unlike the first loading row, this one has no 40 dp padding, so it takes up less height.
        SimpleLoading(Modifier.fillMaxWidth().animateItem())
    }
    val postsLazySpacerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        // The spacer adds 150 dp of empty scroll space wherever it sits in the list.
        Spacer(Modifier.height(150.dp).animateItem())
    }
}
