/*
 * Renders the primary-details block of a business detail panel from one UiState, switching each
 * field between read-only text and an editor according to ui.isPrimaryEditing. Data flows one way:
 * PrimarySection reads values from UiState and reports edits only through its four callbacks, so
 * nothing on screen changes until the caller supplies a new UiState. The category picker drives
 * the subcategory picker, because subcategory options are taken from the currently selected
 * category. The two dropdowns keep only their own open/closed flag as local state, while the
 * selected ids come from the caller.
 */
package com.garmetix.ui.business.panel.detail.sections

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusSubCatItem
import com.garmetix.ui.business.panel.detail.UiState
import com.garmetix.ui.components.CustomTextField
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Lays out four labelled fields (category, title, subcategories, description) in a fixed order,
 * each followed by a 12dp spacer. In editing mode every field becomes an input that calls its
 * matching callback. In view mode each field is plain text or a chip. The Column aligns children
 * to the End side, so with a right-to-left layout the labels and values sit on the left edge, and
 * with left-to-right they sit on the right.
 */
@Composable
fun PrimarySection(
    ui: UiState,
    onTitleChange: (String) -> Unit,
    onDescChange: (String) -> Unit,
    onCatIdChange: (Int) -> Unit,
    onSubCatToggle: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.End
    ) {
        Spacer(Modifier.height(12.dp))

        // Category
        Label("دسته‌بندی:")
        // The category editor receives id/title pairs built from ui.allCats. It also gets an icon
        // lookup that searches allCats by id and returns an empty string when the id is missing or
        // the icon is null, so the callback always yields a non-null String.
        if (ui.isPrimaryEditing) {
            CategoryDropdown(
                selectedTitle = ui.catTitle,
                selectedIconUrl = ui.selectedCatIconUrl(),
                options = ui.allCats.map { it.id to it.title },
                optionIconUrl = { id -> ui.allCats.find { it.id == id }?.icon ?: "" },
                selectedId = ui.catId,
                onSelect = onCatIdChange
            )
        } else {
            // A blank category title, such as the initial empty value, is shown as "---" so the
            // chip never collapses to an empty pill.
            ChipsText(if (ui.catTitle.isBlank()) "---" else ui.catTitle)
        }

        Spacer(Modifier.height(12.dp))

        // Title
        Label("عنوان کسب‌وکار:")
        if (ui.isPrimaryEditing) {
            CustomTextField(
                modifier = Modifier.fillMaxWidth(),
                value = ui.title,
                onValueChange = onTitleChange,
            )
        } else {
            Text(ui.title, style = MaterialTheme.typography.titleMedium)
        }

        Spacer(Modifier.height(12.dp))

        // Subcats (multi)
        Label("زیردسته‌ها:")
        // A null result from selectedCat() becomes an empty list. That way both "no category
        // chosen" and "category without subcategories" reach the DisabledBox branch below.
        val subCats = ui.selectedCat()?.subCats ?: emptyList()
        if (ui.isPrimaryEditing) {
            // With an empty list, catId == -1 selects the prompt to choose a category first. Any
            // other id means the chosen category simply has no subcategories.
            if (subCats.isEmpty()) {
                DisabledBox(
                    text = if (ui.catId == -1) "ابتدا یک دسته‌بندی انتخاب کنید" else "زیردسته‌ای موجود نیست"
                )
            } else {
                // The anchor text joins the selected titles with " | ", so ["A", "B"] shows as "A
                // | B". The ids are turned into a Set so each option's checked test is a
                // membership lookup.
                MultiSelectDropdown(
                    text = ui.subCatTitles.joinToString(" | "),
                    options = subCats.map { it.id to it.title },
                    selectedIds = ui.subCatIds.toSet(),
                    onToggle = onSubCatToggle
                )
            }
        } else {
            // An empty subCatTitles list joins to "", and ifBlank then replaces it with the "none
            // selected" message.
            Text(
                text = ui.subCatTitles.joinToString(" | ").ifBlank { "زیردسته‌ای انتخاب نکرده‌اید." },
                style = MaterialTheme.typography.titleMedium
            )
        }

        Spacer(Modifier.height(12.dp))

        // Desc
        Label("توضیحات:")
        if (ui.isPrimaryEditing) {
            OutlinedTextField(
                value = ui.desc,
                onValueChange = onDescChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 130.dp),
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceVariant,
                    focusedContainerColor = MaterialTheme.colorScheme.surfaceVariant
                )
            )
        } else {
            Text(ui.desc, style = MaterialTheme.typography.bodyMedium)
        }

        Spacer(Modifier.height(12.dp))
    }
}

// ---------- Small pieces ----------

@Composable
private fun Label(text: String) {
    // Section heading drawn in titleMedium, recoloured to onSurfaceVariant so it reads as
    // secondary to the value beneath it.
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
    )
}

/**
 * Read-only value shown as a rounded pill. Padding is applied after the background, so the
 * coloured shape includes the 12dp/6dp inner space around the text.
 */
@Composable
private fun ChipsText(text: String) {
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.primaryContainer,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(text = text, color = MaterialTheme.colorScheme.onPrimaryContainer)
    }
}

/**
 * Full-width bordered box showing a small spinner next to a loading message for categories.
 */
