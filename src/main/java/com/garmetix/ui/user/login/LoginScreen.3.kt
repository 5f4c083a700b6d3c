package com.garmetix.ui.user.login

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
 // imePadding comes before verticalScroll so the scrolling area shrinks above the keyboard and the
 // field can still scroll into view.
 Column(
  modifier = Modifier
   .fillMaxSize()
   .imePadding()
   .verticalScroll(rememberScrollState())
   .padding(32.dp),
  verticalArrangement = Arrangement.Top,
  horizontalAlignment = Alignment.CenterHorizontally
 ) {

  Row(
   modifier = Modifier.fillMaxWidth(),
   horizontalArrangement = Arrangement.Start,
   verticalAlignment = Alignment.Top
  ) {
   // Equal weights on both sides keep the icon centred while the close button sits in the top end
   // corner.
   Spacer(modifier = Modifier.weight(1f))
   GradientRoundIcon(
    painterRes = R.drawable.person , size = 85.dp )

   Box(modifier = Modifier.weight(1f)) {
    IconButton(
     onClick = {
      onDone()
     },
     modifier = Modifier.align(Alignment.TopEnd)
    ) { Icon(Icons.Default.Close, contentDescription = null) }
   }

  }


  Spacer(modifier = Modifier.height(16.dp))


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

  // ui.error drives both the error outline and the supporting text, and an empty string counts the
  // same as null: no error is shown.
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

  // The resend row shows for any nonzero count, while the send button below enables only at
  // exactly zero, so the two never show at once for a non-negative countdown.
  if (ui.canResendInSec != 0) {

   Row(
    modifier = Modifier.padding(16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
   ) {

    Text(
     text = formatSecondsToTimer(seconds = ui.canResendInSec),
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

  // Sending needs both a valid number and an expired countdown; isLoading is passed on separately
  // and does not enter this check.
  RoundButton(
   modifier = Modifier
    .fillMaxWidth()
    .height(50.dp),
   text = "دریافت کد تایید", leadingResId = R.drawable.verified,
   enabled = ui.phoneValid && ui.canResendInSec == 0,
   isLoading = ui.isLoading, onClick = { onMobileSend() }
  )
  Spacer(Modifier.height(32.dp))


  Box(
   Modifier.fillMaxWidth(),
   contentAlignment = Alignment.Center
  ) {
   HorizontalDivider(
    color = MaterialTheme.colorScheme.onSurfaceVariant)
   // The label's own background hides the divider behind it, so the line looks broken around the
   // text.
   Text("یا",
    modifier = Modifier
     .background(MaterialTheme.colorScheme.background,RoundedCornerShape(20.dp))
     .padding(horizontal = 20.dp)
     ,
    color = MaterialTheme.colorScheme.onSurfaceVariant
   )
  }

  Spacer(Modifier.height(24.dp))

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

  val ctx = LocalContext.current
  // Clipping before clickable keeps the ripple inside the rounded corners, and padding after
  // clickable makes the padded area tappable.
  Row( modifier = Modifier
   .fillMaxWidth()
   .clip(RoundedCornerShape(8.dp))
   .clickable {
    // startActivity throws when no app can open the link; the catch keeps the tap from crashing
    // the screen.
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
