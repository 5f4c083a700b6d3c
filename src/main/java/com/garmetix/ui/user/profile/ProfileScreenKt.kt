/*
 * Draws the user's profile screen from a single UiState snapshot and reports every user action
 * through its callback parameters. The only local state is the scroll position and a nullable
 * string holder used by the avatar picker. The body shows one of three states, checked in order: a
 * loading placeholder, a retry panel when loadingFailMessage is non-empty, or the profile content.
 * The content has a weighted, scrollable column with the profile card and navigation rows,
 * followed by a logout area and a footer that sit outside the scroll. Editing, saving and logout
 * confirmation are flags in UiState, so the caller must change them in response to onEditClick,
 * onSaveClick, onLogoutClick and onCancelLogout before the screen changes.
 */
package com.garmetix.ui.user.profile

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.rememberImagePickerHelper
import okhttp3.MultipartBody

/**
 * Callbacks that only affect UiState flags default to no-ops, while the navigation and dialog
 * callbacks from onInboxClick onward have no default and every caller must supply them.
 */
@Composable
fun ProfileScreen(
    innerPadding: PaddingValues = PaddingValues(),
    ui: UiState,
    onClose: () -> Unit = {},
    onRetry: () -> Unit = {},
    onAvatarClick: (String) -> Unit = {},
    onBusProfileClick: (Int) -> Unit = {},
    onEditClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    onNameChange: (String) -> Unit = {},
    onAvatarChange: (Uri, MultipartBody.Part?) -> Unit = { _, _ -> },
    onLogoutClick: () -> Unit = {},
    onCancelLogout: () -> Unit = {},
    onLogout: () -> Unit = {},
    onInboxClick: () -> Unit,
    onReservesClick: () -> Unit,
    onFollowingsClick: () -> Unit,
    onBookmarksClick: () -> Unit,
    onFavsClick: () -> Unit,
    onShowThemeDialog: (Boolean) -> Unit,
    onShowLocsDialog: (Boolean) -> Unit,
    onShowContactUsDialog: () -> Unit
) {
    val colorScheme = MaterialTheme.colorScheme
    // The context is read once here and reused for the Coil image request, the picker callback and
    // the privacy link intent.
    val context = LocalContext.current
    // Only the top and bottom of innerPadding are applied and its start and end insets are
    // ignored, so horizontal spacing comes from the padding on each element below.
    Column(
        Modifier
            .fillMaxSize()
            .background(colorScheme.background)
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // -------------------- Top Bar --------------------
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 40dp spacer roughly balances the close button on the other side, so the weighted
            // title stays near the centre of the bar.
            Spacer(Modifier.width(40.dp))
            Text(
                "پروفایل من",
                Modifier.weight(1f),
                color = colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(onClick = onClose) {
                Icon(painterResource(R.drawable.close), null, tint = colorScheme.primary)
            }
        }

        // Loading takes priority over a failure message: if both are set, only the loading
        // placeholder shows. Both placeholders use weight(1f) so they fill the space under the top
        // bar.
        if (ui.loading) {
            SimpleLoading(Modifier.fillMaxWidth().weight(1f))
        } else if (!ui.loadingFailMessage.isNullOrEmpty()) {
            // Because of isNullOrEmpty, an empty message counts as no failure and falls through to
            // the content branch.
            Retry(
                Modifier.fillMaxWidth().weight(1f),
                error = ui.loadingFailMessage,
                onRetry = onRetry
            )
        } else {
            // The scroll state is remembered only while this branch is composed, so passing
            // through loading or retry and coming back starts the list at the top again.
            val scrollState = rememberScrollState()
            // weight(1f) gives the scrolling list all the height left after the fixed-size logout
            // area and footer, so those stay visible at the bottom instead of scrolling away.
            Column(
                Modifier.weight(1f).verticalScroll(scrollState)
            ) {

                Spacer(Modifier.height(8.dp))

                // ---------- Edit Profile Error ----------
                if (!ui.isEditingFailMessage.isNullOrEmpty()) {
                    // Save errors appear above the card only while isEditingFailMessage is
                    // non-empty, and they stay until the caller clears the message.
                    Text(
                        ui.isEditingFailMessage,
                        Modifier.fillMaxWidth(),
                        color = colorScheme.error,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }

                // ---------- Profile Card ----------
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(vertical = 4.dp, horizontal = 12.dp)
                        .shadow(
                            4.dp,
                            RoundedCornerShape(16.dp), clip = true
                        )
                        .border(
                            1.dp,
                            colorScheme.outlineVariant,
                            RoundedCornerShape(16.dp)
                        )
                        .clip(RoundedCornerShape(16.dp))
                        .background(colorScheme.surface)
                        .padding(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ---------- Edit Button ----------
                    val state = remember {
                        // This holder is shared by the picker callback and nameError below. It
                        // survives recomposition but resets if the card leaves composition.
                        mutableStateOf<String?>(null)
                    }
                    // The helper gives back a click action, which is wired to the edit badge on
                    // the avatar. Its result callback passes onAvatarChange, the context, the
                    // shared holder and the picked uri, file name and MIME type to imagePicked.
                    val avatarChangeHelper = rememberImagePickerHelper { uri, filename, mime ->
                        imagePicked(onAvatarChange, context, state, uri, filename, mime)
                    }
                    // The enclosing branch is reached only when loadingFailMessage is null or
                    // empty, so this spacer shows only for a non-null empty message. isEditing is
                    // tested before isSaving, so while editing the save icon shows even if
                    // isSaving is also true.
                    if (ui.loadingFailMessage != null) {
                        Spacer(Modifier.width(40.dp))
                    } else if (ui.isEditing) {
                        // Inside this branch isEditing is true, so the check drawable is always
                        // the one chosen, and a tap calls onSaveClick.
                        IconButton(onClick = onSaveClick) {
                            Icon(
                                painterResource(if (ui.isEditing) R.drawable.check else R.drawable.edit),
                                null,
                                tint = colorScheme.secondary
                            )
                        }
                    } else if (ui.isSaving) {
                        // The progress ring takes the place of the button while saving outside
                        // edit mode, and it takes no clicks.
                        CircularProgressIndicator(
                            Modifier.size(40.dp),
                            color = colorScheme.secondary
                        )
                    } else {
                        // Here isEditing is false, so the edit drawable is always chosen and a tap
                        // calls onEditClick.
                        IconButton(onClick = onEditClick) {
                            Icon(
                                painterResource(if (ui.isEditing) R.drawable.check else R.drawable.edit),
                                null,
                                tint = colorScheme.primary
                            )
                        }
                    }

                    // ---------- Name and Edit ----------
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                        // The text field is controlled: it shows ui.userDataModelUi.name and sends
                        // each keystroke to onNameChange, so typed text appears only after the
                        // caller writes it back into UiState.
                        val name = ui.userDataModelUi.name
                        if (ui.isEditing) {
                            OutlinedTextField(
                                name,
                                onNameChange,
                                Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(8.dp),
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedBorderColor = colorScheme.secondary,
                                    unfocusedBorderColor = colorScheme.onSurfaceVariant
                                )
                            )
                        } else {
                            Text(
                                name,
                                color = colorScheme.primary,
                                style = MaterialTheme.typography.titleMedium,
                            )
                        }
                        // The mobile number is hidden while the name field is being edited.
                        if (!ui.isEditing) {
                            // Left-to-right direction keeps the digits and any leading plus in
                            // order when the surrounding layout is right-to-left.
                            Text(
                                ui.userDataModelUi.mobile,
                                color = colorScheme.primary.copy(.6f),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    textDirection = TextDirection.Ltr
                                )
                            )
                        }

                        // ---------- Username Error ----------
                        val usernameE = nameError(state)
                        // nameError gets the same holder that is passed to imagePicked, which
                        // links the error text under the name to the avatar picker path. Null or
                        // empty results show nothing.
                        if (!usernameE.isNullOrEmpty()) {
                            Text(
                                usernameE,
                                Modifier.fillMaxWidth(),
                                color = colorScheme.error,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.titleSmall,
                            )
                        }
                    }

                    Spacer(Modifier.width(4.dp))

                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Padding comes first, leaving an 8dp margin that the edit badge overlaps.
                        // clip comes before border and clickable, so the image, border and ripple
                        // all follow the 16dp shape. Taps are enabled only when a remote avatarUrl
                        // exists and no local avatarUri is set. For example, right after a pick
                        // sets avatarUri, taps do nothing until the caller clears it.
                        val modifier = Modifier
                            .padding(8.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .size(80.dp)
                            .background(colorScheme.surface)
                            .border(
                                2.dp,
                                colorScheme.outline,
                                RoundedCornerShape(16.dp)
                            )
                            .clickable(
                                enabled = ui.userDataModelUi.avatarUrl.isNotEmpty() &&
                                        ui.userDataModelUi.avatarUri == null
                            ) { avatarClicked(onAvatarClick, ui) }
                        // A locally picked avatarUri takes precedence over avatarUrl, so a new
                        // pick shows at once, before any upload. size(160) asks Coil to decode to
                        // 160 pixels. The placeholder and error use the same drawable, so an empty
                        // or failing URL looks the same as the loading state.
                        AsyncImage(
                            model = ImageRequest.Builder(context)
                                .data(ui.userDataModelUi.avatarUri ?: ui.userDataModelUi.avatarUrl)
                                .size(160)
                                .build(),
                            contentDescription = null,
                            modifier = modifier,
                            placeholder = painterResource(R.drawable.person_pl),
                            error = painterResource(R.drawable.person_pl)
                        )
                        // The badge appears only while editing. clickable sits before padding, so
                        // the whole 30dp circle is the touch target, and a tap runs
                        // avatarChangeHelper.
                        if (ui.isEditing) {
                            Icon(
                                painterResource(R.drawable.edit),
                                null,
                                Modifier.size(30.dp)
                                    .background(Color.White, CircleShape)
                                    .border(1.dp, colorScheme.secondary, CircleShape)
                                    .clickable(onClick = avatarChangeHelper)
                                    .padding(4.dp),
                                tint = colorScheme.secondary
                            )
                        }
                    }

                }

                Spacer(Modifier.height(16.dp))

                // Business Profile Button
                if (ui.userDataModelUi.busId != -1 && !ui.isEditing) {
                    // This row shows only when busId differs from -1 and the screen is not
                    // editing, so -1 acts as "no business account", the same test the logout panel
                    // uses. The lambda wraps busProfileClicked so it reads ui at click time.
                    RowCell(
                        "حساب کسب‌وکار",
                        "مدیریت حساب کسب‌وکار شما",
                        { busProfileClicked(onBusProfileClick, ui) },
                        colorScheme.secondary,
                        R.drawable.store,
                        true
                    )
                }

                // Each RowCell gets a title, a second text (null for most rows), a click action,
                // an accent colour, an icon and a final flag. Only the business row passes true
                // for that flag.
                RowCell(
                    "پیام‌ها",
                    null,
                    onInboxClick,
                    Color(0xFF7C5CFF),
                    R.drawable.alert,
                    false
                )
                RowCell(
                    "نوبت‌های من",
                    null,
                    onReservesClick,
                    Color(0xFF0EA5E9),
                    R.drawable.calendar_today,
                    false
                )
                // The address and theme rows pass true to their dialog callbacks when tapped.
                // Hiding those dialogs is left to the caller.
                RowCell(
                    "مدیریت آدرس‌ها",
                    null,
                    { onShowLocsDialog(true) },
                    Color(0xFF14B8A6),
                    R.drawable.location,
                    false
                )
                RowCell(
                    "نشان‌شده‌ها",
                    null,
                    onBookmarksClick,
                    colorScheme.primaryContainer,
                    R.drawable.bookmark_border,
                    false
                )
                RowCell(
                    "دنبال‌شده‌ها",
                    null,
                    onFollowingsClick,
                    Color(0xFFEC4899),
                    R.drawable.person_add,
                    false
                )
                RowCell(
                    "علاقه‌مندی‌ها",
                    null,
                    onFavsClick,
                    colorScheme.error,
                    R.drawable.like_border_png,
                    false
                )
                // SYSTEM and NONE share one label, and a null theme gives an empty string as the
                // second text.
                RowCell(
                    "تم برنامه",
                    when (ui.theme) {
                        ThemeMode.LIGHT -> "روشن"
                        ThemeMode.DARK -> "تاریک"
                        ThemeMode.SYSTEM, ThemeMode.NONE -> "پیش‌فرض سیستم"
                        null -> ""
                    },
                    { onShowThemeDialog(true) },
                    Color(0xFF4F6BFF),
                    R.drawable.theme,
                    false
                )
                RowCell(
                    "ارتباط با ما",
                    null,
                    onShowContactUsDialog,
                    Color(0xFF22C55E),
                    R.drawable.call,
                    false
                )
                RowCell(
                    "سیاست حفظ حریم خصوصی",
                    null,
                    {
                        // Any exception from startActivity is swallowed, for example when no app
                        // can handle ACTION_VIEW for the link, so the tap then does nothing.
                        try {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://sample.example/privacy/Sample-Combined-Privacy-Policy-FA.html")
                                )
                            )
                        } catch (_: Exception) {
                        }
                    },
                    Color(0xFFD28B00),
                    R.drawable.verified,
                    false
                )

                Spacer(Modifier.height(8.dp))

            }

            Spacer(Modifier.height(8.dp))

            // ---------- Logout Button ----------
            if (!ui.isEditing) {
                // The whole logout area is hidden while editing, so logout cannot start mid-edit.
                // When editing ends, the area comes back in whichever state isConfirmingLogout
                // selects.
                Spacer(Modifier.height(8.dp))
                // The two AnimatedVisibility blocks use opposite conditions, so toggling
                // isConfirmingLogout animates the confirmation panel in while the plain logout
                // button animates out, and the reverse.
                AnimatedVisibility(
                    ui.isConfirmingLogout
                ) {
                    Column(
                        Modifier.fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .border(
                                1.dp,
                                colorScheme.error.copy(.4f),
                                RoundedCornerShape(16.dp)
                            )
                            .padding(16.dp)
                    ) {
                        Text(
                            "آیا از خروج از حساب خود اطمینان دارید؟",
                            Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // The extra warning line appears only for users with a business account,
                        // using the same busId test as the business row.
                        if (ui.userDataModelUi.busId != -1) {
                            Text(
                                "همزمان از پنل کسب‌وکار خود خارج خواهید شد.",
                                Modifier.fillMaxWidth(),
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        Row(
                            Modifier.fillMaxWidth()
                        ) {
                            // The confirm button is a plain clickable Row. clip comes before
                            // clickable, so the ripple stays inside the rounded border.
                            Row(
                                Modifier.weight(1f)
                                    .clip(RoundedCornerShape(16.dp))
                                    // Log out, then leave the profile screen
                                    .clickable {
                                        onLogout()
                                        onClose()
                                    }
                                    .border(
                                        1.dp,
                                        colorScheme.error.copy(.4f),
                                        RoundedCornerShape(16.dp)
                                    )
                                    .padding(8.dp),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text("خروج", color = colorScheme.error,)
                                Spacer(Modifier.width(8.dp))
                                Icon(
                                    painterResource(R.drawable.logout),
                                    null,
                                    Modifier.size(18.dp),
                                    tint = colorScheme.error
                                )
                            }
                            Spacer(Modifier.width(8.dp))
                            // Cancel only calls onCancelLogout, and the panel stays open until the
                            // caller sets isConfirmingLogout to false.
                            Text(
                                "انصراف",
                                Modifier.weight(1f)
                                    .clip(RoundedCornerShape(16.dp))
                                    .clickable { onCancelLogout() }
                                    .border(
                                        1.dp,
                                        colorScheme.onSurface.copy(.4f),
                                        RoundedCornerShape(16.dp)
                                    )
                                    .padding(8.dp),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                AnimatedVisibility(
                    !ui.isConfirmingLogout
                ) {
                    // The first tap only calls onLogoutClick. The actual logout runs from the
                    // confirmation panel, which appears once the caller sets isConfirmingLogout.
                    Row(
                        Modifier.fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .clip(RoundedCornerShape(16.dp))
                            .clickable { onLogoutClick() }
                            .border(
                                1.dp,
                                colorScheme.error.copy(.4f),
                                RoundedCornerShape(16.dp)
                            )
                            .padding(12.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "خروج از حساب کاربری",
                            color = colorScheme.error,
                            fontWeight = FontWeight.Bold,
                            fontSize = 14.sp,)
                        Spacer(Modifier.width(8.dp))
                        Icon(
                            painterResource(R.drawable.logout), null,
                            Modifier.size(18.dp),
                            tint = colorScheme.error
                        )
                    }
                }
            }

            Spacer(Modifier.height(24.dp))

            // ---------- Version Info ----------
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // The footer sits outside the scrolling column, so the logo and label stay below
                // the logout area at the bottom of the screen.
                Image(painterResource(R.drawable.logo), null, Modifier.size(25.dp))
                Spacer(Modifier.height(4.dp))
                Text(
                    "نمونه نسخه 0.1.1",
                    color = colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            }

            Spacer(Modifier.height(8.dp))
        }

    }
}
