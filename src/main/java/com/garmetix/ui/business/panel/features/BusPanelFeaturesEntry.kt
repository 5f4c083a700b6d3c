/*
 * Shows a business's configurable features as toggle cards and lets the user save the changes. The
 * entry composable gets a Hilt view model, hands it the business id, collects its UiState and
 * passes the view model's methods down to a stateless screen as callbacks. The screen picks
 * loading, retry or content from that state. In content, each switch reports the feature id and
 * its new value to the view model, and the save button calls onSave. The preview renders the
 * stateless screen with two sample features and no view model.
 */
package com.garmetix.ui.business.panel.features

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.ui.theme.Green

/**
 * Route-level composable: the view model defaults to a Hilt-provided instance, so callers normally
 * pass only padding, the business id and the close action.
 */
@Composable
fun BusPanelFeaturesEntry(innerPadding: PaddingValues, busId: Int, onClose: () -> Unit, vm: BusPanelFeaturesVM = hiltViewModel()) {
    // Keyed on Unit, so this runs once while the entry stays in composition. A different busId
    // passed later is not handed to the view model, and the first frame reads vm.ui before the
    // features load.
    LaunchedEffect(Unit) { vm.setBusId(busId) }
    // Every new UiState emitted by vm.ui recomposes the screen below.
    val state by vm.ui.collectAsState()

    // Method references keep the screen free of the view model; retry reloads through getFeatures
    // and each toggle goes to onFeatureEnabledChange.
    BusPanelFeaturesScreen(
        innerPadding = innerPadding,
        state = state,
        onClose = onClose,
        onRetry = vm::getFeatures,
        onFeatureEnabledChange = vm::onFeatureEnabledChange,
        onSave = vm::onSave
    )
}

@Composable
private fun BusPanelFeaturesScreen(
    innerPadding: PaddingValues = PaddingValues(),
    state: UiState,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    onFeatureEnabledChange: (featureId: Int, enabled: Boolean) -> Unit,
    onSave: () -> Unit
) {
    // Only the top inset is applied here; the bottom inset is added to the save button's padding
    // instead, so the button clears the system bar.
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding())
    ) {
        TopBar(onClose = onClose)

        // Order matters: while isLoading is true the spinner wins even if a failure message is
        // also set, and a null or empty failure message falls through to the content.
        when {
            state.isLoading -> SimpleLoading(Modifier.fillMaxSize())
            !state.isLoadingFailMessage.isNullOrEmpty() -> Retry(
                modifier = Modifier.fillMaxSize(),
                error = state.isLoadingFailMessage,
                onRetry = onRetry
            )

            else -> {
                // The weight makes this column take the height left under the top bar, so the save
                // button below the scroll area stays pinned at the bottom.
                Column(Modifier.weight(1f)) {
                    // Weight comes before verticalScroll, so the scroll area is bounded to the
                    // space above the button and the info card, the feature cards and the save
                    // error all scroll together.
                    Column(
                        Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 8.dp)
                    ) {
                        // totalCount is the size of the loaded list; when it is 0 the card hides
                        // its counter line.
                        InfoCard(
                            enabledCount = state.enabledCount,
                            totalCount = state.features.size
                        )

                        if (state.features.isEmpty()) {
                            Empty(
                                modifier = Modifier.padding(top = 8.dp),
                                text = "برای دسته‌بندی این کسب‌وکار هنوز امکان قابل‌تنظیمی تعریف نشده است."
                            )
                        } else {
                            // Every feature gets a card, and the card's Boolean is paired with
                            // that feature's id before going up, so the screen never tracks which
                            // card changed.
                            state.features.forEach { ui ->
                                FeatureCard(ui = ui, onEnabledChange = { onFeatureEnabledChange(ui.id, it) })
                            }
                        }

                        // The save error sits inside the scrolling area under the last card, so
                        // with a long list it may be off screen until the user scrolls.
                        if (!state.isSavingFailMessage.isNullOrEmpty()) {
                            Text(
                                state.isSavingFailMessage,
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 8.dp),
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleSmall
                            )
                        }

                        Spacer(Modifier.height(16.dp))
                    }

                    // With no features there is nothing to save, so the button is left out
                    // together with its bottom inset padding.
                    if (state.features.isNotEmpty()) {
                        // The bottom padding adds 16dp to the inset, for example a 24dp navigation
                        // bar gives 40dp. The button is enabled only while state.isDirty is true,
                        // and isSaving switches it to its loading look.
                        RoundButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp)
                                .padding(top = 4.dp, bottom = innerPadding.calculateBottomPadding() + 16.dp),
                            text = "ذخیره تغییرات",
                            iconRes = R.drawable.check,
                            enabled = state.isDirty,
                            isLoading = state.isSaving,
                            onClick = onSave,
                            largeStyle = true
                        )
                    }
                }
            }
        }
    }
}

