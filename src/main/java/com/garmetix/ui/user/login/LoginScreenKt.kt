/*
 * Draws the verification-code step of login from a LoginUiState and reports user actions only
 * through its four callbacks; the only state it keeps is whether the code field has focus. On
 * entering composition it starts the Play services SMS Retriever. Once that succeeds, it registers
 * a broadcast receiver whose listener is given onCodeChange and onCodeSend, and leaving
 * composition unregisters it. Focusing the code field starts a delayed scroll that brings the
 * submit button into view. The resend area switches between a countdown and a tappable text based
 * on ui.canResendInSec, and the submit button follows ui.codeValid and ui.isLoading.
 */
package com.garmetix.ui.user.login

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmetix.R
import com.garmetix.ui.components.GradientRoundIcon
import com.garmetix.ui.components.RoundButton
import com.garmetix.utils.SmsBroadcastReceiver
import com.garmetix.utils.formatSecondsToTimer
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.delay

// Code-entry step: verification code field, resend countdown or resend link, and the
// change-number action. An incoming SMS fills the code in and sends it.
@Composable
fun CodeStepScreen(
    ui                  : LoginUiState,
    onCodeChange           : (String) -> Unit,
    onCodeSend           : () -> Unit,
    onPhoneChangeClick          : () -> Unit,

    ) {
    // Attached to the submit button further down, so calling bringIntoView scrolls the column
    // until that button is visible.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Set by the code field's onFocusChanged and used as the key of the LaunchedEffect below, so
    // each focus change restarts that effect.
    var codeStepIsFocused by remember {
        mutableStateOf(false)
    }
    //Start Listening to sms retriever
    val context = LocalContext.current
    // Keyed on Unit, so this runs once per entry into composition and is not restarted on
    // recomposition; the listener keeps the onCodeChange and onCodeSend passed at that first run.
    DisposableEffect(Unit) {
        // Tracks whether registerReceiver has run, because onDispose must only unregister a
        // receiver that was actually registered; unregisterReceiver throws for an unknown
        // receiver.
        var registered = false
        // The retriever task completes asynchronously and may succeed after this effect is
        // disposed; the flag stops a late success from registering a receiver that nothing would
        // ever unregister.
        var disposed = false
        val smsBroadcastReceiver = SmsBroadcastReceiver()
        val smsRetriverClient = SmsRetriever.getClient(context)
        // Only a success listener is attached, so if the task fails no receiver is registered and
        // the code must be typed by hand.
        val smsRetriverTask = smsRetriverClient.startSmsRetriever()
        smsRetriverTask.run {
            addOnSuccessListener {
                if (disposed) return@addOnSuccessListener
                // The listener is set before registering, so a broadcast that arrives right after
                // registration already has a listener to deliver to.
                smsBroadcastReceiver.setListener(CodeStepSmsListener(onCodeChange, onCodeSend))
                // From API 33, the overload that takes flags is used with RECEIVER_EXPORTED,
                // because the broadcast comes from outside the app; SEND_PERMISSION limits senders
                // to holders of that permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(
                        smsBroadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                }else{
                    // Below API 33, the overload without a flags argument is used; it takes the
                    // same filter and sender permission.
                    context.registerReceiver(
                        smsBroadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null
                    )
                }
                // Set only after a successful registration, so a failed or skipped branch never
                // leads to an unregister call.
                registered = true
            }}
        onDispose {
            disposed = true
            if (registered) context.unregisterReceiver(smsBroadcastReceiver)
        }
    }
    //Listen To Bring Into View Requester
    LaunchedEffect(codeStepIsFocused,) {
        if (!codeStepIsFocused) return@LaunchedEffect
        // A focus change during the 500 ms wait restarts the effect and cancels this delay, so
        // losing focus quickly skips the scroll; the pause lets the imePadding layout settle
        // before scrolling.
        delay(500)
        bringIntoViewRequester.bringIntoView()
    }
    // imePadding comes before verticalScroll, so the scrollable area shrinks above the keyboard
    // and the scroll request has room to move the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(32.dp,),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GradientRoundIcon(
            resId = R.drawable.verified,
            size = 85.dp,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "کد تایید",
            style = MaterialTheme.typography.titleLarge
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = "کد ۶ رقمی ارسال شده به شماره",
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = ui.mobile,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = "کد تایید",
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.align(Alignment.End)
        )
        Spacer(Modifier.height(8.dp))
        // The field is fully controlled: it shows ui.code and only changes once the caller updates
        // the state from onCodeChange.
        OutlinedTextField(
            value = ui.code,
            onValueChange = onCodeChange,
            textStyle = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Ltr,
                letterSpacing = 8.sp,
            ),
            supportingText = if (ui.error.isNullOrEmpty()) null else ({
                // The supporting slot is null when ui.error is null or empty, so no error row is
                // drawn; isError uses the same test.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = ui.error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium
                )
            }),
            isError = !ui.error.isNullOrEmpty(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Send
            ),
            keyboardActions = KeyboardActions(
                onAny = {
                    onCodeSend()
                }
            ),
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { codeStepIsFocused = it.isFocused },
            shape = RoundedCornerShape(12.dp),
        )
        // Any nonzero value shows the countdown row; for example, 45 shows the formatted timer,
        // and only exactly 0 switches to the tappable text.
        if (ui.canResendInSec != 0) {
            Row (
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top)
            {
                Text(
                    text = formatSecondsToTimer(ui.canResendInSec),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = "ارسال مجدد کد تا  ",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        } else {
            // Tapping this text calls onPhoneChangeClick, the same callback as the change-number
            // row at the bottom.
            Text(
                text = "ارسال مجدد کد",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .padding(16.dp)
                    .clickable(onClick = onPhoneChangeClick)
            )
        }
        // The button is disabled while ui.codeValid is false, but the keyboard's send action above
        // calls onCodeSend regardless of validity.
        RoundButton(
            text = "تایید و ادامه",
            enabled = ui.codeValid,
            isLoading = ui.isLoading,
            iconRes = R.drawable.arrow_left,
            onClick = onCodeSend,
            modifier = Modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .fillMaxWidth()
                .height(50.dp),
        )
        Spacer(Modifier.height(32.dp))
        // clickable is applied before background and padding, so the whole rounded row, padding
        // included, responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onPhoneChangeClick)
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "تغییر شماره موبایل",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
