/*
 * Holds two ready-made composable lambdas for the business panel's main screen: a white back icon
 * and a preview that renders BusPanelMainScreen with one fixed UiState. The preview first builds
 * the chart series, the date labels and the activity entries. It then nests them in a
 * BusOverviewUi detail, so the screen gets a state that is not loading, has no error and already
 * has content. Changing a field of BusOverviewUi or UiState means updating this preview as well,
 * or it stops compiling.
 */
package com.garmetix.ui.business.panel.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.garmetix.R

/**
 * Each lambda is a val of a single object, so it is created once, and every reference to backIcon
 * or the preview reuses that same instance.
 */
object ComposableSingletonsBusPanelMainEntryKt {
  /**
   * contentDescription is null, so accessibility services treat the icon as decorative. The White
   * tint is applied over the colours of the back drawable.
   */
  internal val backIcon: @Composable () -> Unit = { Icon(painter = painterResource(R.drawable.back), contentDescription = null, tint = Color.White) }

  /**
   * Preview with fixed sample data. All three series hold seven values, matching the seven
   * dayLabels, and sit at different magnitudes (red 2600–3300, blue 850–1200, magenta 280–410), so
   * the chart shows lines far apart. Every callback is a no-op, so taps in the preview navigate
   * nowhere.
   */
  internal val busPanelMainPreview: @Composable () -> Unit = {
      val dayLabels = listOf("۰۹/۱۹", "۰۹/۲۰", "۰۹/۲۱", "۰۹/۲۲", "۰۹/۲۳", "دیروز", "امروز")

      val redValues = listOf(2700, 2900, 2600, 3100, 2800, 3300, 3000)

      val staticsItems =
          listOf(
              BusStaticsItemUi(title = "عنوان ۱",
                               weekStatics = redValues,
                               lineColor = Color.Red),
              BusStaticsItemUi(title = "عنوان ۲",
                               weekStatics =
                                   listOf(900,
                                          1000,
                                          850,
                                          1100,
                                          950,
                                          1200,
                                          1050),
                               lineColor = Color.Blue),
              BusStaticsItemUi(title = "عنوان ۳",
                               weekStatics =
                                   listOf(300,
                                          340,
                                          280,
                                          380,
                                          320,
                                          410,
                                          360),
                               lineColor = Color.Magenta))

      val activities =
          listOf(
              BusActivityItemUi(title = "۱ تخفیف فعال",
                                desc = "مجموع استفاده: ۲۵"),
              BusActivityItemUi(title = "۱ پست فعال",
                                desc = "آخرین پست: ا روز پیش"))

      // Ui State
      val ui: UiState = UiState(
          isLoading = false,
          error = null,
          detail = BusOverviewUi(
              title = "آرایشگاه زنانه صدف",
              desc =
                  "وب سایت ارائه متن لورم ایپسوم است.",
              catTitle = "آرایشگاه",
              rate = 4.89,
              commentCount = 544,
              statics = staticsItems,
              dates = dayLabels,
              activities = activities,
              isActive = true,
          ))

      BusPanelMainScreen(uiState = ui,
                         contentPadding = PaddingValues(),
                         onBackPressed = {
                         },
                         onSelect = {})
    }
}
