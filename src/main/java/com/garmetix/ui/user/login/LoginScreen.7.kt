package com.garmetix.ui.user.login

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garmetix.R
import com.garmetix.domain.model.FavCatItem
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode

@Composable
fun CatItemScreen(
    cat: FavCatItem,
    onClick: (id: Int) -> Unit,
) {
    val baseBackgroundColor = if (cat.isFollowed)
        MaterialTheme.colorScheme.primary
    else
        MaterialTheme.colorScheme.surface

    // A change in isFollowed fades the background to the new color over 400 ms instead of
    // switching at once.
    val animatedBackgroundColor by animateColorAsState(
        targetValue = baseBackgroundColor,
        animationSpec = tween(400)
    )
    // The clip comes before clickable so the press ripple stays inside the rounded corners. The
    // first padding sits outside the clickable area, and the last one insets the content inside
    // the border and background.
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
        // The badge overrides the column's centered alignment and sits at the start edge.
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
        // 23 dp is the badge's 3 dp top padding plus its 20 dp size, so images line up across
        // followed and unfollowed cards. The same drawable serves as placeholder and error, so a
        // missing or failed icon looks like one still loading.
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
        // When followed, the text is white to contrast with the primary-colored background.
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

@Preview
@Composable
fun PhoneStepPreview() {
    val state = LoginUiState(step = LoginStep.Phone, rawPhone = "09123456789")
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        LoginScreenImpl(state = state, onAction = {})
    }
}

@Preview
@Composable
private fun FavLoadStepPreview() {
    val state = LoginUiState(step = LoginStep.CreatingSession)
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        LoginScreenImpl(state = state, onAction = {})
    }
}

@Preview
@Composable
private fun CodeStepPreview() {
    val state = LoginUiState(
        step = LoginStep.Code,
        rawPhone = "09121234567",
        code = "12345"
    )
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        LoginScreenImpl(state = state, onAction = {})
    }
}

@Preview
@Composable
private fun FavoritesStepPreview() {
    val state = LoginUiState(
        step = LoginStep.Favorites,
        favCatItems = List(12) {
            FavCatItem(
                id = it,
                title = "Cat ${it + 1}",
                isFollowed = it % 2 == 0
            )
        }
    )
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        LoginScreenImpl(state = state, onAction = {})
    }
}

@Preview
@Composable
private fun CreatingSessionPreview() {
    val state = LoginUiState(step = LoginStep.CreatingSession)
    GarmetixTheme(themeMode = ThemeMode.LIGHT) {
        LoginScreenImpl(state = state, onAction = {})
    }
}
