/*
 * Holds two shared composable lambdas, one showing the retry state with a loading indicator and
 * one showing the empty state at full width.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsStateHandleKt {
    val stateHandleRetryLambda: @Composable () -> Unit = @Composable {
        // Retry and SimpleLoading are emitted one after the other with no layout of their own, so
        // the hosting layout decides where they go, and both ask for the full size.
        Retry(Modifier.fillMaxSize(), "TODO()", {}, {})
        SimpleLoading(Modifier.fillMaxSize())
    }
    val stateHandleEmptyLambda: @Composable () -> Unit = @Composable {
        Empty(Modifier.fillMaxWidth())
    }
}
