/*
 * Builds the multi-step sign-in UI in Jetpack Compose. LoginScreenEntry collects LoginVM state and
 * passes the view model's methods down as callbacks. LoginScreen animates between the phone, code,
 * detail and location steps according to state.step. PhoneStepScreen, DetailStepScreen and
 * LocStepScreen only read LoginUiState and report user actions upward, so every change of step,
 * validation or loading flag arrives as new state from the view model. The preview composables at
 * the end render single steps with hand-built states in light and dark themes.
 */
package com.garmetix.ui.user.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.runtime.remember
import com.garmetix.domain.model.UserLocation
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmetix.R
import com.garmetix.ui.components.GradientRoundIcon
import com.garmetix.ui.components.RoundButton
import com.garmetix.utils.formatSecondsToTimer
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import kotlin.collections.chunked
import kotlin.text.isBlank
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.garmetix.ui.components.ChooseLocScreen
import com.garmetix.ui.components.brush
import kotlinx.coroutines.delay
import org.maplibre.android.geometry.LatLng
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.domain.model.FavCatItem
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

// Obtains the login view model, collects its state, and lays out the LoginScreen content
// inside a padded, themed box.
@Composable
fun LoginScreenEntry(
    vm: LoginVM = hiltViewModel(),
    innerPadding: PaddingValues,
    onDone: () -> Unit
) {
    // collectAsState re-reads the view model's state flow, so every new LoginUiState it emits
    // recomposes the whole step tree below.
    val state by vm.state.collectAsState()

    // Only the top and bottom of innerPadding are applied; the horizontal insets are not used
    // here.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        // onCodeSend and onSubmit wrap onDone inside the call to verifyCode or submitProfile, so
        // the view model decides when the flow finishes. onBack is onDone itself, so the phone
        // step's close button leaves the flow at once. The two step-change lambdas call setStep
        // with a fixed target step.
        LoginScreen(
            state = state, onMobileChange = vm::onMobileChange, onMobileSend = vm::sendMobile,
            onCodeChange = vm::onCodeChange,  onPhoneChangeClick = { vm.setStep(LoginStep.Phone) },
            onQuest = vm::onQuestClick,
            onCodeSend = { vm.verifyCode(onDone) },
            onDetailSend = vm::onDetailSend, onRetryCats = vm::getAllCats, onNameChange = vm::setName,
            onGenderChange = vm::setGender, onCatClick = vm::onCatClick,
            onChangeNumber = vm::goToChangeNumber, onSubmit = { vm.submitProfile(onDone) },
            onLocSend = vm::setLoc, onChangeDetail = { vm.setStep(LoginStep.Detail) },
            onBack = onDone
        )
    }
}

