/*
 * Checks the all-businesses list. It opens the list from home and waits for home's search hint to
 * disappear. It then picks a sub-category, after which one business's description must disappear
 * while another's stays.
 */
package com.garmetix.browse

import androidx.compose.ui.test.performClick
import com.garmetix.AppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BusListTest {
    @get:Rule val app = AppRule()

    @Test fun allBusinessesNarrowedBySubCategory() {
        app.loginAs("09120000004")
        app.launch()
        app.waitFor("همه کسب‌وکارها").performClick()
        app.gone("جستجوی کسب‌وکار، دسته یا محصول")   // home has left
        app.waitFor("باشگاه بدنسازی با مربیان مجرب.")
        app.waitFor("ورزش و سلامت").performClick()
        app.gone("قهوه تازه و فضای آرام برای کار و گفتگو.")
        app.waitFor("باشگاه بدنسازی با مربیان مجرب.")
    }
}
