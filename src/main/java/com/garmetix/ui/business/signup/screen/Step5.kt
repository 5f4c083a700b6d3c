/*
 * Renders the contact-details step of a signup flow as a scrollable, end-aligned column: a header,
 * a required list of phone numbers with a remove button on each row and an add button below, then
 * WhatsApp, Telegram, Instagram and website fields. The composable keeps no state of its own.
 * Every value arrives as a parameter and every edit is reported through a callback. The caller
 * therefore owns the phone list and the text values, and a change appears on screen only after the
 * caller passes the updated values back in. The preview wraps it in a Column with one sample
 * number.
 */
package com.garmetix.ui.business.signup.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmetix.R
import com.garmetix.ui.components.CustomTextField
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * Step5 is declared on ColumnScope so its outer Column can use weight(1f), which means it can only
 * be called inside a Column's content. Phone edits are reported by index, but removal reports the
 * phone's text. If two entries hold the same number, both remove buttons pass the same string, and
 * the caller decides which entry goes. An empty phones list renders no phone rows, only the label
 * and the add button.
 */
@Composable
fun ColumnScope.Step5(
    modifier: Modifier = Modifier,
    phones: List<String>,
    onAddNewPhone: () -> Unit,
    onPhoneChange: (index: Int, newValue: String) -> Unit,
    onPhoneRemove: (String) -> Unit,
    website: String,
    onWebsiteChange: (String) -> Unit,
    whatsapp: String,
    onWhatsappChange: (String) -> Unit,
    telegram: String,
    onTelegramChange: (String) -> Unit,
    instagram: String,
    onInstagramChange: (String) -> Unit,
) {
    // weight(1f) gives this column the height left in the parent Column after its other children
    // are measured. verticalScroll then lets the content scroll within that height instead of
    // being cut off. End alignment keeps the right-to-left labels and buttons on the right edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .weight(1f)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.End
    ) {
        // Passes the header icon, title and subtitle for this step to StepHeader by position.
        StepHeader(
            R.drawable.call,
            "اطلاعات تماس",
            "راه‌های ارتباطی با کسب‌وکار"
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The red asterisk beside the phone label marks phone numbers as required; none of the
        // fields further down carry one.
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = "*",
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 22.sp
                )
            )

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = "شماره تماس",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f),
                style = MaterialTheme.typography.titleMedium
            )
        }

        // Builds one row per entry. Index is the list position that onPhoneChange reports, so
        // typing in the third row calls onPhoneChange(2, text). Each lambda captures the phone and
        // index from its own iteration.
        phones.forEachIndexed { index, phone ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start

            ) {
                // This circular outlined button removes its row by passing the row's current text
                // to onPhoneRemove.
                IconButton(
                    onClick = { onPhoneRemove.invoke(phone) },
                    modifier = Modifier
                        .background(
                            MaterialTheme.colorScheme.background,
                            CircleShape
                        )
                        .border(
                            1.dp,
                            MaterialTheme.colorScheme.outline,
                            CircleShape
                        )

                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))



                // The field comes after the button and spacer, so fillMaxWidth takes only the
                // width the Row has left and the field stretches to the end. Typed text is not
                // stored here; it shows only once the caller updates phones.
                CustomTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = phone,
                    onValueChange = {
                        onPhoneChange.invoke(index, it)
                    },
                    placeholderText = "09123456789",
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    )
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }

        // clip comes before background and clickable so the ripple stays inside the 16dp rounded
        // shape. padding comes after clickable so the padded area also responds to taps. The
        // gradient runs from 10% to 20% alpha of primaryContainer.
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .clip(RoundedCornerShape(16.dp))
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            MaterialTheme.colorScheme.primaryContainer.copy(.1f),
                            MaterialTheme.colorScheme.primaryContainer.copy(.2f)
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .clickable {
                    // This only signals the request; a new row appears once the caller adds an
                    // entry to phones.
                    onAddNewPhone.invoke()
                }
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,

            ) {
            Text(
                text = "افزودن شماره جدید",
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(modifier = Modifier.width(8.dp))

            Icon(
                painter = painterResource(R.drawable.add),
                contentDescription = null
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        HorizontalDivider()

        Spacer(modifier = Modifier.height(20.dp))

        // The optional fields are shown in the order WhatsApp, Telegram, Instagram, website, which
        // differs from the parameter order.
        Text(
            text = "واتساپ (اختیاری)",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f),
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the field take the Row's width minus the 8dp spacer and the 35dp
            // icon. Like the phone fields, it asks for the phone keyboard with a Done action.
            CustomTextField(
                modifier = Modifier.weight(1f),
                value = whatsapp,
                onValueChange = onWhatsappChange,
                placeholderText = "09123456789",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                )
            )

            Spacer(modifier = Modifier.width(8.dp))

            Image(
                painter = painterResource(R.drawable.whatsapp),
                contentDescription = null,
                modifier = Modifier.size(35.dp)
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = "تلگرام (اختیاری)",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f),
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No keyboardOptions are passed here or to the Instagram and website fields, so these
            // three use whatever CustomTextField sets by default rather than the phone keyboard.
            CustomTextField(
                modifier = Modifier.weight(1f),
                value = telegram,
                onValueChange = onTelegramChange,
                placeholderText = "شماره یا @آیدی",
            )

            Spacer(modifier = Modifier.width(8.dp))

            Image(
                painter = painterResource(R.drawable.telegram),
                contentDescription = null,
                modifier = Modifier.size(35.dp)
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = "اینستاگرام (اختیاری)",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f),
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomTextField(
                modifier = Modifier.weight(1f),
                value = instagram,
                onValueChange = onInstagramChange,
                placeholderText = "@insta_id",
            )

            Spacer(modifier = Modifier.width(8.dp))

            Image(
                painter = painterResource(R.drawable.instagram),
                contentDescription = null,
                modifier = Modifier.size(35.dp)
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = "وب‌سایت (اختیاری)",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = .6f),
            style = MaterialTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomTextField(
                modifier = Modifier.weight(1f),
                value = website,
                onValueChange = onWebsiteChange,
                placeholderText = "www.example.com",
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Every optional row uses the same 35dp icon and 8dp spacer, so all four fields get
            // equal widths.
            Image(
                painter = painterResource(R.drawable.website_colored),
                contentDescription = null,
                modifier = Modifier.size(35.dp)
            )
        }
    }
}

/**
 * Passes a single sample number so one phone row and its remove button render, empty strings for
 * the optional fields, and no-op callbacks.
 */
@PreviewLightDark
@Composable
private fun Preview() {
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        // Step5 extends ColumnScope, so it needs a Column around it to be callable.
        Column {
            Step5(
                phones = listOf("09123456789"),
                onAddNewPhone = {},
                onPhoneChange = { _, _ -> },
                onPhoneRemove = {},
                website = "",
                onWebsiteChange = {},
                whatsapp = "",
                onWhatsappChange = {},
                telegram = "",
                onTelegramChange = {},
                instagram = "",
                onInstagramChange = {},
            )
        }
    }
}
