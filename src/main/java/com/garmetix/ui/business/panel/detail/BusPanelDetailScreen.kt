/*
 * Renders the business panel detail screen, which has four editable section cards (primary info,
 * phones, location, social links) driven entirely by an external UiState and a set of callbacks.
 * The screen picks one of three bodies, a loader, a retry view or the scrollable cards, from the
 * loading and error fields in that order. While any section is in edit mode the other cards
 * collapse, a floating save bar appears, and the back action asks for confirmation before
 * discarding. The only local state is whether the discard dialog is open; every edit, save and
 * cancel goes back to the caller through the callbacks.
 */
package com.garmetix.ui.business.panel.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garmetix.R
import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusSubCatItem
import com.garmetix.ui.business.panel.detail.sections.LocSection
import com.garmetix.ui.business.panel.detail.sections.PhonesSection
import com.garmetix.ui.business.panel.detail.sections.PrimarySection
import com.garmetix.ui.business.panel.detail.sections.SocialSection
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.brush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Stateless apart from the dialog flag: every field comes from ui and every change goes out
 * through a callback, so the caller must feed updated UiState back in to see edits take effect.
 * Each section's edit callback is used twice, by the card's edit button and by the save bar, so
 * the caller decides whether a call starts editing or commits it.
 */
@Composable
fun BusPanelDetailScreen(
    values: PaddingValues = PaddingValues(),
    ui: UiState,
    onClose: () -> Unit,
    onPrimaryEditClick: () -> Unit,
    onPhonesEditClick: () -> Unit,
    onLocEditClick: () -> Unit,
    onSocialEditClick: () -> Unit,
    onCancelEditing: () -> Unit,
    onRetry: () -> Unit,
    onTitleChange: (String) -> Unit,
    onDescChange: (String) -> Unit,
    onCatIdChange: (Int) -> Unit,
    onSubCatToggle: (id: Int) -> Unit,
    onAddNewPhone: () -> Unit,
    onPhoneChange: (Int, String) -> Unit,
    onPhoneRemove: (String) -> Unit,
    onAddressChange: (String) -> Unit,
    onLocChange: (UserLocation) -> Unit,
    onWebsiteChange: (String) -> Unit,
    onWhatsappChange: (String) -> Unit,
    onTelegramChange: (String) -> Unit,
    onInstagramChange: (String) -> Unit,
) {
    // Held with remember rather than rememberSaveable, so an open discard dialog closes after a
    // configuration change.
    var showExitConfirm by remember { mutableStateOf(false) }
    // True when at least one of the four edit flags is set; it drives the back action, which cards
    // are visible, the bottom spacer height and the save bar.
    val isAnyEditing = ui.isPrimaryEditing || ui.isPhonesEditing ||
            ui.isLocEditing || ui.isSocialEditing

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                top = values.calculateTopPadding(),
                bottom = values.calculateBottomPadding(),
            )
            .imePadding(),
    ) {
        // Back while editing opens the discard dialog instead of closing, so unsaved edits are
        // never dropped without the user confirming.
        BusPanelDetailTopBar({
            if (isAnyEditing) showExitConfirm = true else onClose()
        })
        // Loading is checked before the error, so a stale detailError stays hidden while a reload
        // is in progress.
        when {
            ui.isDetailLoading -> SimpleLoading(Modifier.fillMaxSize())
            ui.detailError != null -> Retry(
                modifier = Modifier.fillMaxSize(),
                error = ui.detailError,
                onRetry = onRetry,
                goBack = onClose,
            )

            else -> Box(modifier = Modifier.weight(1f)) {
                // Scrolling is applied to the inner Column only, so the save bar overlaid in the
                // enclosing Box stays fixed at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState()),
                ) {
                    Spacer(Modifier.height(16.dp))
                    // A card is visible when nothing is being edited or when it is the card being
                    // edited. Example: with only isPhonesEditing set, isAnyEditing is true, so
                    // this card gets false || false and collapses while the phones card gets false
                    // || true and stays.
                    AnimatedVisibility(
                        visible = !isAnyEditing || ui.isPrimaryEditing,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        Column {
                            // The error shown in the card comes from the second element of the
                            // section's sending pair; the first element is the in-progress flag
                            // read by the save bar.
                            BusPanelDetailSectionCard(
                                title = "اطلاعات اولیه",
                                isEditing = ui.isPrimaryEditing,
                                errorText = ui.sendingPrimary.second,
                                onEditClick = onPrimaryEditClick,
                            ) {
                                PrimarySection(
                                    ui = ui,
                                    onTitleChange = onTitleChange,
                                    onDescChange = onDescChange,
                                    onCatIdChange = onCatIdChange,
                                    onSubCatToggle = onSubCatToggle,
                                )
                            }
                            // The spacer sits inside the animated Column, so the gap collapses
                            // along with the hidden card and leaves no empty space.
                            Spacer(Modifier.height(16.dp))
                        }
                    }

                    // Same visibility rule as the primary card, keyed on the phones edit flag.
                    AnimatedVisibility(
                        visible = !isAnyEditing || ui.isPhonesEditing,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        Column {
                            BusPanelDetailSectionCard(
                                title = "اطلاعات تماس",
                                isEditing = ui.isPhonesEditing,
                                errorText = ui.sendingPhones.second,
                                onEditClick = onPhonesEditClick,
                            ) {
                                PhonesSection(
                                    ui = ui,
                                    onAddNewPhone = onAddNewPhone,
                                    onPhoneChange = onPhoneChange,
                                    onPhoneRemove = onPhoneRemove,
                                )
                            }
                            Spacer(Modifier.height(16.dp))
                        }
                    }

                    // Same visibility rule, keyed on the location edit flag.
                    AnimatedVisibility(
                        visible = !isAnyEditing || ui.isLocEditing,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        Column {
                            BusPanelDetailSectionCard(
                                title = "موقعیت مکانی",
                                isEditing = ui.isLocEditing,
                                errorText = ui.sendingLoc.second,
                                onEditClick = onLocEditClick,
                            ) {
                                LocSection(
                                    ui = ui,
                                    onAddressChange = onAddressChange,
                                    onLocChange = onLocChange,
                                )
                            }
                            Spacer(Modifier.height(16.dp))
                        }
                    }

                    // Same visibility rule, keyed on the social edit flag.
                    AnimatedVisibility(
                        visible = !isAnyEditing || ui.isSocialEditing,
                        enter = expandVertically() + fadeIn(),
                        exit = shrinkVertically() + fadeOut(),
                    ) {
                        Column {
                            BusPanelDetailSectionCard(
                                title = "شبکه‌های اجتماعی",
                                isEditing = ui.isSocialEditing,
                                errorText = ui.sendingSocial.second,
                                onEditClick = onSocialEditClick,
                            ) {
                                SocialSection(
                                    ui = ui,
                                    onWebsiteChange = onWebsiteChange,
                                    onWhatsappChange = onWhatsappChange,
                                    onTelegramChange = onTelegramChange,
                                    onInstagramChange = onInstagramChange,
                                )
                            }
                            Spacer(Modifier.height(16.dp))
                        }
                    }

                    // In edit mode the tail gap grows from 40dp to 96dp, so the last fields can
                    // scroll clear of the overlaid save bar instead of ending up beneath it.
                    Spacer(
                        modifier =
                            Modifier.height(if (isAnyEditing) 96.dp else 40.dp)
                    )
                }

                // The fully qualified call selects the top-level AnimatedVisibility rather than
                // the ColumnScope extension reachable through the outer Column's receiver, which
                // lets the Box alignment modifier apply. The bar slides by its own full height.
                androidx.compose.animation.AnimatedVisibility(
                    visible = isAnyEditing,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = fadeIn() + slideInVertically { it },
                    exit = fadeOut() + slideOutVertically { it },
                ) {
                    // The branch order matches the card order, so if several edit flags were set
                    // the first one in that order would decide the save bar. The else branch
                    // handles social editing and passes true for enabled, because this when has no
                    // social validity flag.
                    val (isSaving, isSaveEnabled, onSaveClick) =
                        when {
                            ui.isPrimaryEditing ->
                                Triple(
                                    ui.sendingPrimary.first,
                                    ui.isPrimaryValid,
                                    onPrimaryEditClick,
                                )

                            // For phones, the save state comes from sendingPhones.first, the
                            // enabled state from isPhonesValid, and the click goes to the phones
                            // edit callback.
                            ui.isPhonesEditing ->
                                Triple(
                                    ui.sendingPhones.first,
                                    ui.isPhonesValid,
                                    onPhonesEditClick,
                                )

                            // For location, the save state comes from sendingLoc.first, the
                            // enabled state from isLocValid, and the click goes to the location
                            // edit callback.
                            ui.isLocEditing ->
                                Triple(ui.sendingLoc.first, ui.isLocValid, onLocEditClick)

                            else ->
                                Triple(ui.sendingSocial.first, true, onSocialEditClick)
                        }
                    // The save bar gets the editing section's own edit callback as its click
                    // handler.
                    BigSaveButton(
                        isSaving = isSaving,
                        isEnabled = isSaveEnabled,
                        onClick = onSaveClick,
                    )
                }
            }
        }
    }

    // The dialog is placed outside the Column, so it overlays the whole screen whichever body is
    // showing.
    if (showExitConfirm) {
        // Discarding runs in this order: hide the dialog, call onCancelEditing so the caller can
        // reset edit state, then close the screen.
        DiscardEditDialog(
            onDiscard = {
                showExitConfirm = false
                onCancelEditing()
                onClose()
            },
            onContinueEditing = { showExitConfirm = false },
        )
    }
}

