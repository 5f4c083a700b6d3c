/*
 * Renders one step of a business signup: a header, a map picker for the business position and a
 * multi-line field for the full address. Both values are hoisted, so the caller passes loc and
 * address in and gets changes back through onLocChange and onAddressChange, and nothing here
 * stores them. The map is held back by a one-shot timer, and a box of fixed ratio keeps its slot
 * until the timer fires.
 */
package com.garmetix.ui.business.signup.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.domain.model.UserLocation
import com.garmetix.ui.components.ChooseLocScreen
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlinx.coroutines.delay
import org.maplibre.android.geometry.LatLng

/**
 * Declared on ColumnScope so the inner Column can use weight(1f). It must therefore be called
 * inside a Column, where it takes the remaining height and scrolls when its content is taller.
 */
@Composable
fun ColumnScope.Step4(
    modifier: Modifier = Modifier,
    loc: UserLocation,
    onLocChange: (UserLocation) -> Unit,
    address: String,
    onAddressChange: (String) -> Unit
) {
    // The map is shown only after a short delay; a placeholder box is drawn until then
    var showItem by remember { mutableStateOf(false) }
    // Keyed on Unit, so the effect starts once each time this enters composition. After 300 ms it
    // sets showItem, which triggers recomposition and swaps the box for the map. Leaving
    // composition before then cancels the delay.
    LaunchedEffect(Unit) {
        delay(300)
        showItem = true
    }

    Column(
        modifier = modifier
            .weight(1f)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        StepHeader(
            iconRes = R.drawable.location,
            title = "موقعیت مکانی",
            desc = "موقعیت دقیق کسب‌وکار خود را انتخاب کنید"
        )

        Spacer(Modifier.height(16.dp))

        if (showItem){
            // A null lat or lng falls back to the fixed coordinates. Zoom is 12.5 when lat is
            // present and 11.0 otherwise, so a new signup with a null lat opens at the fallback
            // point at zoom 11.0. The values ChooseLocScreen reports are wrapped in a new
            // UserLocation: a null cityId becomes regionId 0, a null regionName becomes "", and
            // the fifth argument is always an empty string.
            ChooseLocScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color.White)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(16.dp)
                    ),
                initPos = LatLng(loc.lat ?: 35.76, loc.lng ?: 51.37),
                initRegion = loc.regionName,
                initZoom = if (loc.lat != null) 12.5 else 11.0,
                onLocationConfirmed = { lat, lng, regionName, cityId ->
                    onLocChange(
                        UserLocation(
                            lat = lat,
                            lng = lng,
                            regionId = cityId ?: 0,
                            regionName = regionName ?: "",
                            ""
                        )
                    )
                }
            )
        }else {
            // The box uses the same shape and border as the map. aspectRatio 1.2 sets height to
            // width divided by 1.2, so a 360 dp wide box is 300 dp tall.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline,
                        shape = RoundedCornerShape(16.dp)
                    )
                    .aspectRatio(1.2f)
            )
        }
        Spacer(Modifier.height(8.dp))

        Spacer(Modifier.height(16.dp))

        // Alignment.End follows the layout direction, so the label sits at the trailing edge of
        // the column.
        Text(
            text = "آدرس کامل",
            modifier = Modifier.align(Alignment.End),
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
            style = MaterialTheme.typography.titleMedium,
        )

        Spacer(Modifier.height(8.dp))

        // The field shows address exactly as passed in and forwards every edit to onAddressChange.
        // The text changes on screen only once the caller passes the new value back. heightIn
        // keeps at least 120 dp while still letting the field grow.
        OutlinedTextField(
            value = address,
            onValueChange = onAddressChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
            )
        )

        // Bottom space keeps the address field off the end of the scroll area.
        Spacer(Modifier.height(32.dp))

    }
}

@Preview
@Composable
private fun Preview() {
    GarmetixTheme(themeMode = ThemeMode.DARK) {

    }
}
