/*
 * Renders the category step of a business signup flow inside a parent column, taking all data from
 * the caller and reporting choices through callbacks. Step3 shows a spinner while loading, an
 * error with a retry button on failure, or else a grid of categories followed by the chosen
 * category's subcategories as toggles. CatItem draws one grid cell and SubCatScreen one
 * subcategory toggle, and both animate a colour over 400 ms when selection changes. Nothing is
 * remembered here except scroll position, so the caller must update catId and subCatIds in the
 * callbacks for a tap to show.
 */
package com.garmetix.ui.business.signup.screen

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

/**
 * The branches are exclusive: isLoadingCats wins over any error, and an empty catsFailError counts
 * as no error. The modifier parameter goes to the inner scrolling column, not the outer weighted
 * one.
 */
@Composable
fun ColumnScope.Step3(modifier: Modifier, allCats: List<BusCatItem> = listOf(),
                      isLoadingCats: Boolean = false, catsFailError: String? = null, onRetryCats: () -> Unit,
                      catId: Int, subCatIds: List<Int>, onCatIdChange: (Int) -> Unit, onSubCatIdAdd: (Int) -> Unit,
                      onSubCatIdRemove: (Int) -> Unit) {


    // weight(1f) comes from the ColumnScope receiver, so this column takes the parent's leftover
    // height and the inner column scrolls inside it.
    Column(modifier = Modifier.fillMaxWidth().weight(1f), content = {

        Column(modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally) {
            StepHeader(iconRes = R.drawable.tag, title = "دسته‌بندی", desc = "نوع کسب‌وکار خود را انتخاب کنید")

            Spacer(Modifier.height(16.dp))

            if (isLoadingCats) {

                CircularProgressIndicator()
            } else if (catsFailError.isNullOrEmpty()) {

                // chunked(4) makes rows of at most four, so 10 categories give rows of 4, 4 and 2.
                // Each cell has weight 1f, so the two cells of that last row each take half the
                // width, not a quarter.
                allCats.chunked(4).forEach { list ->

                    CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {

                        // The enclosing provider forces right-to-left, so the first item of each
                        // chunk sits on the right. IntrinsicSize.Max sizes the row to its tallest
                        // cell, and CatItem's fillMaxSize stretches every cell to that height.
                        Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max), content = {

                            for (item in list) {
                                Box(modifier = Modifier.weight(1f), content = {

                                    CatItem(item, catId == item.id, onCatIdChange)

                                })
                            }

                        })
                    }
                }


                //inner cat choosing
                val selectedCat = allCats.firstOrNull { it.id == catId }?.subCats
                // If catId matches no category, or its subCats is null or empty, the whole
                // subcategory section is skipped.
                if (!selectedCat.isNullOrEmpty()) {

                    Spacer(Modifier.height(16.dp))
                    HorizontalDivider()
                    Spacer(Modifier.height(16.dp))
                    // align(Alignment.End) uses the scrolling column's scope, pushing this label
                    // row to the end edge instead of centring it like the other children.
                    Row(modifier = Modifier.align(Alignment.End).padding(end = 8.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = "(حداقل یک مورد انتخاب کنید)",
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.labelMedium
                        )

                        Spacer(Modifier.width(8.dp))
                        // The asterisk uses the theme error colour at 22.sp, larger than the
                        // labels beside it.
                        Text(
                            text = "*",
                            style = MaterialTheme.typography.bodyLarge.copy(MaterialTheme.colorScheme.error, fontSize = 22.sp)
                        )

                        Spacer(Modifier.width(4.dp))
                        Text(
                            text = "زیردسته",
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.titleMedium
                        )

                    }

                    selectedCat.forEach { innerItem ->

                        SubCatScreen(innerItem.title, subCatIds.contains(innerItem.id), {

                            // Membership in subCatIds is checked at click time, so one lambda
                            // toggles in both directions: a selected id is removed, any other id
                            // is added.
                            if (subCatIds.contains(innerItem.id))
                                onSubCatIdRemove(innerItem.id)
                            else
                                onSubCatIdAdd(innerItem.id)

                        })
                    }
                }
            } else {

                Column(horizontalAlignment = Alignment.CenterHorizontally) {

                    // catsFailError is non-null here because the null and empty case took the
                    // previous branch, so it can be passed to Text directly.
                    Text(catsFailError)

                    Spacer(Modifier.height(8.dp))

                    // Only forwards the click; this composable never sets isLoadingCats itself.
                    RoundButton(text = "تلاش مجدد", iconRes = R.drawable.refresh, onClick = onRetryCats)
                }
            }
        }

    })

}

@Composable
private fun SubCatScreen(name: String, isSelected: Boolean, onClick: () -> Unit) {

    // The animated colour goes to the border only; the background stays surfaceVariant at 60%
    // alpha, and the text colour and weight switch at once without animation.
    val backColor = animateColorAsState(targetValue = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface,
        animationSpec = tween(400))

    val textColor = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    // padding(4.dp) before clip and clickable leaves a margin outside the tap area, clip keeps the
    // ripple inside the rounded shape, and the final padding(16.dp) is inner spacing.
    Text(
        text = name,
        modifier = Modifier.padding(4.dp).clip(RoundedCornerShape(16.dp)).fillMaxWidth()
            .clickable { onClick() }
            .border(2.dp, backColor.value, RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f), RoundedCornerShape(16.dp))
            .padding(16.dp),
        color = textColor,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun CatItem(item: BusCatItem, isSelected: Boolean, onSelect: (Int) -> Unit) {

    // Unlike SubCatScreen, the animated colour fills the background here while the border stays
    // the outline colour.
    val backColor = animateColorAsState(targetValue = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface,
        animationSpec = tween(400))
    // fillMaxSize only evens out heights because the parent Row measures with IntrinsicSize.Max;
    // without it each cell keeps its own height.
    Column(
        modifier = Modifier.padding(4.dp).fillMaxSize().clip(RoundedCornerShape(16.dp)).clickable { onSelect(item.id) }
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
            .background(backColor.value, RoundedCornerShape(16.dp)).padding(horizontal = 2.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The icon loads asynchronously from item.icon, showing the all_cats drawable while
        // loading and on error, clipped onto a white tile.
        AsyncImage(
            model = item.icon,

            modifier = Modifier.size(40.dp).clip(RoundedCornerShape(8.dp)).background(Color.White).padding(6.dp),

            contentDescription = null, placeholder = painterResource(R.drawable.all_cats),
            error = painterResource(R.drawable.all_cats)
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = item.title, modifier = Modifier.fillMaxWidth(),
            color = if (isSelected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium
        )

    }

}


/**
 * The theme block is empty, so the preview renders no step content.
 */
@PreviewLightDark
@Composable
private fun Preview() {

    GarmetixTheme(ThemeMode.DARK) {

    }
}
