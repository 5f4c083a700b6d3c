/*
 * Builds a six-step business signup wizard in Jetpack Compose. BusinessSignupEntry collects the
 * view model's UI state and passes it to the stateless BusinessSignupScreen, along with one bound
 * view model method per user event. BusinessSignupScreen has three parts: a gradient header with a
 * progress bar, an animated body that picks a step composable from ui.step, and a footer with
 * next/submit and previous buttons. The screen never changes state itself; it reads
 * BusSignupUiState and calls back, so any step change appears only after the view model emits a
 * new ui.step. StepHeader is a shared title row for step cards, and Preview draws the screen with
 * sample data.
 */
package com.garmetix.ui.business.signup.screen

import androidx.annotation.DrawableRes
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusSubCatItem
import com.garmetix.ui.business.signup.BusSignupStep
import com.garmetix.ui.business.signup.BusSignupUiState
import com.garmetix.ui.business.signup.BusSignupVM
import com.garmetix.ui.business.signup.BusinessType
import com.garmetix.ui.business.signup.DocumentUi
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.disableBrush
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import okhttp3.MultipartBody

/**
 * Binds the Hilt-provided BusSignupVM to the stateless screen, so navigation is the caller's only
 * concern: closing, and receiving the record id once submission finishes.
 */
@Composable
fun BusinessSignupEntry(
    innerPadding: PaddingValues,
    vm: BusSignupVM = hiltViewModel(),
    onClose: () -> Unit,
    onDone: (recordId: Int) -> Unit
) {
    // collectAsState with no initial value only exists for StateFlow, so vm.ui is a StateFlow;
    // each new value recomposes the screen below with the latest state.
    val uiState by vm.ui.collectAsState()
    // Some names differ between the two sides: onRetryCats maps to getAllCats, onAddNewPhone maps
    // to onAddNewPhoneField, and onSuCatIdAdd/onSuCatIdRemove feed Step3's
    // onSubCatIdAdd/onSubCatIdRemove. submit is passed through rather than called, so the footer
    // decides when the view model submits and supplies onDone as its completion callback.
    BusinessSignupScreen(
        innerPadding = innerPadding,
        ui = uiState,
        onClose = onClose,
        onNext = vm::onNext,
        onPrev = vm::onPrev,
        onTypeChange = vm::onTypeChange,
        onTitleChange = vm::onTitleChange,
        onDescChange = vm::onDescChange,
        onLogoAdd = vm::onLogoAdd,
        onLogoRemove = vm::onLogoRemove,
        onRetryCats = vm::getAllCats,
        onCatIdChange = vm::onCatIdChange,
        onSuCatIdAdd = vm::onSuCatIdAdd,
        onSuCatIdRemove = vm::onSuCatIdRemove,
        onLocChange = vm::onLocChange,
        onAddressChange = vm::onAddressChange,
        onPhoneChange = vm::onPhoneChange,
        onAddNewPhone = vm::onAddNewPhoneField,
        onPhoneRemove = vm::onPhoneRemove,
        onWebsiteChange = vm::onWebsiteChange,
        onWhatsappChange = vm::onWhatsappChange,
        onTelegramChange = vm::onTelegramChange,
        onInstagramChange = vm::onInstagramChange,
        onDocumentAdd = vm::onDocumentAdd,
        onPartsRestored = vm::onPartsRestored,
        onLogoPartRestored = vm::onLogoPartRestored,
        onDocumentRemove = vm::onDocumentRemove,
        submit = vm::submit,
        onDone = onDone
    )
}

/**
 * Takes all data as one BusSignupUiState and every event as a lambda, so it holds no state of its
 * own and can run without a view model, as Preview does with no-op callbacks.
 */
