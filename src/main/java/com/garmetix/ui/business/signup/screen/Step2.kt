/*
 * Renders the second signup step as a stateless form: the caller holds the business name,
 * description and logo path, and this code only shows them and reports changes through callbacks.
 * Each edit to the two text fields goes straight to onTitleChange or onDescChange. A picked logo
 * Uri is turned into a multipart part named "LogoFile" and passed to onLogoAdd with the Uri
 * string. Whether the upload box or the preview shows depends only on logoPath, so a new logo
 * appears only once the caller passes a non-blank path back. Picker errors stay in local state.
 */
package com.garmetix.ui.business.signup.screen

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.ui.components.dashedBorder
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.utils.rememberImagePickerHelper
import com.garmetix.utils.toImageMultipart
import okhttp3.MultipartBody

/**
 * Declared on ColumnScope so the root Column can call weight on the parent column's layout.
 */
@Composable
fun ColumnScope.Step2(
    modifier: Modifier,
    title: String,
    desc: String,
    logoPath: String,
    onTitleChange: (String) -> Unit,
    onDescChange: (String) -> Unit,
    onLogoAdd: (String, MultipartBody.Part?) -> Unit,
    onLogoRemove: () -> Unit
) {
    // weight(1f) gives this column the parent's leftover height, and verticalScroll lets the form
    // scroll inside that share when the fields are taller.
    Column(
        modifier = modifier
            .weight(1f)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        StepHeader(
            iconRes = R.drawable.store,
            title = "اطلاعات اولیه",
            desc = "نام و توضیحات کسب‌و‌کار خود را وارد کنید"
        )

        Spacer(Modifier.height(20.dp))

        // Alignment.End follows layout direction, so under right-to-left text this label row sits
        // on the right edge.
        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The red asterisk only marks the field as required; nothing in this composable checks
            // the value.
            Text(
                "*",
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 22.sp,
                )
            )

            Spacer(Modifier.width(4.dp))

            Text(
                "نام کسب‌و‌کار",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.titleMedium
            )

        }

        // ImeAction.Next shows a next key that moves focus on from the name field.
        OutlinedTextField(
            value = title,
            onValueChange = onTitleChange,
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
            )
        )

        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier.align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                "*",
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 22.sp,
                )
            )

            Spacer(Modifier.width(4.dp))

            Text(
                "توضیحات کوتاه",
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.titleMedium
            )

        }

        // With no IME action and a 120 dp minimum height, this field works as a multi-line box
        // where the return key adds a line break.
        OutlinedTextField(
            value = desc,
            onValueChange = onDescChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 120.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.None),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedContainerColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
            )
        )

        Spacer(Modifier.height(16.dp))

        Text(
            "لوگو (اختیاری)",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))

        val context = LocalContext.current
        // Kept with remember only, so the message survives recomposition but resets when this step
        // leaves composition.
        var logoError by remember { mutableStateOf<String?>(null) }

        // Keyed on context and onLogoAdd so the lambda is rebuilt when either changes. Without the
        // keys it would keep calling a stale callback. Each pick sets logoError to err, so a later
        // pick with a null error clears an old message. The Boolean argument is ignored.
        val handlePick = remember(context, onLogoAdd) {
            { uri: Uri?, err: String?, _: Boolean ->
                logoError = err
                if (uri != null) {
                    // The part is nullable and is forwarded as is, so onLogoAdd can get a Uri
                    // string with a null part.
                    val multipart =
                        uri.toImageMultipart(context = context, fieldName = "LogoFile")
                    onLogoAdd(uri.toString(), multipart)
                }
            }
        }

        // pickLogo is a function value that starts the picker; the upload box calls it on click.
        val pickLogo = rememberImagePickerHelper(
            onImageChanged = handlePick
        )

        // isBlank means an empty or whitespace-only path both count as no logo.
        if (logoPath.isBlank()) {

            Box(
                modifier = Modifier
                    .size(130.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .dashedBorder()
                    .clickable { pickLogo() },
                contentAlignment = Alignment.TopStart
            ) {

                Column(
                    modifier = Modifier.alpha(0.6f).fillMaxWidth()
                        .align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(painter = painterResource(R.drawable.upload), contentDescription = null)

                    Spacer(modifier = Modifier.height(8.dp))

                    Text(text = "آپلود")
                }

                // The error shows only inside the upload box, so it is hidden while a logo preview
                // is shown. The ?: "" is needed because a delegated state property cannot be
                // smart-cast to non-null.
                if (logoError != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = logoError ?: "",
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }

        } else {

            Box(modifier = Modifier.size(130.dp), contentAlignment = Alignment.TopStart) {
                // logoPath is parsed back into the Uri whose string onLogoAdd received. size(260)
                // decodes at 260 px, which is the 130 dp box at a density of 2, so the image stays
                // sharp without loading the full-size bitmap.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(Uri.parse(logoPath)).size(260).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(130.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Crop
                )

                // The Box aligns children to TopStart, so this button covers that corner of the
                // image. It only calls onLogoRemove, so the preview stays until the caller makes
                // logoPath blank.
                IconButton(
                    onClick = onLogoRemove,
                    modifier = Modifier
                        .size(30.dp)
                        .background(MaterialTheme.colorScheme.error, CircleShape)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.close),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }

            }

        }

    }
}

/**
 * The preview only applies the dark theme around empty content.
 */
@Preview
@Composable
private fun Preview() {
    GarmetixTheme(themeMode = ThemeMode.DARK) {
    }
}
