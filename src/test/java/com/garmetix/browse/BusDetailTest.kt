/*
 * Robolectric UI tests of the business detail page, each run through AppRule. A test logs in as a
 * seeded user, opens the page by its bus_detail deep link and drives it by the texts shown on
 * screen. It then checks the screen, the intents and toasts that Robolectric's shadows record, or
 * the StubServer's in-memory store. Writes reach the store asynchronously, so tests that send a
 * review or report poll it with app.until before asserting. Some tests first change the store so
 * that the page loads the altered data.
 */
package com.garmetix.browse

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.garmetix.AppRule
import com.garmetix.panel.click
import com.garmetix.panel.field
import com.garmetix.panel.iconBeside
import com.garmetix.panel.see
import com.garmetix.panel.tap
import com.garmetix.stubs.Comment
import com.garmetix.stubs.GalleryItem
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BusDetailTest {
    @get:Rule val app = AppRule()

    /**
     * loginAs has to run before launch: it stores the token and loads it into authStore, so the
     * first requests of MainActivity are already authenticated.
     */
    private fun openBusiness(id: Int) {
        app.loginAs("09120000004")
        app.launch("garmetix://bus_detail?id=$id&show_comments=false")
    }

    /**
     * The follower count is read from the page rather than hard-coded. It must rise by one after
     * following and come back to the same number after unfollowing, e.g. 12 to 13 to 12.
     */
    @Test fun followAndUnfollowMoveTheFollowerCount() {
        openBusiness(2)
        app.waitFor("کافه دنج")
        // The regex takes the digits just before the follower word in that node's text and parses
        // them as the starting count.
        val before = Regex("(\\d+) دنبال\u200cکننده").find(app.waitFor("دنبال\u200cکننده", substring = true).fetchText())!!.groupValues[1].toInt()
        app.waitFor("دنبال کردن").performClick()
        app.waitFor("دنبال می\u200cکنید")
        app.waitFor("${before + 1} دنبال\u200cکننده")
        app.waitFor("دنبال می\u200cکنید").performClick()
        app.waitFor("دنبال کردن")
        app.waitFor("$before دنبال\u200cکننده")
    }

    @Test fun phoneListOpensTheDialer() {
        openBusiness(1)
        app.waitFor("تماس").performClick()
        app.waitFor("02188000001").performClick()
        // nextStartedActivity returns and removes the intent recorded by the first tap, so the
        // dial action and the tel: URI can be checked.
        val started = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        assertEquals("tel:02188000001", started.dataString)
        shadowOf(app.app).checkActivities(true) // a device with no dialer
        app.waitFor("02188000001").performClick()
        assertEquals("اپلیکیشنی برای برقراری تماس یافت نشد.", ShadowToast.getTextOfLatestToast())
    }

    @Test fun aWebsiteWithoutSchemeOpensOverHttpsAndNoBrowserIsToldInAToast() {
        synchronized(app.store) { app.store.business(1)!!.socials.first { it.typeId == 4 }.value = "ava.example" }
        openBusiness(1)
        app.waitFor("وب\u200cسایت").performClick()
        assertEquals("https://ava.example", shadowOf(app.app).nextStartedActivity.dataString)
        // With checkActivities(true), Robolectric throws for an intent that no activity resolves,
        // so the second tap takes the app's no-browser path.
        shadowOf(app.app).checkActivities(true)
        app.waitFor("وب\u200cسایت").performClick()
        assertEquals("اپلیکیشنی برای باز کردن لینک یافت نشد.", ShadowToast.getTextOfLatestToast())
        ShadowToast.reset()
        app.waitFor("اینستاگرام").performClick()       // neither the app nor a browser for its web page
        assertEquals("اپلیکیشنی برای باز کردن لینک یافت نشد.", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The first node that both carries the send text and is clickable, which skips the same text
     * when it appears without a click action.
     */
    private fun sendButton() = app.compose.onAllNodes(hasText("ارسال نظر") and hasClickAction())[0]

    /** In the review dialog: the stars stand from five down to one. */
    private fun star(stars: Int) {
        // Index 5 - stars maps a star count to the icon's position, e.g. four stars gives index 1
        // and five stars gives index 0.
        app.iconBeside("امتیاز شما چند ستاره است؟", 5 - stars).click()
        app.advance()
    }

    private fun write(text: String) {
        app.field(0).performTextInput(text)
        app.advance()
    }

    /**
     * Runs on a 400 by 1500 dp screen.
     */
    @Config(qualifiers = "w400dp-h1500dp")
    @Test fun writeAReviewOfTheBusiness() {
        // Ids of comments that exist before the test, so the assertion below counts only comments
        // this test created.
        val seeded = app.store.comments.map { it.id }.toSet()
        app.loginAs("09120000004")
        app.launch("garmetix://bus_detail?id=1&show_comments=true")
        app.tap("نظر خودتو بگو ...")
        app.see("نظر شما درباره این کسب\u200cوکار")
        write("کوتاه")
        sendButton().click()                         // under ten letters: not sent
        write(" بود ولی تمیز")
        sendButton().click()                         // no star yet: not sent
        star(4)
        sendButton().click()
        // The stored content is the two typed pieces joined together, which shows the field keeps
        // its text after each rejected send.
        app.until("the review stored") { app.store.comments.any { it.userId == "u4" && it.targetId == 1L && it.content == "کوتاه بود ولی تمیز" } }
        // Exactly one new comment with four stars is stored, so neither of the two rejected taps
        // sent anything.
        assertEquals(listOf(4), app.store.comments.filter { it.userId == "u4" && it.targetType == 1 && it.targetId == 1L && it.id !in seeded }.map { it.stars })
        app.gone("نظر شما درباره این کسب\u200cوکار")
        app.see("کوتاه بود ولی تمیز")
    }

    @Test fun reportTheBusinessThroughTheReasonTree() {
        openBusiness(1)
        app.see("سالن زیبایی آوا")
        app.compose.onAllNodes(hasClickAction(), useUnmergedTree = true)[1].click()   // top bar: share, report, back
        app.see("گزارش کسب\u200cوکار")
        app.tap("محتوای نامناسب")                    // not a reason itself: opens its sub-reasons
        app.see("غیراخلاقی")
        app.tap("ارسال گزارش")                       // no reason chosen yet: not sent
        app.tap("غیراخلاقی")
        app.tap("ارسال گزارش")
        app.until("the report stored") { app.store.reports.isNotEmpty() }
        // The whole report list must equal one map. targetId is expected as a string, while reason
        // and targetType are numbers.
        assertEquals(listOf(mapOf("reason" to 4, "targetType" to 1, "targetId" to "1", "userId" to "u4")), app.store.reports)
        app.see("گزارش شما ثبت شد")
    }

    @Config(qualifiers = "w400dp-h1500dp")
    @Test fun partnerDialogShowsPortfolioAndReviewsAndTakesOne() {
        // Before launch, business 5 gets a gallery item and a comment is seeded, so the partner
        // dialog has a portfolio and a review to show.
        app.store.business(5)!!.gallery.add(GalleryItem(28, 0))
        app.store.comments += Comment(98_002, 1, 5, "u2", null, "رنگ موی عالی کار کرد", 5, createdAt = Instant.now().toString())
        openBusiness(1)
        app.tap("سارا کریمی - آرایشگر")
        app.see("نمونه کارها")
        // The partner's name appears on two nodes once the dialog has loaded, next to its entry on
        // the page.
        app.until("the partner loaded") { app.compose.onAllNodes(hasText("سارا کریمی - آرایشگر"), useUnmergedTree = true).fetchSemanticsNodes().size == 2 }
        assertFalse(app.shows("نمونه\u200cکاری یافت نشد"))   // the portfolio holds the partner's gallery
        app.tap("نظرات", index = 1)                  // the dialog's tab (the page's own is the first)
        app.see("رنگ موی عالی کار کرد")
        app.tap("نظر خودتو بگو ...")
        star(5)
        write("دست\u200cهای هنرمندی دارد")
        sendButton().click()
        // Polls for a five-star comment by u4 with targetId 5, i.e. the review went to the
        // partner, not to business 1.
        app.until("the partner review stored") { app.store.comments.any { it.userId == "u4" && it.targetId == 5L && it.stars == 5 } }
        app.gone("امتیاز شما چند ستاره است؟")
        app.see("دست\u200cهای هنرمندی دارد")
    }
}