// Switches between the phone, code, detail and location steps with an animated transition.
@OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
@Composable
fun LoginScreen(
    state: LoginUiState,
    onMobileChange: (String) -> Unit,
    onMobileSend: () -> Unit,
    onCodeChange: (String) -> Unit,
    onPhoneChangeClick: () -> Unit,
    onQuest: () -> Unit,
    onCodeSend: () -> Unit,
    onDetailSend: () -> Unit,
    onRetryCats: () -> Unit,
    onNameChange: (String) -> Unit,
    onGenderChange: (String) -> Unit,
    onCatClick: (Int) -> Unit,
    onChangeNumber: () -> Unit,
    onSubmit: () -> Unit,
    onLocSend: (UserLocation) -> Unit,
    onChangeDetail: () -> Unit,
    onBack: () -> Unit,
) {
    // The list is rebuilt on each recomposition and is used only to compare the positions of the
    // old and new steps. A step missing from it gets index -1, which the transition clamps to 0.
    val ORDER = listOf(LoginStep.Phone, LoginStep.Code, LoginStep.Detail, LoginStep.Location)

    // Worked example: going from Code (index 1) back to Phone (index 0) gives toIdx <= fromIdx and
    // takes the first branch. Going from Phone to Code takes the second branch. A transition
    // between equal indices also takes the first branch.
    AnimatedContent(
        targetState = state.step,
        modifier = Modifier.fillMaxSize(),
        transitionSpec = {
            val fromIdx = ORDER.indexOf(initialState).takeIf { it >= 0 } ?: 0
            val toIdx = ORDER.indexOf(targetState).takeIf { it >= 0 } ?: 0
            // Moving forward enters from the start side; moving back enters from the end side.
            if (toIdx <= fromIdx) {
                // In the first branch the new content starts one full width to the positive x
                // side, and the old content slides half its width the other way while both fade
                // over 350 ms. SizeTransform(clip = false) lets the content draw outside its
                // bounds during the size change.
                slideInHorizontally(animationSpec = tween(350)) { full -> full } + fadeIn(animationSpec = tween(350)) togetherWith
                        slideOutHorizontally(animationSpec = tween(350)) { full -> -(full / 2) } + fadeOut(animationSpec = tween(350)) using
                        SizeTransform(clip = false)
            } else {
                // This is the mirror of the branch above: the new content enters from one full
                // width on the negative side, and the old content leaves by half its width toward
                // positive x.
                slideInHorizontally(animationSpec = tween(350)) { full -> -full } + fadeIn(animationSpec = tween(350)) togetherWith
                        slideOutHorizontally(animationSpec = tween(350)) { full -> (full / 2) } + fadeOut(animationSpec = tween(350)) using
                        SizeTransform(clip = false)
            }
        }
    ) { step ->
        when (step) {
            // The phone step's close action is wired to onBack, which the entry composable maps to
            // onDone.
            LoginStep.Phone -> PhoneStepScreen(
                ui = state,
                onGuest = onQuest,
                onMobileChange = onMobileChange,
                onMobileSend = onMobileSend,
                onDone = onBack
            )

            // onPhoneChangeClick is the path from the code step back to phone entry.
            LoginStep.Code -> CodeStepScreen(
                ui = state,
                onCodeChange = onCodeChange,
                onCodeSend = onCodeSend,
                onPhoneChangeClick = onPhoneChangeClick
            )

            // onChangeNumber is passed through unchanged, so the detail step's change-number link
            // calls the same view model method as on the location step for guests.
            LoginStep.Detail -> DetailStepScreen(
                ui = state,
                onNameChange = onNameChange,
                onGenderChange = onGenderChange,
                onCatClick = onCatClick,
                onDetailSend = onDetailSend,
                onRetryCats = onRetryCats,
                onChangeNumber = onChangeNumber
            )

            LoginStep.Location -> {
                // The lambda is rebuilt whenever state or either callback changes, so it always
                // reads the current isQuest flag. For guest state the previous-step button calls
                // onChangeNumber; otherwise it returns to the Detail step through onChangeDetail.
                val changeActionLabel = remember(state, onChangeNumber, onChangeDetail) {
                    { if (state.isQuest) onChangeNumber() else onChangeDetail() }
                }
                // The location step receives only the combined previous-step action; it never sees
                // isQuest itself.
                LocStepScreen(
                    ui = state,
                    onLocSend = onLocSend,
                    onPrev = changeActionLabel,
                    onSubmit = onSubmit
                )
            }
        }
    }
}

