/*
 * Holds three shared composable lambdas that render a simple post, a discount post and an event
 * post through their list item composables. Each one gets 16 dp padding, animation turned off,
 * sharing allowed, a bookmark count of 100 and empty callbacks.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsListItemsKt {
    val simplePostListItemLambda: @Composable () -> Unit = @Composable {
        // Three empty lambdas fill the callback slots between post and enableAnimation, so none of
        // this item's callbacks has any effect.
        BusPostItemScreen(
            Modifier.padding(16.dp), // modifier
            FakePostUiSimple, // post
            {},
            {},
            {},
            false, // enableAnimation
            true, // allowShare
            100, // booksmarkCount
        )
    }
    val discountPostListItemLambda: @Composable () -> Unit = @Composable {
        // The discount item takes two callbacks before the flags and one after booksmarkCount,
        // unlike the three leading callbacks of the simple item.
        BusDiscountItemScreen(
            Modifier.padding(16.dp), // modifier
            FakePostUiWithDiscount, // post
            {},
            {},
            false, // enableAnimation
            true, // allowShare
            100, // booksmarkCount
            {},
        )
    }
    val eventPostListItemLambda: @Composable () -> Unit = @Composable {
        // The event item combines both layouts: three leading callbacks like the simple item and
        // one trailing callback like the discount item.
        BusEventItemScreen(
            Modifier.padding(16.dp), // modifier
            FakePostUiWithEvent, // post
            {},
            {},
            {},
            false, // enableAnimation
            true, // allowShare
            100, // booksmarkCount
            {},
        )
    }
}
