/*
 * Walks a signed-in user through the profile screens under Robolectric, driving the Compose UI
 * through AppRule and checking the results against app.store. Most tests open the profile, tap one
 * of its rows, then wait for text or use until to poll the store for a write the tap sends. Some
 * tests change the store before or while a screen shows, so that it has new data to display or
 * refresh.
 */
package com.garmetix.user

import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.garmetix.AppRule
import com.garmetix.stubs.InboxAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1500dp") // a tall screen: every row shows without scrolling (scroll animations wait on the paused clock)
@RunWith(RobolectricTestRunner::class)
class UserAreaTest {
    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own AppRule.
     */
    @get:Rule val app = AppRule()

    private fun open(row: String) {
        app.openProfile()
        app.waitFor(row).also { it }.performClick()
    }

    private fun until(what: String, ok: () -> Boolean) = app.until(what, ok = ok)

    @Test
    fun inboxShowsMessagesAndActsOnThem() {
        // Seeds a message with one action whose id, 1, is the value the poll below expects in
        // actioned.
        app.store.notify("u4", 1, "دعوت به رویداد", "آیا شرکت می\u200cکنید؟", actions = listOf(InboxAction(1, "می\u200cآیم", "PRIMARY")))
        open("پیام\u200cها")
        app.waitFor("خوش آمدید")
        app.waitFor("می\u200cآیم").performClick()
        until("the action never reached the stand-in") { app.store.inbox.first { it.title == "دعوت به رویداد" }.actioned == 1 }
        // Gql.userInboxes returns no actions for a message whose actioned is set, so its button
        // should disappear.
        until("the acted message still shows its action") { !app.shows("می\u200cآیم") }
    }

    @Test
    fun inboxActionThreeOpensThePost() {
        open("پیام\u200cها")
        app.waitFor("مشاهده").performClick()
        app.waitFor(app.store.posts.first { it.id == 802L }.title, substring = true)
        assertEquals(null, app.store.inbox.first { it.id == 1203L }.actioned) // opening the post is not an inbox action
    }

    @Test
    fun inboxOpensFromANotificationLink() {
        // Uses a login and a deep link instead of open, because the link itself has to bring up
        // the inbox.
        app.loginAs("09120000004")
        app.promosSeen()
        app.launch("garmetix://inbox")
        app.waitFor("خوش آمدید")
    }

    @Test
    fun myReservationsByTab() {
        // Type 5 is INBOX_TYPES[4] in Gql, a rejected appointment, so this text belongs under the
        // rejected tab.
        app.store.notify("u4", 5, "نوبت رد شد", "نوبت شما در کافه دنج رد شد")
        open("نوبت\u200cهای من")
        app.waitFor("نوبت «جلسه تمرین شخصی» در باشگاه نیرو تایید شد")
        app.waitFor("نوبت شما در کافه دنج رد شد")
        app.waitFor("رد شده").performClick()
        // The two assertions below read the screen directly, so the clock is moved first to let
        // the tab switch settle.
        app.advance(500)
        assertTrue(app.shows("نوبت شما در کافه دنج رد شد"))
        assertFalse(app.shows("نوبت «جلسه تمرین شخصی» در باشگاه نیرو تایید شد"))
        app.waitFor("لغو شده").performClick()
        app.waitFor("نوبتی یافت نشد")
    }

    @Test
    fun followingsListOpensAndUnfollows() {
        open("دنبال\u200cشده\u200cها")
        app.waitFor("باشگاه نیرو")
        app.waitFor("سالن زیبایی آوا")
        // Taps the first removal button; of the two businesses shown, one follow should remain.
        app.compose.onAllNodes(androidx.compose.ui.test.hasText("حذف"), useUnmergedTree = true)[0].performClick()
        until("the unfollow never reached the stand-in") { app.store.users.first { it.id == "u4" }.follows.size == 1 }
        app.waitFor("مشاهده").performClick()
        val left = app.store.users.first { it.id == "u4" }.follows.single().targetId
        app.waitFor(app.store.businesses.first { it.id == left }.name, substring = true)
    }

    @Test
    fun followingsPullToRefreshShowsAFollowMadeElsewhere() {
        open("دنبال‌شده‌ها")
        app.waitFor("باشگاه نیرو")
        // Changes the store behind the screen, so the business can appear only if the list
        // reloads.
        app.store.users.first { it.id == "u4" }.follows += com.garmetix.stubs.Mark(2, app.store.stamp())
        // A slow downward swipe from near the top of the first scrollable node is the
        // pull-to-refresh gesture.
        app.compose.onAllNodes(androidx.compose.ui.test.hasScrollAction())[0]
            .performTouchInput { swipeDown(startY = top + 10f, endY = bottom, durationMillis = 600) }
        app.waitFor("کافه دنج", substring = true)
    }

    @Test
    fun bookmarksShowTheBookmarkedPosts() {
        open("نشان\u200cشده\u200cها")
        app.waitFor(app.store.posts.first { it.id == 803L }.title, substring = true)
        app.waitFor(app.store.posts.first { it.id == 802L }.title, substring = true)
        assertFalse(app.shows(app.store.posts.first { it.id == 801L }.title, substring = true))
    }

    @Test
    fun favouriteCategoriesToggleAndSave() {
        open("علاقه\u200cمندی\u200cها")
        val cats = app.store.categories
        app.waitFor(cats.first { it.id == 2L }.title).performClick()
        app.waitFor(cats.first { it.id == 1L }.title).performClick()
        app.waitFor("ذخیره").performClick()
        // Tapping 2 and 1 toggles each, so the expected {2, 3} implies u4 started with {1, 3}:
        // remove 1, add 2.
        until("the choice never reached the stand-in") { app.store.users.first { it.id == "u4" }.favCategoryIds.toSet() == setOf(2L, 3L) }
        app.waitFor("پروفایل من") // saved: the screen closes
    }
}