// This part of the file holds the composable that lays out the phone number entry step
// of the login flow: the mobile field, the resend countdown, the send button and the
// guest and privacy rows.
@Composable
fun PhoneStepScreen(
    ui: LoginUiState,
    onGuest: () -> Unit,
    onMobileChange: (String) -> Unit,
    onMobileSend: () -> Unit,
    onDone: () -> Unit,
) {
 // imePadding comes before verticalScroll, so the scroll viewport shrinks above the keyboard and
 // the field and button can still be scrolled into view.
 Column(
  modifier = Modifier
   .fillMaxSize()
   .imePadding()
   .verticalScroll(rememberScrollState())
   .padding(32.dp),
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.CenterHorizontally
 ) {

  // The equal weights on the Spacer and the Box split the leftover width evenly, so the icon stays
  // centred while the close button sits at the top end of the right-hand half.
  Row(
   modifier = Modifier.fillMaxWidth(),
   horizontalArrangement = Arrangement.Start,
   verticalAlignment = Alignment.Top
  ) {
   Spacer(modifier = Modifier.weight(1f))
   GradientRoundIcon(
    resId = R.drawable.person , size = 85.dp )

   Box(modifier = Modifier.weight(1f)) {
    // The close button calls onDone directly and has no content description.
    IconButton(
     onClick = {
      onDone()
     },
     modifier = Modifier.align(Alignment.TopEnd)
    ) { Icon(Icons.Default.Close, contentDescription = null) }
   }

  }


  Spacer(modifier = Modifier.height(16.dp))


  // The string contains an escaped zero-width non-joiner, which keeps the adjacent letters from
  // joining.
  Text("ورود یا ثبت\u200cنام", style = MaterialTheme.typography.titleLarge)
  Spacer(modifier = Modifier.height(8.dp))
  Text(
   "برای ادامه شماره موبایل خود را وارد کنید",
   style = MaterialTheme.typography.bodyMedium
  )

  Spacer(Modifier.height(24.dp))
  Text(
   "شماره موبایل",
   modifier = Modifier.align(Alignment.End),
   style = MaterialTheme.typography.titleMedium
  )
  Spacer(Modifier.height(8.dp))

  // Any non-empty ui.error both marks the field as an error and shows the message below it; a null
  // or empty error removes the supporting text completely. The text style forces left-to-right
  // direction with 2 sp letter spacing, so the digits read left to right in any layout. Any IME
  // action invokes onMobileSend.
  OutlinedTextField(
   value = ui.mobile,
   onValueChange = { onMobileChange(it) },
   modifier = Modifier.fillMaxWidth(),
   isError = ui.error.isNullOrEmpty().not(),
   supportingText = if (!ui.error.isNullOrEmpty()) {
    {
     Text(
      text = ui.error,
      color = MaterialTheme.colorScheme.error,
      style = MaterialTheme.typography.bodyMedium,
      modifier = Modifier.fillMaxWidth()
     )
    }
   } else null,
   textStyle = MaterialTheme.typography.titleMedium.copy(
    letterSpacing = 2.sp,
    textDirection = TextDirection.Ltr
   ),
   keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Send),
   keyboardActions = KeyboardActions(onAny = { onMobileSend() }),
   singleLine = true,
   placeholder = { Text("09xxxxxxxxx") },
   leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) },
   shape = RoundedCornerShape(12.dp)
  )

  // The countdown row appears only while canResendInSec is non-zero and disappears at 0.
  if (ui.canResendInSec != 0) {

   Row(
    modifier = Modifier.padding(16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
   ) {

    // formatSecondsToTimer turns the remaining seconds into the timer text shown before the label.
    Text(
     text = formatSecondsToTimer(totalSeconds = ui.canResendInSec),
     color = MaterialTheme.colorScheme.primary,
     style = MaterialTheme.typography.titleMedium
    )

    Text(
     "ارسال مجدد کد تا  ",
     color = MaterialTheme.colorScheme.onSurfaceVariant,
     style = MaterialTheme.typography.titleMedium
    )
   }
  }
  Spacer(Modifier.height(16.dp))

  // The button is enabled only when ui.phoneValid is true and the countdown has reached 0, so a
  // valid number still cannot be sent during the wait. ui.isLoading drives the spinner state.
  RoundButton(
   modifier = Modifier
    .fillMaxWidth()
    .height(50.dp),
   text = "دریافت کد تایید", iconRes = R.drawable.verified,
   enabled = ui.phoneValid && ui.canResendInSec == 0,
   isLoading = ui.isLoading, onClick = { onMobileSend() }
  )
  Spacer(Modifier.height(32.dp))


  // The divider and the text share a centred Box. The text gets the screen background colour and
  // horizontal padding, so it covers the middle of the line and looks like a gap.
  Box(
   Modifier.fillMaxWidth(),
   contentAlignment = Alignment.Center
  ) {
   HorizontalDivider(
    color = MaterialTheme.colorScheme.onSurfaceVariant)
   Text("یا",
    modifier = Modifier
     .background(MaterialTheme.colorScheme.background,RoundedCornerShape(20.dp))
     .padding(horizontal = 20.dp)
     ,
    color = MaterialTheme.colorScheme.onSurfaceVariant
   )
  }

  Spacer(Modifier.height(24.dp))

  // clickable comes before padding, so the tap target includes the 12 by 10 dp padding around the
  // icon and label.
  Row(
   modifier = Modifier.fillMaxWidth()
    .background(MaterialTheme.colorScheme.surface,RoundedCornerShape(16.dp))
    .clickable { onGuest() }
    .padding(horizontal = 12.dp,vertical = 10.dp),
   horizontalArrangement = Arrangement.Center,
   verticalAlignment = Alignment.CenterVertically) {

   Icon(painter = painterResource(id = R.drawable.person), contentDescription =null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
   Spacer(modifier = Modifier.width(8.dp))
   Text("ورود به عنوان کاربر مهمان",
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    style = MaterialTheme.typography.titleMedium)
  }

  Spacer(modifier = Modifier.weight(1f))

  // The context is read here in composable scope, because composition locals cannot be read inside
  // the non-composable click lambda below.
  val ctx = LocalContext.current
  Row( modifier = Modifier
   .fillMaxWidth()
   .clip(RoundedCornerShape(8.dp))
   .clickable {
    // startActivity throws when no installed app can handle the VIEW intent. The catch block
    // swallows any such exception, so the tap then does nothing.
    try {
     ctx.startActivity(
      Intent(
       Intent.ACTION_VIEW,
       Uri.parse("https://app-vendor.example/privacy/combined-privacy-policy-fa.html")
      )
     )

    } catch (e: Exception) {
    }
   }
   .padding(8.dp),
   horizontalArrangement = Arrangement.Center,
   verticalAlignment = Alignment.CenterVertically ) {

   Text("سیاست حفظ حریم خصوصی" ,
    color = MaterialTheme.colorScheme.onSurfaceVariant,
    fontWeight = FontWeight.Bold,
    style = MaterialTheme.typography.labelMedium)

   Spacer(modifier = Modifier.width(4.dp))
   Icon(painter = painterResource(id = R.drawable.verified), contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)

  }


 }
}

