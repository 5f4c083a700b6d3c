/*
 * Holds one shared composable lambda that draws the close drawable as an icon with no content
 * description, at the default size and tint.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetix.R

internal object ComposableSingletonsExpandableBottomSheetKt {
    val expandableBottomSheetLambda: @Composable () -> Unit = @Composable {
        Icon(painterResource(R.drawable.close), null)
    }
}
