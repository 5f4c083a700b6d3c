/*
 * Shows a full-width modal dialog inviting the user to register a business. BusinessDialogScreen
 * places its content in a Dialog with the platform default width turned off, so the outer Box's
 * fillMaxWidth and 16.dp padding set the width. Both the close circle and the dialog's own dismiss
 * request call onDismiss, and the wide RoundButton calls onRegisterClick. The dialog holds no
 * state, so the caller decides when to stop showing it. FeatureItem draws each benefit row, and
 * BusinessDialogPreview renders the dialog in the dark theme.
 */
package com.garmetix.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.garmetix.R
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun BusinessDialogScreen(onDismiss: () -> Unit = {}, onRegisterClick: () -> Unit = {}) {
    // onDismissRequest fires on a back press or an outside tap, because the default
    // DialogProperties allow both; only the width default is changed here.
    Dialog(
        onDismissRequest = onDismiss, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // Shadow, clip, border and background share one 32.dp rounded shape so their edges line
        // up. Padding comes first, so the 16.dp margin stays outside the visible card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .shadow(16.dp, RoundedCornerShape(32.dp))
                .clip(RoundedCornerShape(32.dp)) // صاف کردن گوشه‌ها
                .border(
                    1.dp,
                    MaterialTheme.colorScheme.outlineVariant,
                    RoundedCornerShape(32.dp)
                )
                .background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.Center
        ) {
            // clickable comes after clip, so the touch target is the 40.dp circle. TopStart
            // follows layout direction, so in a right-to-left locale the button sits at the top
            // right.
            Box(
                modifier = Modifier
                    .padding(12.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.outline)
                    .align(Alignment.TopStart)
                    .clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                // The icon has no content description of its own; the clickable circle around it
                // handles the tap.
                Icon(painterResource(R.drawable.close), null, modifier = Modifier.size(18.dp))
            }
            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // --- آیکون اصلی ---
                Spacer(modifier = Modifier.height(8.dp))
                // This header RoundButton gets only a 110.dp size and an icon, with no text or
                // onClick, so it uses whatever defaults RoundButton declares.
                RoundButton(
                    modifier = Modifier.size(110.dp),
                    iconRes = R.drawable.store,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    "کسب‌وکار دارید؟", style = MaterialTheme.typography.titleLarge
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    "اگر صاحب کسب‌وکاری هستید، می‌توانید آن را در دانرو ثبت کنید و به هزاران مشتری بالقوه دسترسی پیدا کنید! 🚀",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(24.dp))

                // --- مزایای ثبت کسب‌وکار ---
                FeatureItem("افزایش مشتریان و فروش", "📈")
                // 10.dp gaps separate the feature rows, while the 24.dp spacers set the group
                // apart from the description and the button.
                Spacer(modifier = Modifier.height(10.dp))
                FeatureItem("دسترسی به کاربران محله", "🎯")
                Spacer(modifier = Modifier.height(10.dp))
                FeatureItem("نمایش در لیست برترین‌ها", "🏆")

                Spacer(modifier = Modifier.height(24.dp))

                // Tapping here only calls onRegisterClick. The dialog does not close itself, so
                // the caller must hide it if that is wanted.
                RoundButton(
                    modifier = Modifier.fillMaxWidth(), text = "ثبت کسب‌وکار من",
                    iconRes = R.drawable.store, onClick = onRegisterClick
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    "راه‌اندازی پروفایل کسب‌وکار تنها ۲ دقیقه زمان می‌برد",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
private fun FeatureItem(text: String, emoji: String) {
    // Clip comes before background so the tint is rounded. Padding comes after, so the 8.dp
    // vertical space sits inside the pill. copy(0.5f) sets the outline colour to half alpha.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.outline.copy(0.5f))
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the label all remaining width so long text wraps instead of pushing the
        // emoji out of the row.
        Text(
            text, modifier = Modifier
                .padding(start = 16.dp, end = 8.dp)
                .weight(1f),
            style = MaterialTheme.typography.titleSmall
        )
        Text(emoji, fontSize = 18.sp, modifier = Modifier.padding(end = 16.dp))
    }
}


@Preview
@Composable
fun BusinessDialogPreview() {
    // The default no-op lambdas mean taps do nothing in the preview.
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        BusinessDialogScreen()
    }
}
