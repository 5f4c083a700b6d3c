/*
 * Opens the post list from home's see-all link, checks that home has left, and then switches the
 * filter from events to discounts. A discount post must then show while the event post's text,
 * which is its title, two spaces and its description, disappears.
 */
package com.garmetix.browse

import androidx.compose.ui.test.performClick
import com.garmetix.AppRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostListTest {
    @get:Rule val app = AppRule()

    @Test fun eventsFromHomeThenFilterToDiscounts() {
        app.loginAs("09120000004")
        app.launch()
        app.waitFor("مشاهده همه").performClick()
        app.waitFor("جستجو در لیست پست ها...")
        app.gone("جستجوی کسب‌وکار، دسته یا محصول")   // home has left
        app.waitFor("کارگاه تغذیه ورزشی", substring = true)
        app.waitFor("رویدادها").performClick()
        app.waitFor("تخفیف\u200cها").performClick()
        app.waitFor("ناهار با ۱۵٪ تخفیف", substring = true)
        app.gone("کارگاه تغذیه ورزشی  با حضور متخصص تغذیه.")
    }
}