/**
 * Simple header: the weighted title takes all width not used by the close button at the row's end.
 */
@Composable
private fun TopBar(onClose: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("امکانات کسب‌وکار", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        // The close icon has no content description, so screen readers get no label for it.
        IconButton(onClose) { Icon(Icons.Default.Close, null) }
    }
}

/**
 * Header card that explains the screen and shows how many features are on.
 */
@Composable
private fun InfoCard(enabledCount: Int, totalCount: Int) {
    // The first padding is an outer margin outside the rounded background and border, and the
    // second padding insets the content 16dp inside them.
    Row(
        Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // End alignment puts the texts against the icon side of the row.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text("چه چیزهایی به کاربران نشان داده شود؟", style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(4.dp))
            Text(
                "امکاناتی که برای دسته‌بندی کسب‌وکار شما در دسترس است اینجا فهرست شده‌اند. هر کدام را روشن کنید، در صفحه‌ی عمومی کسب‌وکار به کاربران نمایش داده می‌شود.",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelMedium
            )

            // With enabledCount 1 and totalCount 2 this reads as one of two features enabled; an
            // empty list shows no counter.
            if (totalCount > 0) {
                Spacer(Modifier.height(8.dp))
                Text(
                    "$enabledCount از $totalCount امکان فعال است",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleSmall
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        Icon(
            painter = painterResource(R.drawable.filter),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.outline)
                .padding(8.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * One card per feature: the switch reflects ui.isEnabled and the status badge at the bottom
 * repeats that state in words and color.
 */
@Composable
private fun FeatureCard(
    ui: FeatureItemUi,
    onEnabledChange: (Boolean) -> Unit
) {
    Column(
        Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
            // The switch is controlled: tapping only calls onEnabledChange with the new value, and
            // it moves when the updated state comes back with a changed isEnabled.
            Switch(
                checked = ui.isEnabled,
                onCheckedChange = onEnabledChange,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = MaterialTheme.colorScheme.primaryContainer,
                    uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                    uncheckedBorderColor = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                Text(ui.title, style = MaterialTheme.typography.titleMedium)
                // A blank description drops both the text and its 2dp spacer, so the title stands
                // alone.
                if (ui.description.isNotBlank()) {
                    Spacer(Modifier.height(2.dp))
                    Text(
                        ui.description,
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
            // The image is clipped to a rounded 40dp square with an outline background, and the
            // 8dp padding leaves a 24dp area for the icon, tinted with the primary color.
            Spacer(Modifier.width(8.dp))
            // Local icon shown while loading or on failure: reservation for feature 1, group otherwise
            AsyncImage(
                model = ui.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(40.dp)
                    .background(MaterialTheme.colorScheme.outline)
                    .padding(8.dp),
                placeholder = painterResource(if (ui.id == 1) R.drawable.reserve else R.drawable.group),
                error = painterResource(if (ui.id == 1) R.drawable.reserve else R.drawable.group),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
            )
        }
        HorizontalDivider(Modifier.padding(vertical = 12.dp))
        // The badge sits at the card's end, and its pill background is the same color as its text
        // at 12% alpha: green when enabled, onSurfaceVariant when hidden.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .background(
                    (if (ui.isEnabled) Green else MaterialTheme.colorScheme.onSurfaceVariant).copy(alpha = 0.12f),
                    shape = RoundedCornerShape(100.dp)
                )
                .padding(horizontal = 12.dp, vertical = 6.dp)
        ) {
            Text(
                text = if (ui.isEnabled) "به کاربران نمایش داده می‌شود" else "برای کاربران پنهان است",
                color = if (ui.isEnabled) Green else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Light-mode preview of the stateless screen with one disabled and one enabled feature.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun Preview() {
    val list = listOf(
        FeatureItemUi(
            id = 1,
            title = "نوبت دهی",
            description = "دکمه‌ی رزرو نوبت و تقویم نوبت‌دهی در صفحه‌ی کسب‌وکار نمایش داده می‌شود.",
            isEnabled = false
        ),
        FeatureItemUi(
            id = 5,
            title = "همکاران",
            description = "همکاران کسب‌وکار معرفی می‌شوند و کاربر می‌تواند همکار موردنظرش را انتخاب کند.",
            isEnabled = true
        )
    )
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        // features and savedList get the same list, and innerPadding keeps its zero default, so
        // the save button gets only its own 16dp bottom padding.
        BusPanelFeaturesScreen(
            state = UiState(features = list, savedList = list),
            onClose = {}, onRetry = {}, onFeatureEnabledChange = { _, _ -> }, onSave = {}
        )
    }
}
