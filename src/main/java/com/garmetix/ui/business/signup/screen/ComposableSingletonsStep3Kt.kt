/*
 * Builds a composable lambda that renders Step3 inside a Column with fixed sample data: twelve
 * categories, each holding five subcategories, with no-op callbacks. The object holds no mutable
 * state, so each call renders the same content.
 */
package com.garmetix.ui.business.signup.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusSubCatItem

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object `ComposableSingletons$Step3Kt` {
    val `lambda$-2062197813`: @Composable (() -> Unit) = {
        Column {
            // Arguments between items and selectedCats bind by position, so reordering Step3's
            // parameters would silently remap them; selected ids 1 and 3 fall inside the generated
            // ids 0 to 11.
            Step3(
                modifier = Modifier,
                items =
                    (0..<12).map {
                        BusCatItem(
                            id = it,
                            title = "دسته $it",
                            icon = "",
                            requirementResponse = emptyList(),
                            subCats =
                                ((0..<5).map {
                                    // The inner it shadows the category index, so every category
                                    // reuses subcategory ids 0 to 4.
                                    BusSubCatItem(
                                        id = it,
                                        name = "زیردسته $it",
                                        icon = "",
                                        requirements = emptyList(),
                                    )
                                }),
                        )
                    },
                false,
                null,
                {},
                2,
                selectedCats = listOf(1, 3),
                {},
                {},
            ) {
            }
        }
    }
}
