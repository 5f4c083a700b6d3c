/*
 * Shows a three-page onboarding pager over two faint drifting corner shapes, with a skip button, a
 * page indicator and forward and back arrows. IntroEntry wraps IntroScreen so that finishing
 * records the intro as read in IntroVM before calling the caller's onDone. One gradient brush is
 * derived from the pager's current page and scroll fraction. It is shared by the backdrop shapes,
 * the indicator, the forward button and each page's icon and tags, so they all shift colour
 * together while swiping. Every exit path (skip, or forward on the last page) goes through the
 * same onDone lambda.
 */
package com.garmetix.ui.intro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.ui.components.ElevatedIcon
import com.garmetix.ui.components.GradientCircleIcon
import com.garmetix.ui.components.PagerIndicator
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

/**
 * Wiring entry point: the view model comes from Hilt by default, and the screen receives a wrapped
 * callback instead of onDone itself, so skip and finish both run the same two steps.
 */
@Composable
fun IntroEntry(
    viewModel: IntroVM = hiltViewModel(),
    innerPadding: PaddingValues,
    onDone: () -> Unit
) {
    IntroScreen(innerPadding) {
        // The flag is written before leaving, while this entry's view model is still active.
        viewModel.setIntroRead()
        onDone()
    }
}

@Composable
internal fun IntroScreen(
    innerPadding: PaddingValues,
    onDone: () -> Unit
) {
    // The list is rebuilt on every recomposition because painterResource must be called from
    // composable code; the pager's pageCount lambda reads its size, which is 3.
    val items = listOf(
        IntroItemUi(
            image = painterResource(R.drawable.logo),
            title = "کشف مشاغل محلی",
            desc = "دانرو به شما کمک میکند تا بهترین کسب‌وکارهای محله خودتان را کشف کنید و تجربه‌های جدیدی داشته باشید",
            tags = listOf("رستوران‌ها", "کافه‌ها", "فروشگاه‌ها", "خدمات")
        ),
        IntroItemUi(
            image = painterResource(R.drawable.event_colored),
            title = "از همه اتفاقات باخبر شوید",
            desc = "از تخفیف‌ها٬ رویدادها و اخبار کسب‌وکارهای محله خود لحظه‌به‌لحظه باخبر شوید و هیچ فرصتی را از دست ندهید",
            tags = listOf("تخفیف‌ها", "رویدادها", "اخبار", "پیشنهادها")
        ),
        IntroItemUi(
            image = painterResource(R.drawable.shuttle),
            title = "کسب‌وکار دارید؟",
            desc = "اگر صاحب کسب‌وکاری هستید٬ خودتان را به تمام ساکنین محله معرفی کنید و با مشتریان جدید در ارتباط باشید",
            tags = listOf("ثبت کسب‌وکار", "جذب مشتری", "تبلیغات", "تخفیف‌ها")
        )
    )
    val pagerState = rememberPagerState(pageCount = { items.size })
    val colorPrimary = MaterialTheme.colorScheme.primary
    val primaryContainer = MaterialTheme.colorScheme.primaryContainer
    val colorSecondary = MaterialTheme.colorScheme.secondary
    val secondaryContainer = MaterialTheme.colorScheme.secondaryContainer

    Box(modifier = Modifier.fillMaxSize()) {
        // The brush is remembered once and recomputed by derivedStateOf only when the pager's page
        // or offset changes. The theme colours are captured from the first composition.
        val brush by remember {
            derivedStateOf {
                // Get the current page fraction and clamp it between 0 and 1 for smooth transitions
                val pageOffset = pagerState.currentPageOffsetFraction.absoluteValue.coerceIn(0f, 1f)

                // Define the color pairs for the brush depending on even/odd pages
                val colors1 = if (pagerState.currentPage % 2 == 0) {
                    colorPrimary to primaryContainer
                } else {
                    colorSecondary to secondaryContainer
                }

                // The two pairs are always opposite, and neighbouring pages always differ in
                // parity, so colors2 is the colour set of the page being swiped toward.
                val colors2 = if (pagerState.currentPage % 2 == 0) {
                    colorSecondary to secondaryContainer
                } else {
                    colorPrimary to primaryContainer
                }

                // Interpolate between the two sets of colors based on the page offset
                val brush1Color = lerp(colors1.first, colors2.first, pageOffset)
                // Worked example: on page 0 with an offset of 0.4, the brush is 60% primary and
                // 40% secondary. Once the pager settles its current page to 1 at an offset of
                // about 0.4, the mix is 60% secondary and 40% primary. At 0.5 both give an even
                // mix, so the gradient stays continuous when currentPage flips.
                val brush2Color = lerp(colors1.second, colors2.second, pageOffset)

                // Return the resulting brush
                Brush.horizontalGradient(listOf(brush1Color, brush2Color))
            }
        }

        val offsetAnimation = remember { Animatable(0f) }
        // A Unit key starts this loop once when the screen enters composition. It ping-pongs the
        // value between 0 and 1 every 5 seconds until the screen leaves and the coroutine is
        // cancelled.
        LaunchedEffect(Unit) {
            offsetAnimation.animateTo(1f, animationSpec = tween(5000))
            while (true) {
                offsetAnimation.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(durationMillis = 5000)
                )

                offsetAnimation.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(durationMillis = 5000)
                )
            }
        }
        // Maps the 0..1 animation to 0..100 dp. Each read of .value happens in composition, so the
        // layout recomposes on every animation frame.
        val offset = offsetAnimation.value * 100
        // Top-end blob: a 300 dp square with one fully rounded corner, drawn at 7% opacity with
        // the shared brush, sliding by the positive offset.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = offset.dp)
                .size(300.dp)
                .alpha(0.07f)
                .clip(RoundedCornerShape(bottomStartPercent = 100))
                .background(brush)
        )
        // Mirror of the top blob in the bottom-start corner. Its negated offset makes the two
        // blobs drift in opposite directions.
        Box(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .offset(x = -offset.dp)
                .size(300.dp)
                .alpha(0.07f)
                .clip(RoundedCornerShape(topEndPercent = 100))
                .background(brush)
        )
        Column(modifier = Modifier.fillMaxSize()) {
            // The skip button adds the system top inset from innerPadding, so it clears the status
            // bar. It calls onDone directly, without paging.
            ElevatedButton(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(
                        top = innerPadding.calculateTopPadding() + 16.dp,
                        end = 16.dp
                    ),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.elevatedButtonColors(
                    containerColor = MaterialTheme.colorScheme.surface
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 8.dp),
                onClick = onDone
            ) {
                Text(
                    text = "رد کردن",
                    fontWeight = FontWeight.Bold
                )
            }

            // weight(1f) gives the pager all height the button, indicator and arrow row leave.
            // reverseLayout flips where later pages sit on screen.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
                reverseLayout = true
            ) { page ->
                IntroItemScreen(
                    item = items[page],
                    colorPrimary = if (pagerState.currentPage % 2 == 0) colorPrimary
                    else colorSecondary,
                    brush = brush
                )
            }

            PagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                brush = brush
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = innerPadding.calculateBottomPadding() + 16.dp)
                    .padding(horizontal = 32.dp)
            ) {
                // This scope is tied to the composition, so a running page animation is cancelled
                // if the screen leaves.
                val scope = rememberCoroutineScope()
                GradientCircleIcon(
                    resId = R.drawable.arrow_left,
                    size = 80.dp,
                    background = brush
                ) {
                    scope.launch {
                        // Forward step: from page 1, next is 2 and the pager animates there over
                        // 500 ms. From the last page (2), next is 3, which fails the bound check,
                        // so the intro finishes instead.
                        val next = pagerState.currentPage + 1
                        if (next < pagerState.pageCount) {
                            pagerState.animateScrollToPage(
                                next,
                                animationSpec = tween(
                                    durationMillis = 500,
                                    easing = FastOutSlowInEasing
                                )
                            )
                        } else {
                            onDone()
                        }
                    }
                }
                Spacer(modifier = Modifier.weight(1f))
                // The back arrow exists only off the first page. This ensures currentPage - 1
                // below is never negative.
                if (pagerState.currentPage != 0) {
                    ElevatedIcon(
                        resId = R.drawable.arrow_right,
                        size = 80.dp,
                    ) {
                        scope.launch {
                            val next = pagerState.currentPage - 1
                            pagerState.animateScrollToPage(
                                next,
                                animationSpec = tween(
                                    durationMillis = 500,
                                    easing = FastOutSlowInEasing
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out one page: an icon tile, a title, a description and a single row of tags. The caller
 * passes the brush and dot colour so that pages follow the pager's live colour transition.
 */
@Composable
fun IntroItemScreen(
    item: IntroItemUi,
    colorPrimary: Color,
    brush: Brush,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding order matters: the outer 8 dp sits outside the tile, the brush fills the 100
        // dp rounded box, and the inner 20 dp leaves a 60 dp area for the icon.
        Image(
            modifier = Modifier
                .padding(
                    bottom = 8.dp
                )
                .size(100.dp)
                .background(brush, shape = RoundedCornerShape(32.dp))
                .padding(20.dp),
            painter = item.image,
            contentDescription = null,
        )
        Text(
            text = item.title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )
        Text(
            modifier = Modifier.padding(vertical = 16.dp),
            text = item.desc,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
        LazyRow(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tags are shown in reverse order. asReversed is a view of the same size, so
            // comparing index with lastIndex of the original list still marks the final item
            // shown.
            itemsIndexed(item.tags.asReversed()) { index, tag ->
                Text(
                    text = tag,
                    style = MaterialTheme.typography.bodyMedium
                        .copy(
                            brush = brush,
                            fontWeight = FontWeight.Bold
                        )
                )
                // A small circular dot in colorPrimary separates each pair of tags. With four
                // tags, three dots are drawn and none follows the last tag.
                if (index != item.tags.lastIndex)
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(4.dp)
                            .background(colorPrimary, CircleShape)
                    )
            }
        }
    }
}

@Preview
@Composable
fun IntroPreview() {
    // The preview calls IntroScreen directly, so it needs no Hilt view model. It uses dark theme
    // colours, zero insets and a no-op callback.
    GarmetixTheme(themeMode = ThemeMode.DARK) {
        IntroScreen(innerPadding = PaddingValues()) {}
    }
}
