package com.garmetix.ui.business.panel.detail.sections

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.ui.business.panel.detail.UiState
import com.garmetix.ui.components.ChooseLocScreen
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

import org.maplibre.android.geometry.LatLng

/* 
===========================================================
بخش «آدرس و مختصات» (Loc Section):
- نمایش متن آدرس (در حالت ویرایش داخل OutlinedTextField، خارج از ویرایش متن ساده).
- نمایش/انتخاب موقعیت روی نقشه (ChooseLocScreen، فقط خواندنی در حالت نمایش).
- اگر از قبل مختصات ذخیره شده باشد، روی نقشه نمایش داده می‌شود.
- اگر جدید اضافه شود، کاربر می‌تواند روی نقشه نقطه بگذارد.

پارامترها:
- ui: UiState (isLocEditing/address/loc).
- onAddressChange: تغییر متن آدرس در حالت ویرایش.
- onLocChange: موقعیت انتخاب‌شده روی نقشه را به والد تحویل می‌دهد.
===========================================================
*/
@Composable
fun LocSection(
    ui: UiState,                                // ورودی: همه مقادیر فرم از این ViewModel UI
    onAddressChange: (String) -> Unit,           // آدرس، فقط هنگام ویرایش قابل تغییر است
    onLocChange: (UserLocation) -> Unit,         // موقعیت جدید از نقشه
    modifier: Modifier = Modifier
) {

    // ستون کلی بخش مختصات
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End
    ) {
        // The Column's spacedBy(4.dp) also applies after this spacer, so the first label sits 16dp
        // below the top.
        Spacer(Modifier.height(12.dp))
        // Label برچسب فارسی برای بلوک آدرس
        Label("آدرس کامل:")

        // One flag drives both blocks. isLocEditing picks the text field here and also sets the
        // map's readOnly below, so the address and the map point become editable together.
        if (ui.isLocEditing) {
            // ================= حالت ویرایش متن آدرس =================
            // فیلد متنی آدرس؛ در حالت ویرایش قابل تغییر است.
            OutlinedTextField(
                value = ui.address,                                       // مقدار فعلی Address
                onValueChange = onAddressChange,                                  // به‌روزرسانی آدرس
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 120.dp),                                       // حداقل ارتفاع خوانا
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor   = MaterialTheme.colorScheme.surfaceVariant,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant
                )
            )
        } else {
            // ================= نمایش ساده آدرس =================
            Text(
                text = ui.address.ifEmpty {
                    // اگر آدرس خالی باشد، پیام راهنمایی بدهیم
                    "آدرس کسب‌وکار خود را وارد نکرده‌اید."
                },
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // The map callback always sends an empty address, a radius of 0 when accuracy is null and
        // an empty name when title is null. Typed address text reaches the parent only through
        // onAddressChange. With the 4dp spacedBy gap on each side, the address block and the map
        // label are 20dp apart.
        Spacer(Modifier.height(12.dp))

        // برچسب برای نقشه
        Label("موقعیت روی نقشه:")

        // کادر دورِ نقشه (گوشه‌های گرد + بردر ظریف)
        ChooseLocScreen(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp)),

            // موقعیت اولیه: اگر loc قبلی وجود داشته باشد، همان را نشان بده؛ وگرنه
            // مختصات پیش‌فرض تهران (۳۵/۷۶, ۵۱/۳۷) برای شروع.
            initPos = LatLng(
                ui.loc?.lat ?: 35.76, // lat
                ui.loc?.lng ?: 51.37  // lon
            ),

            // عنوان اختیاری موقعیت (RegionName)
            initRegion = ui.loc?.regionName,

            // سطح زوم پیش‌فرض ثابت (۱۴.۵)
            initZoom = 14.5,

            // دسترسی‌پذیری: در حالت نمایش (غیر ویرایش) فقط خواندنی
            viewOnly = !ui.isLocEditing,

            // callback انتخاب موقعیت:
            // خروجی به صورت UserLocation تحویل والد می‌شود تا همان state به‌روزرسانی شود.
            onLocationConfirmed = remember(onLocChange) {
                { lat: Double?, lon: Double?, title: String, accuracy: Int ->
                    onLocChange(
                        UserLocation(
                            lat = lat,
                            lng = lon,
                            regionId = accuracy,
                            regionName = title,
                            savedName = ""
                        )
                    )
                }
            }
        )

        // Together with the 4dp spacedBy gap, this leaves 8dp below the map.
        Spacer(Modifier.height(4.dp))
    }
}


// ——— کمکی‌ها ———

@Composable
private fun Label(text: String) =
    Text(
        text,
        style = MaterialTheme.typography.titleMedium.copy(
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    )

// =====================================================================================
// ================================ PREVIEW SECTION ====================================
// =====================================================================================
@Preview(
    name = "LocationSection · Dark",
    group = "business_property",
    backgroundColor = 0xFF0F1113,
    showBackground = true,
    widthDp = 360,
    heightDp = 640
)
@Composable
private fun Preview_LocSection() {
    // The address is empty, so outside edit mode the preview shows the placeholder hint instead of
    // a blank line.
    val ui = UiState(
        title = "",
        address = "",
        desc = "",
        addressId = -1,
        phones = emptyList(),
        allCats = listOf(BusCatItem(0, "", "", emptyList(), emptyList())),
    )

    // The dark theme matches the preview's dark backgroundColor.
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        // The callbacks do nothing, so ui.address stays empty and typed text never shows in the
        // field.
        LocSection(
            ui = ui,
            onAddressChange = { /* no-op for preview */ },
            onLocChange = { /* no-op for preview */ }
        )
    }
}