/**
 * Full-width save bar with a top divider and an opaque background, so scrolled content does not
 * show through behind it.
 */
@Composable
private fun BigSaveButton(isSaving: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.background)) {
        HorizontalDivider()
        // Modifier order matters here. The first padding is an outer margin outside the clipped
        // gradient, and the padding after clickable adds to the touch area. Clicks are blocked
        // while saving or when the input is invalid, but the 0.5 alpha dims the bar only for the
        // invalid case.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(brush())
                .clickable(enabled = isEnabled && !isSaving, onClick = onClick)
                .alpha(if (isEnabled) 1f else 0.5f)
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While saving, a spinner takes the place of the label and icon, so the bar keeps
            // roughly the same height.
            if (isSaving) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            } else {
                Text(
                    text = "ذخیره تغییرات",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The icon has no content description because the text beside it already carries
                // the meaning.
                Icon(
                    painter = painterResource(R.drawable.check),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    tint = Color.White,
                )
            }
        }
    }
}

/**
 * Confirmation dialog for leaving with unsaved edits. Tapping outside or pressing back triggers
 * onDismissRequest, which counts as continuing to edit, so only the explicit button discards.
 */
@Composable
private fun DiscardEditDialog(onDiscard: () -> Unit, onContinueEditing: () -> Unit) {
    Dialog(
        onDismissRequest = onContinueEditing,
        properties =
            DialogProperties(
                usePlatformDefaultWidth = false,
            ),
    ) {
        // The background and border come after the outer padding, so the 24dp acts as a
        // transparent margin and the 20dp is inner spacing within the rounded card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outline,
                    RoundedCornerShape(16.dp)
                )
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Circular badge that holds the alert icon above the title.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.alert),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    tint = MaterialTheme.colorScheme.onSecondaryContainer,
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "خروج بدون ذخیره؟",
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = "تغییراتی که در این بخش وارد کرده‌اید هنوز ذخیره نشده. با خروج از این صفحه، این تغییرات از بین می‌رود.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(18.dp))
            // Two buttons with equal weight that split the row evenly, separated by an 8dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The discard action is drawn as the outlined, secondary-looking button.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline,
                            RoundedCornerShape(16.dp),
                        )
                        .clickable(onClick = onDiscard)
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "نادیده گرفتن و بستن",
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                // The continue-editing action gets the gradient fill, so it looks like the primary
                // choice.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(brush(), RoundedCornerShape(16.dp))
                        .clickable(onClick = onContinueEditing)
                        .padding(vertical = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = "ادامه‌ی ویرایش",
                        color = Color.White,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
            }
        }
    }
}

