package com.garmetix.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetix.ui.business.panel.post.BusPostUi
import com.garmetix.ui.theme.GarmetixTheme

// Sample posts shown by the previews below.
val FakePostUiSimple: BusPostUi = BusPostUi(
    id = 1,
    title = "Sabah Sefer",
    publishedAt = "2026-04-29T09:00:00Z",
    startTime = "08:00",
    endTime = null,
    departurePoint = "Kadıköy",
    arrivalPoint = "Moda",
    price = null,
    currency = null,
    isPriceNegotiable = false,
    availableSeats = null,
    busOccupancy = null,
    type = BusType.PRIVATE,
    busNumber = null,
    busType = BusType.PRIVATE,
    stops = null,
    isRepeating = false,
    repeatDays = null,
    poster = null,
    carrier = null,
    busLineOverride = null,
    event = null,
    isSaved = false,
)

/**
 * Only id differs from FakePostUiSimple, so every field other than id matches it.
 */
val FakePostUiWithDiscount: BusPostUi = FakePostUiSimple.copy(id = 2)

val FakePostUiWithEvent: BusPostUi = FakePostUiSimple.copy(id = 3)

/**
 * The background is ARGB; the leading FF keeps it opaque behind the padded item.
 */
@Preview(showBackground = true, backgroundColor = 0xFF1E1A1A)
@Composable
private fun BusPostPreview() {
    GarmetixTheme {
        // Arguments are positional, so reordering this composable's parameters shifts these
        // lambdas, flags and the 0 without a compile error when the types still line up.
        BusPostItemScreen(
            Modifier.padding(8.dp),
            FakePostUiSimple,
            {},
            {},
            {},
            true,
            true,
            0,
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF1E1A1A)
@Composable
private fun BusDiscountPreview() {
    GarmetixTheme {
        // Positional like the post preview, so this breaks the same way on a parameter reorder.
        BusDiscountItemScreen(
            Modifier.padding(8.dp),
            FakePostUiWithDiscount,
            {},
            {},
            true,
            true,
            0,
            {},
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF1E1A1A)
@Composable
private fun BusEventPreview() {
    GarmetixTheme {
        BusEventItemScreen(
            Modifier.padding(8.dp),
            FakePostUiWithEvent,
            {},
            {},
            {},
            true,
            true,
            0,
            {},
        )
    }
}
