/*
 * Shows a modal card telling the owner the business was registered and will be activated after its
 * documents are reviewed. A dismiss request and the button both call the same onDismiss, which the
 * entry wires to dismissFirstTimeDialog, so the card stays up until one of them clears
 * showFirstTimeDialog.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garmetix.R
import com.garmetix.ui.components.RoundButton

/**
 * Shown once on the panel of a business that was just registered.
 */
@Composable
fun WelcomeDialog(onDismiss: () -> Unit) {
    // usePlatformDefaultWidth = false lets the card span the window width, leaving the 24dp
    // padding below as the only side margin.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The first padding comes before the background, so it is transparent margin; the 20dp
        // padding after the border is inside the card.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 56dp circular badge on secondaryContainer holds the verified icon, tinted to
            // match.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.secondaryContainer),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.verified),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSecondaryContainer
                )
            }
            Spacer(Modifier.height(12.dp))
            Text(
                "کسب‌وکار شما ثبت شد",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "کسب‌وکار شما پس از بررسی مدارک فعال می‌شود. از این پنل می‌توانید اطلاعات، گالری، ساعات کاری و خدمات خود را مدیریت کنید.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(18.dp))
            // Calls the same onDismiss as the dialog's own dismiss request.
            RoundButton(text = "متوجه شدم", iconRes = R.drawable.check, onClick = onDismiss)
        }
    }
}