/**
 * Design-time preview with static data and no-op callbacks.
 */
@Preview
@Composable
private fun Preview_BusPanelDetailScreen() {
    // Builds six categories, each with four subcategories. Subcategory ids repeat 0 to 3 inside
    // every category, so they are unique only within their own category.
    val mockCats = (0 until 6).map { i ->
        BusCatItem(
            id = i,
            title = "دسته $i",
            icon = "",
            subCats =
                (0 until 4).map { j ->
                    BusSubCatItem(
                        id = j,
                        title = "زیردسته $j",
                        icon = "",
                        catRequirements = emptyList(),
                    )
                },
            catRequirements = emptyList(),
        )
    }
    // isPrimaryEditing is true, so the preview shows only the primary card with the save bar
    // visible. The error set on sendingSocial does not appear, because the social card is
    // collapsed.
    GarmetixTheme(ThemeMode.LIGHT) {
        BusPanelDetailScreen(
            ui =
                UiState(
                    title = "آرایشگاه vip صدف",
                    desc =
                        "تولید کننده متن ساختگی لورم ایپسوم فارسی، انگلیسی و امکان ترکیب آن با کدها",
                    catId = 2,
                    catTitle = "آرایشگاه",
                    subCatIds = listOf(1, 3),
                    subCatTitles = listOf("زنانه", "مردانه"),
                    loc = UserLocation(35.7219, 51.3347, 0, "جنت‌آباد", ""),
                    address = "تهران، جنت آباد جنوبی، خیابان ...",
                    phones = emptyList(),
                    website = IdNameDto(1, "website"),
                    instagram = IdNameDto(1, "instagram"),
                    whatsapp = IdNameDto(1, "whatsapp"),
                    telegram = IdNameDto(1, "telegram"),
                    allCats = mockCats,
                    isPrimaryEditing = true,
                    isPhonesEditing = false,
                    isLocEditing = false,
                    isSocialEditing = false,
                    sendingPrimary = false to null,
                    sendingPhones = false to null,
                    sendingLoc = false to null,
                    sendingSocial = false to "خطا در ذخیره‌سازی",
                ),
            onClose = {},
            onPrimaryEditClick = {},
            onPhonesEditClick = {},
            onLocEditClick = {},
            onSocialEditClick = {},
            onCancelEditing = {},
            onRetry = {},
            onTitleChange = {},
            onDescChange = {},
            onCatIdChange = {},
            onSubCatToggle = {},
            onAddNewPhone = {},
            onPhoneChange = { _, _ -> },
            onPhoneRemove = {},
            onAddressChange = {},
            onLocChange = {},
            onWebsiteChange = {},
            onWhatsappChange = {},
            onTelegramChange = {},
            onInstagramChange = {},
        )
    }
}