@Composable
fun BusinessSignupScreen(
    innerPadding: PaddingValues = PaddingValues(),
    ui: BusSignupUiState,
    onClose: () -> Unit,
    onNext: () -> Unit,
    onPrev: () -> Unit,
    onTypeChange: (BusinessType) -> Unit,
    onTitleChange: (String) -> Unit,
    onDescChange: (String) -> Unit,
    onLogoAdd: (path: String, multipart: MultipartBody.Part?) -> Unit,
    onLogoRemove: () -> Unit,
    onRetryCats: () -> Unit,
    onCatIdChange: (Int) -> Unit,
    onSuCatIdAdd: (Int) -> Unit,
    onSuCatIdRemove: (Int) -> Unit,
    onLocChange: (UserLocation) -> Unit,
    onAddressChange: (String) -> Unit,
    onPhoneChange: (index: Int, String) -> Unit,
    onAddNewPhone: () -> Unit,
    onPhoneRemove: (String) -> Unit,
    onWebsiteChange: (String) -> Unit,
    onWhatsappChange: (String) -> Unit,
    onTelegramChange: (String) -> Unit,
    onInstagramChange: (String) -> Unit,
    onDocumentAdd: (DocumentUi) -> Unit,
    onPartsRestored: (List<DocumentUi>) -> Unit,
    onLogoPartRestored: (MultipartBody.Part?) -> Unit,
    onDocumentRemove: (DocumentUi) -> Unit,
    submit: (onDone: (recordId: Int) -> Unit) -> Unit,
    onDone: (recordId: Int) -> Unit
) {
    // The order of this list sets the direction of the body transition. indexOf returns -1 for a
    // step that is missing, and that is mapped to 0. Going from Step2 (index 1) to Step3 (index 2)
    // takes the forward branch: the new card slides in from a full width at the negative side, and
    // the old one slides half a width the other way. Going back mirrors both offsets. Both
    // directions fade over 350 ms, and SizeTransform(clip = false) lets content draw outside its
    // bounds while the size changes.
    val steps = listOf(
        BusSignupStep.Step1,
        BusSignupStep.Step2,
        BusSignupStep.Step3,
        BusSignupStep.Step4,
        BusSignupStep.Step5,
        BusSignupStep.Step6
    )

    // The order matters. The first 16dp padding sits outside the background and acts as a margin
    // around the rounded surface card. The 24dp padding after the background insets the step
    // content inside the card. Every step branch below shares this one modifier.
    val cardModifier = Modifier
        .padding(16.dp)
        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp))
        .padding(24.dp)

    // The bottom system inset is applied to the root column, but the top inset is applied inside
    // the header. This lets the header gradient extend under the status-bar area while the text
    // stays clear of it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = innerPadding.calculateBottomPadding())
    ) {
        // --- Header (Progress) ---
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            MaterialTheme.colorScheme.primary,
                            MaterialTheme.colorScheme.primaryContainer
                        )
                    )
                )
                .padding(top = innerPadding.calculateTopPadding())
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The text column takes all width left over after the spacer and the 32dp close
            // button, and it aligns its lines to its end edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        "ثبت کسب\u200cوکار",
                        color = Color.White,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The progress label comes ready-made from the UI state; the screen does not
                    // format it from the step.
                    Text(
                        ui.progressText,
                        color = Color.White.copy(0.8f),
                        style = MaterialTheme.typography.titleSmall
                    )
                }
                androidx.compose.foundation.layout.Spacer(Modifier.width(16.dp))
                // A 16dp corner radius on a 32dp square is half its side, so the translucent
                // background behind the close icon is a full circle.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.White.copy(0.15f))
                ) { Icon(painterResource(R.drawable.close), contentDescription = null, tint = Color.White) }
            }
            androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
            // The track is 8dp tall. RoundedCornerShape(50) means 50 percent corners, which gives
            // fully rounded ends. rotate(180f) comes after the track's clip and background, so it
            // turns only the child fill. The fill, anchored TopStart, therefore appears at the
            // opposite horizontal edge, and its gradient is mirrored. Because the fill is full
            // height, the vertical flip has no visible effect.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color.White.copy(0.2f))
                    .rotate(180f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The fill width is the fraction ui.progress of the track. For example, 0.6f on a
                // 300dp-wide track gives a 180dp bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(ui.progress)
                        .fillMaxHeight()
                        .run {
                            // run calls background on the modifier built so far, which is the same
                            // as chaining it directly; the gradient is clipped to 8dp rounded
                            // corners.
                            background(
                                Brush.horizontalGradient(
                                    listOf(
                                        MaterialTheme.colorScheme.secondaryContainer,
                                        Color.White
                                    )
                                ),
                                RoundedCornerShape(8.dp)
                            )
                        }
                )
            }

        }

        // --- Body ---
        androidx.compose.animation.AnimatedContent(
            targetState = ui.step,
            modifier = Modifier.weight(1f),
            transitionSpec = {
                val fromIndex = steps.indexOf(initialState).takeIf { it >= 0 } ?: 0
                val toIndex = steps.indexOf(targetState).takeIf { it >= 0 } ?: 0
                (if (toIndex > fromIndex) {
                    (androidx.compose.animation.slideInHorizontally(
                        initialOffsetX = { -it },
                        animationSpec = androidx.compose.animation.core.tween(350)
                    ) + androidx.compose.animation.fadeIn(
                        androidx.compose.animation.core.tween(350), initialAlpha = 0f
                    )) togetherWith (androidx.compose.animation.slideOutHorizontally(
                        targetOffsetX = { it / 2 },
                        animationSpec = androidx.compose.animation.core.tween(350)
                    ) + androidx.compose.animation.fadeOut(
                        androidx.compose.animation.core.tween(
                            350
                        ), targetAlpha = 0f
                    ))
                } else {
                    (androidx.compose.animation.slideInHorizontally(
                        initialOffsetX = { it },
                        animationSpec = androidx.compose.animation.core.tween(350)
                    ) + androidx.compose.animation.fadeIn(
                        androidx.compose.animation.core.tween(350), initialAlpha = 0f
                    )) togetherWith (androidx.compose.animation.slideOutHorizontally(
                        targetOffsetX = { -it / 2 },
                        animationSpec = androidx.compose.animation.core.tween(350)
                    ) + androidx.compose.animation.fadeOut(
                        androidx.compose.animation.core.tween(
                            350
                        ), targetAlpha = 0f
                    ))
                }) using androidx.compose.animation.SizeTransform(clip = false)
            }
        ) { step ->
            when (step) {
                // Every branch reuses cardModifier and passes only its own slice of ui plus the
                // matching callbacks, so each step composable sees just the fields it edits.
                BusSignupStep.Step1 -> {
                    // Step1 shows the business type choice; selection is sent upward, and the
                    // highlighted type comes back through ui.type.
                    Step1(
                        modifier = cardModifier,
                        selected = ui.type,
                        onSelectedChange = onTypeChange
                    )
                }

                BusSignupStep.Step2 -> {
                    // The logo callback takes the local path for display together with an optional
                    // multipart part for upload. ui.logoPath is what Step2 receives back to show
                    // the current logo.
                    Step2(
                        modifier = cardModifier,
                        title = ui.title,
                        desc = ui.desc,
                        logoPath = ui.logoPath,
                        onTitleChange = onTitleChange,
                        onDescChange = onDescChange,
                        onLogoAdd = onLogoAdd,
                        onLogoRemove = onLogoRemove
                    )
                }

                BusSignupStep.Step3 -> {
                    // Category loading state and errors come from the view model. Retrying calls
                    // getAllCats again, and the chosen category and subcategory ids come back
                    // through ui.catId and ui.subCatIds.
                    Step3(
                        modifier = cardModifier,
                        allCats = ui.allCats,
                        onRetryCats = onRetryCats,
                        isLoadingCats = ui.isLoadingCats,
                        catsFailError = ui.catsFailError,
                        catId = ui.catId,
                        subCatIds = ui.subCatIds,
                        onCatIdChange = onCatIdChange,
                        onSubCatIdAdd = onSuCatIdAdd,
                        onSubCatIdRemove = onSuCatIdRemove
                    )
                }

                // onLocChange receives onLocChange, so a location chosen in this step reaches the
                // view model as a UserLocation.
                BusSignupStep.Step4 -> {
                    Step4(
                        modifier = cardModifier,
                        loc = ui.loc,
                        onLocChange = onLocChange,
                        address = ui.address,
                        onAddressChange = onAddressChange
                    )
                }

                BusSignupStep.Step5 -> {
                    // Phones are a list. Edits are addressed by index, but removal passes the
                    // phone string itself, so how equal numbers are handled is left to the view
                    // model.
                    Step5(
                        modifier = cardModifier,
                        phones = ui.phones,
                        onAddNewPhone = onAddNewPhone,
                        onPhoneChange = onPhoneChange,
                        onPhoneRemove = onPhoneRemove,
                        website = ui.website,
                        onWebsiteChange = onWebsiteChange,
                        whatsapp = ui.whatsapp,
                        onWhatsappChange = onWhatsappChange,
                        telegram = ui.telegram,
                        onTelegramChange = onTelegramChange,
                        instagram = ui.instagram,
                        onInstagramChange = onInstagramChange,
                    )
                }

                BusSignupStep.Step6 -> {
                    // Step6 receives both the document list and the logo's path and part. It can
                    // hand rebuilt DocumentUi lists and a logo part back through the two restored
                    // callbacks, so the view model holds current upload parts before submit.
                    Step6(
                        modifier = cardModifier,
                        // Business Uis
                        documents = ui.documents,
                        onDocAdd = onDocumentAdd,
                        onDocumentRemove = onDocumentRemove,
                        onDocPartRestored = onPartsRestored,
                        // Logo Ui
                        logoPath = ui.logoPath,
                        logoPart = ui.logoPart,
                        onLogoPartRestored = onLogoPartRestored
                    )
                }
            }
        }
        // --- Footer (Buttons) ---
        if (ui.step == BusSignupStep.Step6 && ui.sending) {
            // Shown only on Step6 while ui.sending is true. It replaces the whole footer,
            // including the error text and both buttons, with a fixed 72dp row holding a label and
            // a spinner.
            Column(
                Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .background(MaterialTheme.colorScheme.surface),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label is a fixed string next to a 25dp spinner; neither reflects upload
                    // progress.
                    Text(
                        text = "در حال ارسال مدارک...",
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Spacer(Modifier.width(8.dp))
                    CircularProgressIndicator(
                        modifier = Modifier.size(25.dp),
                        color = MaterialTheme.colorScheme.secondary,
                        strokeWidth = 3.dp
                    )
                }
            }
        }
        else {
            // isNullOrEmpty hides the error text for both null and "" values. orEmpty then gives
            // Text a non-null String without relying on a smart cast of the property.
            if (!ui.sendingError.isNullOrEmpty()){
                Text(
                    text = ui.sendingError.orEmpty(),
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.error,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // imePadding comes first, so the row moves above the soft keyboard, and the surface
            // background and 8dp padding apply inside that inset.
            Row(
                modifier = Modifier
                    .imePadding()
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These flags choose the button label, the icon and the onClick branch, and they
                // decide whether the previous button is shown.
                val isStep1 = ui.step == BusSignupStep.Step1
                val isStep6 = ui.step == BusSignupStep.Step6
                val controller = LocalSoftwareKeyboardController.current
                // Three cases: a valid Step6 calls submit with a lambda that forwards the returned
                // record id to onDone; a valid earlier step calls onNext; an invalid step only
                // hides the keyboard. The controller can be null, and the safe call then makes
                // that tap do nothing.
                val onClick: () -> Unit = {
                    if (ui.isStepValid) if (isStep6) submit { onDone(it) } else onNext()
                    else controller?.hide()
                }
                // enabled only turns off while sending, so an invalid step still takes taps and
                // runs the keyboard-hiding branch. enableView shows the active look only when the
                // step is valid and nothing is sending.
                RoundButton(
                    text = if (isStep6) "ثبت نهایی" else "بعدی",
                    iconRes = if (isStep6) R.drawable.check else R.drawable.arrow_left,
                    onClick = onClick,
                    enabled = !ui.sending,
                    enableView = !ui.sending && ui.isStepValid
                )
                // The previous button is hidden on the first step. During a Step6 send, the branch
                // above replaces this row, so previous cannot be tapped then. It is a clickable
                // Row rather than RoundButton, and it is always drawn with the disabled brush.
                if (!isStep1) {
                    Spacer(Modifier.width(8.dp))
                    val shape = RoundedCornerShape(16.dp)
                    Row(
                        modifier = Modifier
                            .clip(shape)
                            .background(disableBrush(), shape)
                            .clickable(onClick = onPrev)
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text("قبلی", style = MaterialTheme.typography.titleMedium)
                        Spacer(Modifier.width(8.dp))
                        Icon(
                            painter = painterResource(R.drawable.arrow_right),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out a title and a dimmed description in a column that takes the remaining width and aligns
 * to its end, followed by a 45dp rounded tile tinted with the outline color holding the given
 * icon.
 */
@Composable
fun StepHeader(@DrawableRes iconRes: Int, title: String, desc: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                title,
                style = MaterialTheme.typography.titleMedium,
            )
            // The description uses onBackground at 60 percent alpha, so it reads as secondary to
            // the title above it.
            Text(
                desc,
                color = MaterialTheme.colorScheme.onBackground.copy(0.6f),
                style = MaterialTheme.typography.titleSmall
            )
        }
        androidx.compose.foundation.layout.Spacer(Modifier.width(12.dp))
        Box(
            modifier = Modifier
                .size(45.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.outline),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}


/**
 * Draws the screen in a design-time preview with fixed state and no-op callbacks, so taps change
 * nothing.
 */
@Preview
@Composable
private fun Preview() {
    val type = BusinessType.None
    val location = UserLocation(0.0, 0.0, 0, "", "")

    // Twelve categories with ids 0 to 11, each holding five subcategories with ids 0 to 4.
    // Subcategory ids repeat across categories, so they are unique only within their parent.
    val cats = List(12) { index ->
        BusCatItem(
            index, "دسته $index", "",
            emptyList(),
            List(5) { i ->
                BusSubCatItem(i, "زیردسته $i", "", emptyList())
            }
        )
    }

    // step is set to Step2, so the preview body shows Step2. catId 1 and subCatIds [3] refer to
    // entries in the sample category list above, and phones holds two entries, one of them empty.
    val s = BusSignupUiState(
        0.6f,
        step = BusSignupStep.Step2,
        type = type,
        title = "",
        desc = "",
        logoPath = "",
        catId = 1,
        subCatIds = listOf(3),
        loc = location,
        address = "",
        phones = listOf("0912",""),
        website = "",
        whatsapp = "",
        telegram = "",
        instagram = "",
        documents = emptyList(),
        allCats = cats,
        isLoadingCats = false,
        sendingError = null
    )
    // Wraps the preview in the app theme in dark mode, so the MaterialTheme colors used throughout
    // the screen resolve to the dark palette.
    GarmetixTheme(ThemeMode.DARK) {
        BusinessSignupScreen(
            ui = s,
            onClose = {},
            onNext = {},
            onPrev = {},
            onTypeChange = {},
            onTitleChange = {},
            onDescChange = {},
            onLogoAdd = { _,_ -> },
            onLogoRemove = {},
            onRetryCats = {},
            onCatIdChange = {},
            onSuCatIdAdd = {},
            onSuCatIdRemove = {},
            onLocChange = {},
            onAddressChange = {},
            onPhoneChange = { _, _ -> },
            onAddNewPhone = {},
            onPhoneRemove = { },
            onWebsiteChange = { },
            onWhatsappChange = { },
            onTelegramChange = { },
            onInstagramChange = { },
            onDocumentAdd = { },
            onPartsRestored = { },
            onLogoPartRestored = { },
            onDocumentRemove = { },
            submit = { },
            onDone = { }
        )
    }
}
