/*
 * Robolectric tests of a business's content in the panel: filtering and search, publishing a post,
 * a discount and a free event, editing, deleting after a confirm, an inactive business, and an
 * event's registered users. openContent opens the panel for a given owner and business and waits
 * until the content list has replaced the home. The helpers find controls by position: the last
 * Role.Button is the add button, the second Role.Button opens the filter menu, the last n text
 * fields belong to the open dialog, and clickables with empty text are the date boxes. Saved
 * results are read from app.store.posts.
 */
package com.garmetix.panel

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.garmetix.AppRule
import com.garmetix.user.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The panel's content list; posts, discounts and events published, edited and deleted; an event's registered users. */
@Config(qualifiers = "w400dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class PanelPostsTest {
    @get:Rule val app = AppRule()

    private val post = "مدل\u200cهای جدید رنگ مو"      // 801, business 1's post
    private val discount = "۲۰٪ تخفیف کوتاهی مو"        // 802, business 1's discount

    private fun openContent(phone: String = "09120000001", id: Int = 1, first: String = post) {
        app.openPanel(phone, id)
        app.look(app.store.businesses.first { it.id == id.toLong() }.name) // loaded: the buttons carry the business's id
        app.tap("محتواها")
        app.look("جستجو در محتواهای شما")
        app.until("the panel home never slid away") { !app.shows("آمار ۷ روز گذشته") } // its buttons would come first
        // Seeing [first] means the list has loaded.
        app.look(first, substring = true)
    }

    /**
     * Matches every node with the Button role in the unmerged tree; the helpers pick among them by
     * index.
     */
    private fun buttons() = app.compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button), useUnmergedTree = true)

    /** Opens the add button's menu and picks [what]. */
    private fun addNew(what: String) {
        // The last button on screen is the add button.
        buttons().let { it[it.fetchSemanticsNodes().size - 1] }.click()
        app.tap(what)
        // Half a second lets the chosen dialog open.
        app.advance(500)
    }

    /** The text fields of the open dialog, last [n] on screen. */
    private fun dialogField(i: Int, n: Int) = app.field(app.compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes().size - n + i)

    /** Sets start then end through the two empty date boxes (end box first on screen): the picker's proposed times, confirmed. */
    private fun pickStartAndEnd() {
        // This is a lambda, so the boxes are fetched again after each pick; a box that has been
        // filled no longer matches the empty text.
        val boxes = { app.compose.onAllNodes(hasClickAction() and hasText("") and !hasSetTextAction()) }
        // Index 1 is the start box; once it is confirmed it drops out of the list, leaving the end
        // box at index 0.
        boxes()[1].click()
        app.tap("تایید")
        app.advance(300)
        boxes()[0].click()
        app.tap("تایید")
        app.advance(300)
    }

    /** Shows only the content of one type through the filter menu. */
    private fun filter(type: String) {
        // While the type is not yet shown, this clicks the second button when there is more than
        // one, advances and returns false, so until keeps retrying.
        app.until("the filter menu never opened") { app.shows(type) || run { if (buttons().fetchSemanticsNodes().size > 1) buttons()[1].click(); app.advance(); false } }
        app.tap(type)
        app.advance(300)
    }

    @Test fun contentListFiltersByTypeAndSearches() {
        openContent()
        app.look(discount, substring = true)
        filter("تخفیف‌ها")
        // The filter applies asynchronously, so this waits for the post to disappear.
        app.until("the plain post stayed under the discount filter") { !app.shows(post, substring = true) }
        app.look(discount, substring = true)
        filter("همه")
        app.look(post, substring = true)
        // Field 0 is the search box.
        app.field(0).performTextInput("رنگ")
        app.until("the discount stayed in the search") { !app.shows(discount, substring = true) }
        app.look(post, substring = true)
    }

    @Test fun publishesAPostWithAPhoto() {
        openContent()
        addNew("پست جدید")
        app.look("انتشار پست جدید")
        // The post dialog's last two fields are the title and the description, in the order the
        // assertions read them.
        dialogField(0, 2).performTextInput("نمونه کار تازه")
        dialogField(1, 2).performTextInput("رنگ و لایت")
        app.tap("آپلود فایل")
        app.pick(pickable("work.png"))
        app.until("the photo never reached the upload session") { app.store.sessions.values.any { it.isNotEmpty() } }
        // An extra frame lets the dialog take in the upload before publishing.
        app.advance()
        app.tap("انتشار پست")
        app.until("the post never reached the stand-in") { app.store.posts.any { it.title == "نمونه کار تازه" } }
        val p = app.store.posts.single { it.title == "نمونه کار تازه" }
        // The post is saved under business 1 with the single uploaded media.
        assertEquals(1L, p.businessId)
        assertEquals("رنگ و لایت", p.description)
        assertEquals(1, p.mediaIds.size)
    }

    @Test fun editsAPost() {
        openContent()
        filter("پست‌ها")
        app.until("the discount stayed under the posts filter") { !app.shows(discount, substring = true) }
        app.tap("ویرایش")
        app.look("ویرایش پست")
        // performTextReplacement replaces the old title rather than appending to it.
        dialogField(0, 2).performTextReplacement("رنگ‌های پاییزی")
        app.advance()
        app.tap("ذخیره و انتشار")
        // Post 801 is the one being edited.
        app.until("the edit never reached the stand-in") { app.store.posts.first { it.id == 801L }.title == "رنگ‌های پاییزی" }
    }

    @Test fun publishesADiscount() {
        openContent()
        addNew("تخفیف جدید")
        // The four dialog fields are title, description, code and percent, as the assertions below
        // read them.
        dialogField(0, 4).performTextInput("تخفیف پاییزه")
        dialogField(1, 4).performTextInput("برای مشتریان ثابت")
        dialogField(2, 4).performTextInput("FALL30")
        dialogField(3, 4).performTextInput("30")
        pickStartAndEnd()
        app.advance()
        app.tap("انتشار تخفیف")
        app.until("the discount never reached the stand-in") { app.store.posts.any { it.title == "تخفیف پاییزه" } }
        val d = app.store.posts.single { it.title == "تخفیف پاییزه" }
        // The discount is stored with typeId 1, its code and percent, and a start date before its
        // expire date.
        assertEquals(1, d.typeId)
        assertEquals(30, d.discount!!.percent)
        assertEquals("FALL30", d.discount!!.code)
        assertTrue(d.discount!!.start < d.discount!!.expire)
    }

    @Test fun publishesAFreeEventWithACapacity() {
        openContent()
        addNew("رویداد جدید")
        app.look("ایجاد رویداد جدید")
        // The three event fields are title, description and capacity.
        dialogField(0, 3).performTextInput("کارگاه بافت مو")
        dialogField(1, 3).performTextInput("با ثبت‌نام قبلی")
        dialogField(2, 3).performTextInput("12")
        app.tap("آپلود فایل")
        app.pickAndCrop(pickable("event.png"))
        app.until("the photo never reached the upload session") { app.store.sessions.values.any { it.isNotEmpty() } }
        pickStartAndEnd()
        app.advance()
        app.tap("انتشار رویداد")
        app.until("the event never reached the stand-in") { app.store.posts.any { it.title == "کارگاه بافت مو" } }
        val p = app.store.posts.single { it.title == "کارگاه بافت مو" }
        assertEquals(1, p.mediaIds.size)
        val e = p.event!!
        assertEquals(12, e.capacity)
        // isPaid is false for this free event.
        assertFalse(e.isPaid)
    }

    @Test fun deletesAPostOnlyAfterTheConfirm() {
        openContent()
        filter("تخفیف‌ها")
        app.until("the post stayed under the discount filter") { !app.shows(post, substring = true) }
        // The card's delete button only opens a prompt.
        app.tap("حذف")
        app.look("آیا از حذف این پست اطمینان دارید؟")
        // Nothing is deleted before the confirm.
        assertTrue(app.store.posts.any { it.id == 802L })
        app.tap("حذف") // the prompt's confirm, in place of the card's actions
        app.until("the discount was never deleted") { app.store.posts.none { it.id == 802L } }
        // Post 801 is left untouched.
        assertTrue(app.store.posts.any { it.id == 801L })
    }

    @Test fun anInactiveBusinessCanNeitherPublishNorEdit() {
        // The status is changed before the panel opens, so the screen loads the changed status.
        app.store.businesses.first { it.id == 1L }.statusId = 5
        openContent()
        // No edit action is offered.
        assertFalse(app.shows("ویرایش"))
        // The add button shows a not-yet-active notice instead of its menu.
        buttons().let { it[it.fetchSemanticsNodes().size - 1] }.click()
        app.look("کسب‌وکار شما هنوز فعال نیست")
        assertFalse(app.shows("پست جدید"))
    }

    @Test fun eventShowsItsRegisteredUsersAndDialsOne() {
        // Opens business 2 as its owner and waits for the event's title.
        openContent("09120000002", 2, "شب موسیقی")
        app.tap("ثبت\u200cنام کنندگان (1)")
        app.look("ثبت‌نام کنندگان در رویداد: «شب موسیقی»")
        app.look("رضا محمدی")
        // Tapping the registered user's number must start a dial intent with a tel: uri for that
        // number.
        app.tap("09120000004")
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:09120000004", dial.data.toString())
    }
}