/**
 * The profile step shows the current mobile number with a change link, a name field, two gender
 * choices and an interest grid loaded from the view model. The interest area has three states: a
 * spinner while loading, an error with a retry button, or the tappable grid. A fixed footer under
 * the scrolling area holds the error text and the continue button.
 */
@Composable
fun DetailStepScreen(
    ui: LoginUiState,
    onNameChange: (String) -> Unit,
    onGenderChange: (String) -> Unit,
    onCatClick: (Int) -> Unit,
    onDetailSend: () -> Unit,
    onRetryCats: () -> Unit,
    onChangeNumber: () -> Unit,
) {
    // The inner Column takes weight 1f and scrolls, so the divider, error and continue button
    // below it stay pinned at the bottom of the screen instead of scrolling away.
    Column(Modifier.fillMaxSize().imePadding()) {

        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(top = 32.dp)
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GradientRoundIcon(resId = R.drawable.info, size = 85.dp)

            Spacer(Modifier.height(16.dp))

            Text("بیشتر درباره شما بدانیم", style = MaterialTheme.typography.titleLarge)

            Spacer(Modifier.height(8.dp))

            Text(
                "این اطلاعات به ما کمک می\u200cکند تجربه بهتری برای شما بسازیم",
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(24.dp))

            // With Arrangement.End the icon, number and label are packed against the end edge in
            // the order they are written.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.call), null)

                Spacer(Modifier.width(8.dp))

                Text(ui.mobile, Modifier, style = MaterialTheme.typography.titleMedium)

                Spacer(Modifier.width(24.dp))

                Text("شماره شما:", Modifier, style = MaterialTheme.typography.titleMedium)

                Spacer(Modifier.width(8.dp))
            }

            Spacer(Modifier.height(8.dp))

            // Background and clickable come before padding, so the gradient and the tap area both
            // include the 8 dp padding around the text.
            Text(
                text = "تغییر شماره",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.fillMaxWidth().background(
                    Brush.horizontalGradient(
                        listOf(
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.9f),
                            MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                        )
                    ),
                    RoundedCornerShape(16.dp)
                ).clickable { onChangeNumber() }.padding(8.dp),
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(16.dp))

            Text("نام شما", Modifier.align(Alignment.End), style = MaterialTheme.typography.titleMedium)

            Spacer(Modifier.height(8.dp))

            // Every keystroke goes straight to onNameChange; the field shows only what the state
            // holds, so a change the view model ignores does not appear.
            OutlinedTextField(
                value = ui.name,
                onValueChange = onNameChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("نام و نام خانوادگی") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                shape = RoundedCornerShape(12.dp),
                singleLine = true
            )

            Spacer(Modifier.height(24.dp))

            Text("جنسیت", Modifier.align(Alignment.End), style = MaterialTheme.typography.titleMedium)

            Spacer(Modifier.height(8.dp))

            // Selection is decided by exact string equality between ui.gender and the same literal
            // passed to onGenderChange, so the state must hold one of these two values exactly for
            // a row to look selected.
            GenderItem("مرد", ui.gender == "مرد") { onGenderChange("مرد") }

            Spacer(Modifier.height(12.dp))

            GenderItem("زن", ui.gender == "زن") { onGenderChange("زن") }

            Spacer(Modifier.height(24.dp))

            Text("علاقه\u200cمندی\u200cهای شما", Modifier.align(Alignment.End), style = MaterialTheme.typography.titleMedium)

            Spacer(Modifier.height(16.dp))

            // Loading takes priority over the error: while isLoadingCats is true the spinner shows
            // even if catsFailError is set.
            if (ui.isLoadingCats) {
                CircularProgressIndicator()
            } else if (!ui.catsFailError.isNullOrEmpty()) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(ui.catsFailError)

                    Spacer(Modifier.height(8.dp))

                    RoundButton(
                        text = "تلاش مجدد",
                        iconRes = R.drawable.refresh,
                        onClick = onRetryCats)
                }
            } else {
                Text(
                    text = "حداقل یک مورد را انتخاب کنید",
                    modifier = Modifier.align(Alignment.End),
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(Modifier.height(8.dp))

                // chunked(4) lays the interests out four per row; for example 12 items give 3 full
                // rows, and 10 give rows of 4, 4 and 2. IntrinsicSize.Max gives every tile in a
                // row the height of the tallest one.
                state@ for (row in ui.allCats.chunked(4)) {
                    Row(
                        Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each tile present gets weight 1f, so a shorter last row spreads its
                        // tiles over the full width; two leftover tiles each take half.
                        row.forEach { item ->
                            Box(Modifier.weight(1f)) {
                                CatItemScreen(item) { onCatClick(item.id) }
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(32.dp))
        }

        HorizontalDivider()

        // The same ui.error field used on the phone step appears here above the continue button.
        if (!ui.error.isNullOrEmpty()) {
            Spacer(Modifier.height(16.dp))

            Text(
                text = ui.error,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }

        // Enabled once a gender, at least one interest and a non-blank name are chosen
        RoundButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = "ادامه",
            iconRes = R.drawable.arrow_left,
            enabled = ui.gender.isNotEmpty() && ui.allCats.any { it.isFollowed } && !ui.name.isBlank(),
            onClick = onDetailSend
        )
    }
}

/**
 * Shows the location step: a map picker that appears after a short delay, a confirm button that
 * needs a chosen location, and a previous-step button whose action LoginScreen picks. Confirming a
 * point on the map reports a UserLocation through onLocSend; the confirm button then calls
 * onSubmit.
 */
@Composable
fun LocStepScreen(ui: LoginUiState,onLocSend:(UserLocation)->Unit, onPrev:()->Unit, onSubmit:()->Unit) {
    Column(Modifier.fillMaxSize(),horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(32.dp))
        GradientRoundIcon(resId = R.drawable.location, size = 85.dp)
        Spacer(Modifier.height(16.dp))
        Text("دسترسی به موقعیت مکانی", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(8.dp))
        Text("برای ارائه بهترین پیشنهادات کسب\u200cکارهای نزدیک شما\u066c به دسترسی موقعیت مکانی نیاز داریم", textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 32.dp),style=MaterialTheme.typography.bodyMedium )
        Spacer(Modifier.height(24.dp))
        // This flag lives only while LocStepScreen stays in composition. Leaving the step and
        // coming back creates it again as false, so the delay runs again.
        var showItem by remember { mutableStateOf<Boolean>(false) }
        // Show the map only after a short delay
        LaunchedEffect(Unit) {
          // LaunchedEffect(Unit) starts once per entry into composition and flips the flag after
          // 300 ms.
          delay(300)
          showItem = true
        }
        // Both conditions must hold for the map to appear. Otherwise an empty box with the same
        // surface colour, border and rounded corners, sized by a 1.2 aspect ratio, fills the
        // space.
        if(showItem && ui.showMap) {
            val c = RoundedCornerShape(16.dp)
            // Without a saved location the map starts at fixed fallback coordinates at zoom 11.0;
            // with one it centres on ui.loc at zoom 12.5. In the confirmation callback a null
            // fourth value becomes 0 and a null region name becomes an empty string, and the fifth
            // UserLocation argument is always an empty string.
            ChooseLocScreen(
                modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(c)
                .background(MaterialTheme.colorScheme.surface)
                .border(1.dp, MaterialTheme.colorScheme.outline, c),
                initPos = LatLng(ui.loc?.lat ?: 35.76, ui.loc?.lng ?: 51.37),
                initRegion=ui.loc?.regionName,
                initZoom = if(ui.loc==null )11.0 else 12.5,
                onLocationConfirmed = { lat, lng, r, a ->
                    onLocSend(UserLocation(lat, lng, a ?: 0, r ?: "", ""))
                }
            )
        }
        else Box(
            Modifier.fillMaxWidth().padding(16.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .aspectRatio(1.2f)
        )
        Spacer(Modifier.height(16.dp))

        // The error line sits just above the buttons, centred.
        if(!ui.error.isNullOrEmpty()){ Text(ui.error, color = MaterialTheme.colorScheme.error, modifier = Modifier.align(Alignment.CenterHorizontally)) }
        Row(Modifier.padding(16.dp).fillMaxWidth(),verticalAlignment= Alignment.CenterVertically,horizontalArrangement = Arrangement.Start){
            // Confirm is enabled only when a location exists and no request is running; while
            // ui.isLoading is true it is disabled and shows its loading state.
            RoundButton(modifier= Modifier.weight(1f),"تایید",iconRes= R.drawable.arrow_left,enabled= ui.loc!=null&&!ui.isLoading,isLoading=ui.isLoading,onClick= { onSubmit() },true)

            Spacer(Modifier.width(16.dp))
            val c =  RoundedCornerShape(16.dp)
            // clip comes before background and clickable, so both the gradient and the touch
            // ripple keep the 16 dp rounded shape. Padding is applied last, inside the tap area.
            Row(
            verticalAlignment= Alignment.CenterVertically,
            horizontalArrangement =Arrangement.Center,
            modifier = Modifier
            .weight(1f)
            .clip(c)
            .background(brush(),c).clickable{onPrev()}
            .padding(12.dp)) {
                Text("مرحله قبل", color = Color.White, style = MaterialTheme.typography.titleMedium)
                Spacer(Modifier.width(8.dp))
                Icon(painterResource(R.drawable.arrow_right),null, tint = Color.White)
            }
        }
    }
}

// One selectable gender row; the background fades to the primary colour when selected.
@Composable
private fun GenderItem(genderName: String, selected: Boolean, onClick: (String) -> Unit) {
    // animateColorAsState fades between surface and primary over 400 ms whenever the selected flag
    // changes, instead of switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
        animationSpec = tween(400)
    )

    // clip comes before clickable, so the ripple is confined to the rounded corners. The click
    // passes genderName to onClick, but the callers' lambdas ignore that argument.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick(genderName) }
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .background(backgroundColor, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check badge is added only when the row is selected, so the label's start moves over
        // by the badge width on selection.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.check),
                contentDescription = null,
                modifier = Modifier
                    .size(25.dp)
                    .background(Color.White, CircleShape)
                    .padding(4.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        Text(
            text = genderName,
            modifier = Modifier.weight(1f),
            color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
}

/**
 * One interest tile: background, check badge and text colour follow cat.isFollowed, and a tap
 * reports cat.id. fillMaxSize lets the tile fill the row height set by the grid's intrinsic
 * sizing.
 */
@Composable
fun CatItemScreen(
    cat: FavCatItem,
    onClick: (id: Int) -> Unit,
) {
    // The target colour is chosen from isFollowed on every recomposition, and the animation below
    // fades toward it.
    val baseBackgroundColor = if (cat.isFollowed)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.surface

    val animatedBackgroundColor by animateColorAsState(
        targetValue = baseBackgroundColor,
        animationSpec = tween(400)
    )
    // The outer 3 dp padding comes before clip and clickable, so neighbouring tiles keep a gap
    // that does not respond to taps.
    Column(
        modifier = Modifier
            .padding(3.dp)
            .fillMaxSize()
            .clip(shape = RoundedCornerShape(16.dp))
            .clickable{ onClick(cat.id) }
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(16.dp)
            )
            .background(
                color = animatedBackgroundColor,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 2.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The badge takes 3 dp top padding plus a 20 dp size, 23 dp in all.
        if (cat.isFollowed) {
            Icon(
                painter = painterResource(R.drawable.check),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 3.dp, top = 3.dp)
                    .size(20.dp)
                    .background(Color.White, CircleShape)
                    .padding(3.dp)
                    .align(Alignment.Start),
                tint = MaterialTheme.colorScheme.primary
            )
        }
        // When the badge is absent the image gets 23 dp of top padding, which matches the badge's
        // 3 dp padding plus 20 dp size. The request asks Coil for an 80 px decode, while the image
        // is drawn in a 40 dp box with 6 dp inner padding. The same drawable serves as placeholder
        // and error image.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(cat.icon)
                .size(80)
                .build(),
            contentDescription = null,
            // Without the check badge, top padding keeps the image at the same height.
            modifier = Modifier
                .padding(top = if (cat.isFollowed) 0.dp else 23.dp)
                .size(40.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(6.dp),
            placeholder = painterResource(id = R.drawable.all_cats),
            error = painterResource(id = R.drawable.all_cats)
        )
        Spacer(Modifier.height(8.dp))
        // The title turns white on the primary background when followed and uses onSurface
        // otherwise.
        Text(
            text = cat.title,
            modifier = Modifier
                .fillMaxWidth(),
            color = if (cat.isFollowed) Color.White
            else MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Renders the phone step in the light theme with a filled number; all callbacks are no-ops.
 */
@Preview
@Composable
fun PhoneStepPreview() {
    val state = LoginUiState(step = LoginStep.Phone, mobile = "09123456789")
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        PhoneStepScreen(state, {}, {}, {}, {})
    }
}

@Preview
@Composable
private fun FavLoadStepPreview() {
    // isLoadingCats = true makes the interest area show only the spinner.
    val state = LoginUiState(step = LoginStep.Detail, isLoadingCats = true)
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        DetailStepScreen(state, {}, {}, {}, {}, {}, {})
    }
}

@Preview
@Composable
private fun FavoritesStepPreview() {
    // Twelve tiles give three rows of four; items with even ids (0, 2, 4, 6, 8, 10) are followed,
    // six in all, so alternate tiles show as selected.
    val state = LoginUiState(
        step = LoginStep.Detail,
        allCats = List(12) {
            FavCatItem(
                id = it,
                title = "Cat ${it + 1}",
                icon = "",
                isFollowed = it % 2 == 0
            )
        }
    )
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        DetailStepScreen(state, {}, {}, {}, {}, {}, {})
    }
}

@Preview
@Composable
private fun CreatingSessionPreview() {
    // With isLoading = true the confirm button is disabled and shows its loading state.
    val state = LoginUiState(step = LoginStep.Location, isLoading = true)
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        LocStepScreen(state, {}, {}, {})
    }
}

@Composable
fun CodeStepPreview() {
    // Builds a code-step state with a 120 second countdown and a filled code.
    val state = LoginUiState(
        step = LoginStep.Code,
        isLoading = false,
        mobile = "09123456789",
        canResendInSec = 120,
        code = "123456",
    )
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        CodeStepScreen(state, {}, {}, {})
    }
}

@Composable
fun DetailStepPreview() {
    // All twelve tiles are unselected, so the continue button's interest condition is not met.
    val fakeCats = List(12) { i ->
        FavCatItem(i, "دسته $i", "", false)
    }
    val state = LoginUiState(
        step = LoginStep.Code,
        isLoading = false,
        mobile = "09123456789",
        canResendInSec = 120,
        code = "123456",
        name = "محمد",
        allCats = fakeCats,
    )
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        DetailStepScreen(state, {}, {}, {}, {}, {}, {})
    }
}

@Composable
fun LocStepPreview() {
    // Uses a default LoginUiState; the map area follows whatever showMap and loc values those
    // defaults hold.
    GarmetixTheme(themeMode = ThemeMode.DARK) { LocStepScreen(LoginUiState(), {}, {}, {}) }
}
