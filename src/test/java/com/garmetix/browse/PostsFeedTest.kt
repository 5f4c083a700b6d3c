/*
 * Tests of single posts and the post list: likes, follows, bookmarks, shares, reports, event
 * registration, discount codes, impressions and guests. openPost launches a post's deep link and
 * waits for its title. action finds the action row as the last five clickable siblings of the node
 * whose text is title, two spaces and description, so its indices hold only while those five come
 * last. Each test acts through the UI and then polls app.store until the write shows, since the
 * screen updates first. The last test calls adjustedLikeCount directly.
 */
package com.garmetix.browse

import android.content.ComponentCallbacks2
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.doubleClick
import com.garmetix.AppRule
import com.garmetix.user.promosSeen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1500dp") // a tall screen: a whole post shows without scrolling
@RunWith(RobolectricTestRunner::class)
class PostsFeedTest {
    @get:Rule val app = AppRule()

    /**
     * first throws NoSuchElementException when no post has [id], failing the test.
     */
    private fun post(id: Long) = app.store.posts.first { it.id == id }
    private fun u4() = app.store.users.first { it.id == "u4" }

    /** A post opened as a notification's link opens it (the post's share link is the same). */
    private fun openPost(id: Long) = app.run {
        loginAs("09120000004")
        launch("garmetix://posts?id=$id").also { waitFor(post(id).title, substring = true) }
    }

