/*
 * Shows a full-width modal dialog that lists contact channels as tappable rows, each of which
 * hands off to another app through an implicit intent or a helper call. ContactUsDialog builds the
 * rounded card, a header with a close button and five RowCell entries. RowCell only lays out an
 * icon, a title and a value, and forwards taps to the lambda it receives. Those lambdas capture
 * the composition's context to start activities and show toasts. Closing is left to the caller:
 * both the dialog's own dismiss path and the close icon invoke the same onDismiss.
 */
package com.garmetix.ui.user.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garmetix.R
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.openLocation

@Composable
fun ContactUsDialog(
    onDismiss: () -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets the card span the screen width, less the 16dp outer
    // padding, instead of the narrower platform dialog width.
    Dialog(onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {

        // Modifier order matters here: the first padding is the margin from the screen edge, clip
        // and border share one 16dp shape so the surface fill stays inside the rounded corners,
        // and the last padding insets the content.
        Column(
            Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(16.dp))
                .background(MaterialTheme.colorScheme.surface)
                .padding(8.dp)
        ) {
            // Arrangement.End packs the title and the close button together at the end edge, since
            // nothing between them takes weight.
            Row (Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = "راه‌های ارتباطی",
                    style = MaterialTheme.typography.titleMedium,

                    )
                IconButton(onDismiss) {
                    Icon(
                        painter = painterResource(R.drawable.close_circle),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.error
                    )
                }
            }
            // Read once inside the dialog content and captured by every row's onClick, which uses
            // it for startActivity and Toast.
            val context= LocalContext.current
                Column(Modifier) {


                    RowCell("ایمیل:", "info@company.example",
                        {
                            // ACTION_SENDTO with a mailto URI limits resolution to mail handlers;
                            // when none exists, startActivity throws ActivityNotFoundException and
                            // the catch shows a short toast instead.
                            val intent = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:info@company.example")
                            }

                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(context, "اپلیکیشنی برای ارسال ایمیل یافت نشد.", Toast.LENGTH_SHORT).show()
                            }

                        }
                        , iconRes = R.drawable.email)
                    RowCell("وبسایت:", "www.company.example", {
                        // A failure here is caught and dropped without a toast, unlike the mail
                        // and phone rows.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/"))
                            context.startActivity(intent)

                        } catch (_: Exception) {

                        }
                    }, iconRes = R.drawable.website_2)
                    // The shown number uses Persian digits and a dash, while the tel: URI carries
                    // plain ASCII digits, so editing one means editing the other by hand.
                    RowCell("واحد بازرگانی:", "۰۲۱-۰۰۰۰۰۰۰۱", {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call, so no call permission is involved.
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:02100000001")
                            context.startActivity(intent)
                        } catch (_: Exception) {
                            Toast.makeText(context, "اپلیکیشنی برای برقراری تماس یافت نشد.", Toast.LENGTH_SHORT).show()
                        }
                    }, iconRes = R.drawable.call)
                    // Same dial pattern and fallback toast as the previous row, with its own
                    // number pair kept in sync the same way.
                    RowCell("واحد فنی:", "۰۲۱-۰۰۰۰۰۰۰۲", {
                        try {
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:02100000002")
                            context.startActivity(intent)

                        } catch (_: Exception) {
                            Toast.makeText(context, "اپلیکیشنی برای برقراری تماس یافت نشد.", Toast.LENGTH_SHORT).show()
                        }
                    }, iconRes = R.drawable.call)
                    // Passes the context, two fixed numeric arguments and a label to openLocation;
                    // color is left out, so the theme's secondary color applies.
                    RowCell(
                        title = "آدرس:",
                        desc = "خیابان نمونه، پلاک ۱",
                        onClick = { openLocation(context, 35.756723645206336, 51.44734933583453, "شرکت نمونه") },
                        iconRes = R.drawable.direction,
                    )

                   // Adds space below the last row so it does not sit against the card's bottom
                   // edge.
                   Spacer(Modifier.height(16.dp))
                }
        }
    }


}

@Composable
private fun RowCell(
    title: String,
    desc: String,
    onClick: () -> Unit,
    color: Color = MaterialTheme.colorScheme.secondary,
    iconRes: Int,
) {
    // The shadow clips to the rounded shape before border and fill are drawn; clickable comes
    // after clip so the ripple stays within the corners, and the trailing padding keeps the whole
    // card tappable.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 4.dp)
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(16.dp),
                clip = true
            )
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(16.dp))
            .background(
                MaterialTheme.colorScheme.surface, RoundedCornerShape(16.dp)
            )

            .clip(RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically) {

                // The icon tile derives its fill (10% alpha) and border (30% alpha) from the row
                // color; a 40dp size with 10dp inner padding leaves a 20dp glyph.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(2.dp)
                        .size(40.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            color.copy(alpha = .10f),
                            RoundedCornerShape(16.dp)
                        )
                        .border(
                            1.dp,
                            color.copy(alpha = 0.3f),
                            RoundedCornerShape(16.dp)
                        )
                        .padding(10.dp),
                    tint = color
                )


            // weight(1f) gives the text column all width left after the icon and the spacer, and
            // End alignment puts both lines at the end edge.
            Column (Modifier.weight(1f), horizontalAlignment = Alignment.End){

                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )

                Text(
                    text = desc,
                    style = MaterialTheme.typography.labelMedium.copy(letterSpacing = 1.sp),
                )
            }

            // Keeps a small gap after the text column at the row's end.
            Spacer(Modifier.width(4.dp))
        }
    }


@Preview(
    backgroundColor = 0L,
    showSystemUi = true,
    device = Devices.PIXEL_4,
)
@Composable
private fun PrevContactUs() {
    // Wraps the dialog in the light theme so every MaterialTheme lookup in the preview resolves.
    GarmetixTheme(ThemeMode.LIGHT) {
        ContactUsDialog(onDismiss = {})
    }
}