@Composable
private fun LoadingCatsBox() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 12.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(strokeWidth = 2.dp)
            Spacer(Modifier.width(10.dp))
            Text(
                "در حال دریافت دسته‌بندی‌ها",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Non-interactive, full-width box styled like the dropdown anchors. It takes the place of the
 * subcategory picker and shows an explanatory message.
 */
@Composable
private fun DisabledBox(
    text: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
            .background(
                color = MaterialTheme.colorScheme.surfaceVariant,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 12.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

// ---- Dropdowns به‌صورت خودشان ----

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CategoryDropdown(
    selectedTitle: String,
    selectedIconUrl: String?,
    options: List<Pair<Int, String>>,
    optionIconUrl: (Int) -> String,
    selectedId: Int,
    onSelect: (Int) -> Unit
) {
    // Only the open/closed flag is local. The highlighted id comes in as selectedId, so a pick
    // shows up only after the caller updates UiState through onSelect.
    var expanded by remember { mutableStateOf(false) }
    val arrowRotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "catArrow")

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = {  },
        modifier = Modifier.fillMaxWidth()
    ) {
        // menuAnchor ties the menu's position and width to this box. The 0.5 alpha dims the anchor
        // and its contents.
        Box(
            modifier = Modifier
                .alpha(0.5f)
                .menuAnchor()
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The weighted spacer takes all free width, pushing the title and icon to the end
                // of the row.
                Spacer(Modifier.weight(1f))
                Text(
                    text = selectedTitle.ifBlank { "---" },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Spacer(Modifier.width(8.dp))
                // Coil loads the selected category icon, requesting 50 pixels for decoding, and
                // draws it in a 24dp slot.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(selectedIconUrl)
                        .size(50)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            }
        }

        // One item is emitted per option, each followed by a divider. Tapping an item reports its
        // id and then closes the menu, so only one category can be picked per opening.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            options.forEach { (id, title) ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    },
                    onClick = {
                        onSelect(id)
                        expanded = false
                    },
                    leadingIcon = {
                        if (selectedId == id)
                            Icon(
                                painter = painterResource(R.drawable.check),
                                contentDescription = null,
                                tint = MaterialTheme.colorScheme.primary
                            )

                    },
                    trailingIcon = {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(optionIconUrl(id))
                                .size(50)
                                .build(),
                            contentDescription = null
                        )
                    },
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                )
                HorizontalDivider()
            }
        }
    }
}

/**
 * Multi-select picker: tapping an item asks the caller to toggle that id. The menu stays open, so
 * several subcategories can be changed in one opening. The check marks follow selectedIds, so a
 * toggle becomes visible only after the caller returns updated state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MultiSelectDropdown(
    text: String,
    options: List<Pair<Int, String>>, // id to title
    selectedIds: Set<Int>,
    onToggle: (Int) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    val arrowRotation by animateFloatAsState(targetValue = if (expanded) 180f else 0f, label = "subArrow")

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = Modifier.fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                // The arrow turns smoothly between 0 and 180 degrees via arrowRotation, giving an
                // animated indicator of whether the menu is open.
                Icon(
                    painter = painterResource(R.drawable.arrow_down),
                    contentDescription = null,
                    modifier = Modifier.rotate(arrowRotation),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Spacer(Modifier.weight(1f))
                // An empty selection joins to "", so the anchor falls back to "---".
                Text(
                    text = text.ifBlank { "---" },
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }

        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // isChecked is computed per option from the caller's set. Ids that appear in
            // selectedIds but not among the current options are simply never shown.
            options.forEach { (id, title) ->
                val isChecked = id in selectedIds
                // onClick does not touch expanded, which is what keeps the menu open across
                // multiple toggles.
                DropdownMenuItem(
                    text = {
                        Text(
                            title,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    },
                    onClick = { onToggle(id) },
                    leadingIcon = {if (isChecked)
                        Icon(
                            painter = painterResource(R.drawable.check),
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary
                        ) },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
                HorizontalDivider()
            }
        }
    }
}

private fun Modifier.clickableNoIndication(onClick: () -> Unit): Modifier =
    this.then(
        Modifier
            .border(0.dp, Color.Transparent)
            .background(Color.Transparent)
            .clickable(onClick = onClick)
    )

// ================= Preview =================
@Preview(name = "PrimarySection - Editing", showBackground = true, widthDp = 390)
@Composable
private fun Preview_PrimarySection_Editing() {
    // Four fake categories with ids 0 to 3, each holding subcategories with ids 0 to 2. The
    // requested subCatIds [0, 2] therefore exist in every category's list.
    val fakeCats = (0..3).map { cid ->
        BusCatItem(
            id = cid,
            title = "دسته $cid",
            icon = "",
            catRequirements = emptyList(),
            subCats = (0..2).map { sid ->
                BusSubCatItem(sid, "زیردسته $sid", "", emptyList())
            }
        )
    }
    // catTitle and subCatTitles are set directly rather than derived from fakeCats, so the
    // displayed text is independent of the fake titles. The catId of 1 matches one of the fake
    // ids, and isPrimaryEditing = true shows the editors.
    val ui = UiState(
        title = "آرایشگاه vip صدف",
        desc = "توضیحات نمونه برای تست حالت ویرایش",
        catId = 1,
        catTitle = "آرایشگاه",
        subCatIds = listOf(0, 2),
        subCatTitles = listOf("زنانه", "مردانه"),
        allCats = fakeCats,
        isPrimaryEditing = true
    )

    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        // All callbacks are no-ops, so edits in the preview never change the rendered state.
        PrimarySection(
            ui = ui,
            onTitleChange = {},
            onDescChange = {},
            onCatIdChange = {},
            onSubCatToggle = {}
        )
    }
}
