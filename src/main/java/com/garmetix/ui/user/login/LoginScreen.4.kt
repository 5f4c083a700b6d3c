package com.garmetix.ui.user.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmetix.R
import com.garmetix.ui.components.GradientRoundIcon
import com.garmetix.ui.components.RoundButton
import kotlin.collections.chunked
import kotlin.text.isBlank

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
    // imePadding on the outer column lifts the divider and continue button above the soft
    // keyboard. The scrolling column above them gives up height instead.
    Column(Modifier.fillMaxSize().imePadding()) {

        // weight(1f) is applied before verticalScroll, so the scroll area takes only the height
        // left after the divider, error text and button. This keeps the button pinned to the
        // bottom.
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(top = 32.dp)
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GradientRoundIcon(drawable = R.drawable.info, size = 85.dp)

            Spacer(Modifier.height(16.dp))

            Text("بیشتر درباره شما بدانیم", style = MaterialTheme.typography.titleLarge)

            Spacer(Modifier.height(8.dp))

            Text(
                "این اطلاعات به ما کمک می\u200cکند تجربه بهتری برای شما بسازیم",
                style = MaterialTheme.typography.bodyMedium
            )

            Spacer(Modifier.height(24.dp))

            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.call), null)

                Spacer(Modifier.width(8.dp))

                Text(ui.mobile, Modifier, style = MaterialTheme.typography.titleMedium)

                Spacer(Modifier.width(24.dp))

                Text("شماره شما:", Modifier, style = MaterialTheme.typography.titleMedium)

                Spacer(Modifier.width(8.dp))
            }

            Spacer(Modifier.height(8.dp))

            // Background and clickable come before padding, so both the gradient and the tap area
            // include the 8dp inset.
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

            // The stored gender is the same literal shown as the label, and selection compares
            // against it. Changing the label text changes the value sent through onGenderChange.
            GenderItem("مرد", ui.gender == "مرد") { onGenderChange("مرد") }

            Spacer(Modifier.height(12.dp))

            GenderItem("زن", ui.gender == "زن") { onGenderChange("زن") }

            Spacer(Modifier.height(24.dp))

            Text("علاقه\u200cمندی\u200cهای شما", Modifier.align(Alignment.End), style = MaterialTheme.typography.titleMedium)

            Spacer(Modifier.height(16.dp))

            // Loading wins over the error, and the error wins over the list. The list and its hint
            // only appear when neither is set.
            if (ui.isLoadingCats) {
                CircularProgressIndicator()
            } else if (!ui.catsFailError.isNullOrEmpty()) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(ui.catsFailError)

                    Spacer(Modifier.height(8.dp))

                    RoundButton(
                        text = "تلاش مجدد",
                        drawable = R.drawable.refresh,
                        onClick = onRetryCats)
                }
            } else {
                Text(
                    text = "حداقل یک مورد را انتخاب کنید",
                    modifier = Modifier.align(Alignment.End),
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(Modifier.height(8.dp))

                // Interests are laid out four per row. For example, 10 items give rows of 4, 4 and
                // 2. Every Box has weight(1f), so the two items in a short last row each take half
                // the width. IntrinsicSize.Max makes each row as tall as its tallest item.
                state@ for (row in ui.allCats.chunked(4)) {
                    Row(
                        Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        row.forEach { item ->
                            Box(Modifier.weight(1f)) {
                                // Only the id goes up. Whether an item shows as chosen comes from
                                // its isFollowed flag in ui.allCats, which also drives the
                                // continue button.
                                CatItemScreen(item) { onCatClick(item.id) }
                            }
                        }
                    }
                }
            }

            Spacer(Modifier.height(32.dp))
        }

        HorizontalDivider()

        // Both null and empty hide the error line and its spacer.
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
            drawable = R.drawable.arrow_left,
            enable = ui.gender.isNotEmpty() && ui.allCats.any { it.isFollowed } && !ui.name.isBlank(),
            onClick = onDetailSend
        )
    }
}