    /** The post's action row, start to end: report 0, bookmark 1, share 2, comments 3, like 4 (the last five taps beside its text). */
    private fun action(id: Long, i: Int) =
        app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(post(id).title + "  " + post(id).description)), useUnmergedTree = true)
            .let { all -> all[all.fetchSemanticsNodes().size - 5 + i] }

    @Test fun likeByButtonAndUnlike() {
        openPost(808)
        // Index 4 is the like button. The count label "1" appears only after the store records the
        // like.
        action(808, 4).performClick()
        app.until("the like stored") { "u4" in post(808).likes }
        app.waitFor("1")
        action(808, 4).performClick()
        app.until("the unlike stored") { "u4" !in post(808).likes }
    }

    @Test fun likeByDoubleTapOnTheCover() {
        openPost(804)
        val head = app.waitFor(app.store.businesses.first { it.id == 3L }.name).fetchSemanticsNode().boundsInRoot.bottom
        val list = app.compose.onNode(hasScrollAction(), useUnmergedTree = true)
        val listTop = list.fetchSemanticsNode().boundsInRoot.top
        // performTouchInput offsets are relative to the list node, so listTop is subtracted. For
        // example, a header bottom of 300 and a list top of 100 put the double tap at y = 320,
        // below the header.
        list.performTouchInput { doubleClick(Offset(centerX, head - listTop + 120f)) }
        app.until("the double tap's like stored") { "u4" in post(804).likes }
    }

    @Test fun followThePostsBusiness() {
        openPost(808) // business 5, not followed
        app.waitFor("دنبال کردن").performClick()
        app.until("the follow stored") { u4().follows.any { it.targetId == 5L } }
        app.waitFor("دنبال می\u200cکنید")
        // The follow is stored against business 5, the post's business, and never against post
        // 808.
        assertTrue(u4().follows.none { it.targetId == 808L })
    }

    @Test fun bookmarkAndShare() {
        openPost(808)
        action(808, 1).performClick()
        app.until("the bookmark stored") { u4().bookmarks.any { it.targetId == 808L } }
        action(808, 2).performClick()
        app.advance()
        // nextStartedActivity hands over the next recorded started intent, which here is the
        // chooser.
        val chooser = shadowOf(app.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the post's own deep link.
        assertEquals("garmetix://posts?id=808", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun discountCodeAndEventRegistrationFromThePostList() {
        app.loginAs("09120000004")
        app.launch()
        app.waitFor("مشاهده همه").performClick()
        app.waitFor("کارگاه تغذیه ورزشی", substring = true)
        app.waitFor("ثبت\u200cنام").performClick()
        // The first registration button in the list belongs to post 806.
        app.until("the registration stored") { post(806).registrations.any { it.userId == "u4" } }
        app.waitFor("ثبت\u200cنام کردید")
        app.waitFor("رویدادها").performClick()
        app.waitFor("تخفیف\u200cها").performClick()
        app.waitFor("ناهار با ۱۵٪ تخفیف", substring = true)
        app.compose.onAllNodes(hasText("دریافت کد"), useUnmergedTree = true)[0].performClick()
        // Either discount post may own the first code button, so a request on 805 or on 802
        // passes.
        app.until("the discount code asked for") { post(805).discountUsers.contains("u4") || post(802).discountUsers.contains("u4") }
        app.waitFor("کد تخفیف برای شما در بخش پیام\u200cها ارسال شد.")
    }

    @Test fun aRefusedEventRegistrationIsTakenBack() {
        app.loginAs("09120000004")
        app.launch()
        app.waitFor("مشاهده همه").performClick()
        app.waitFor("کارگاه تغذیه ورزشی", substring = true)
        val register = app.waitFor("ثبت\u200cنام")
        // Sets capacity to the current registration count, so the event is already full when u4's
        // request arrives and the request is refused.
        post(806).event!!.capacity = post(806).registrations.size // filled meanwhile: the stand-in refuses
        synchronized(app.store) { // the stand-in answers only once the registration shows as done
            register.performClick()
            app.waitFor("ثبت\u200cنام کردید")
        }
        // Once the lock is released the refusal lands, and the label shown for a done registration
        // must go.
        app.until("the refused registration taken back") { !app.shows("ثبت\u200cنام کردید") }
        assertTrue(post(806).registrations.none { it.userId == "u4" })
    }

    @Test fun reportThePostThroughTheReasonTree() {
        // Reason 9 is not selectable and holds child 10, so sending needs the child to be chosen.
        app.store.reportReasons += com.garmetix.stubs.ReportReason(id = 9, targetType = 2, name = "fake", title = "جعلی", isSelectable = false,
            children = mutableListOf(com.garmetix.stubs.ReportReason(id = 10, targetType = 2, name = "copy", title = "کپی از دیگران")))
        openPost(808)
        action(808, 0).performClick()
        app.waitFor("گزارش پست")
        app.waitFor("ارسال گزارش").performClick() // no reason yet: nothing goes
        app.advance(500)
        assertTrue(app.store.reports.isEmpty())
        app.waitFor("جعلی").performClick()
        app.waitFor("کپی از دیگران").performClick()
        app.waitFor("ارسال گزارش").performClick()
        app.until("the report stored") { app.store.reports.any { it["targetId"] == "808" } }
        val report = app.store.reports.single()
        // The report carries the chosen child's id 10 and target type 2.
        assertEquals(10, report["reason"]); assertEquals(2, report["targetType"])
        app.waitFor("گزارش شما ثبت شد")
    }

    @Test fun commentsOpenInTheSheet() {
        openPost(801)
        action(801, 3).performClick()
        app.waitFor("رنگ دوم خیلی قشنگه.")
    }

    @Test fun theBusinessOpensFromThePostHeader() {
        openPost(808)
        app.waitFor(app.store.businesses.first { it.id == 5L }.name).performClick()
        app.waitFor("آرایشگر و رنگ\u200cکار مو.", substring = true)
    }

    @Test fun anImpressionIsSentWhenTheAppGoesToTheBackground() {
        openPost(808)
        // Moves the clock 3 s forward so the post's time on screen is counted.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(3)) // the user reads the post
        app.waitFor(app.store.businesses.first { it.id == 5L }.name).performClick() // leaving it: its stretch on screen ends
        app.waitFor("آرایشگر و رنگ\u200cکار مو.", substring = true)
        app.advance(1000)
        app.app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) // the app goes to the background: the buffer is sent
        app.until("the impression sent") { app.store.events.any { it.map["targetId"]?.toDoubleOrNull() == 808.0 && it.map["rank"] != null } }
    }

    @Test fun aHomeRowCardOpensItsPost() {
        app.loginAs("09120000004")
        app.promosSeen()
        app.launch()
        app.waitFor("کارگاه تغذیه ورزشی").performClick() // the events row's card
        app.until("the post opened") { app.shows(post(806).title + "  " + post(806).description) }
    }

    @Test fun aGuestsLikeAsksForLoginAndSendsNothing() {
        // No loginAs here, so the app runs as a guest.
        app.introRead()
        app.promosSeen()
        app.launch()
        app.waitFor(post(808).title, substring = true) // home's own feed
        action(808, 4).performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick) // low on the screen
        app.waitFor("لطفا ابتدا وارد حساب کاربری خود شوید")
        app.advance(500)
        // Posts 801 and 807 are left out of the check, and every other post must still have no
        // likes.
        assertTrue(app.store.posts.all { it.likes.isEmpty() || it.id in setOf(801L, 807L) })
    }

    @Test fun likeCountFollowsOnlyTheChangeMadeHere() {
        // The count moves only when the like state changed here. From 2: liking gives 3, unliking
        // gives 1, and an unchanged state stays at 2.
        assertEquals(3, com.garmetix.ui.components.adjustedLikeCount(2, originallyLiked = false, isLiked = true))
        assertEquals(1, com.garmetix.ui.components.adjustedLikeCount(2, originallyLiked = true, isLiked = false))
        assertEquals(2, com.garmetix.ui.components.adjustedLikeCount(2, originallyLiked = true, isLiked = true))
        assertEquals(2, com.garmetix.ui.components.adjustedLikeCount(2, originallyLiked = false, isLiked = false))
    }
}
