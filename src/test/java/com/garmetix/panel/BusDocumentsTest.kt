/*
 * Robolectric UI tests drive business 1's panel screens for documents and the gallery, then check
 * the results in app.store. Each test opens the panel, waits for the business name and taps a
 * screen button. Files are offered through pickable and chosen with pick or pickAndCrop, and the
 * store is polled with until because uploads and saves finish asynchronously. The gallery helpers
 * find grid cells by geometry: a cell is the disabled clickable image whose bounds contain a
 * label's centre, and its remove button and drag handle lie inside those bounds. The gallery's
 * top-bar action button first enters edit mode and then saves.
 */
package com.garmetix.panel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The business's documents, and its gallery saved through an upload session. */
@Config(qualifiers = "w400dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class BusDocumentsTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own AppRule and store.
     */
    @get:Rule val app = AppRule()

    /**
     * This is a getter, not a stored value, so each read searches the store again and the until
     * checks see changes made during the test; first throws if no business has id 1.
     */
    private val bus get() = app.store.businesses.first { it.id == 1L }

    /**
     * Waiting for the business name before tapping means the home has loaded with the business's
     * buttons.
     */
    private fun open(button: String) {
        app.openPanel()
        app.look(bus.name)
        app.tap(button)
    }

    @Test fun documentsListWithStatusUploadAndDelete() {
        open("مدارک")
        app.look("جواز کسب")
        app.look("تایید شده") // the licence the stand-in holds as accepted
        app.look("کارت ملی")
        app.tap("انتخاب فایل")
        app.pick(pickable("id-card.pdf"))
        // The uploaded PDF lands in the store as a document with requirementId 102.
        app.until("the document never reached the stand-in") { bus.documents.any { it.requirementId == 102L } }
        app.tap("پاک کردن مدرک", index = 0) // the licence, listed first
        // Document 161 is the licence held at the start, and deleting it must leave the new upload
        // in place.
        app.until("the licence was never deleted") { bus.documents.none { it.id == 161L } }
        // The final list holds exactly one document, the fresh upload.
        assertEquals(listOf(102L), bus.documents.map { it.requirementId })
    }

    @Test fun galleryAddsAPhotoThroughAnUploadSessionAndSaves() {
        open("گالری")
        val title = "تصاویر کسب‌وکار"
        // loaded: the action button (edit, then save) stands before the close button
        app.until("the gallery never loaded") { app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(title)), true).fetchSemanticsNodes().size == 2 }
        // Index 0 is the action button, and this first click switches the gallery into edit mode.
        app.iconBeside(title, 0).click()
        app.tap("آپلود عکس یا ویدئو")
        // pickAndCrop answers the picker and then the cropper with the same uri.
        app.pickAndCrop(pickable("front.png"))
        // A non-empty session in the store shows the photo was uploaded before the save.
        app.until("the photo never reached the upload session") { app.store.sessions.values.any { it.isNotEmpty() } }
        // The same button, now in edit mode, saves.
        app.iconBeside(title, 0).click()
        // The expected size of 3 is the two seeded items plus the new photo.
        app.until("the gallery was never saved") { bus.gallery.size == 3 }
        // Seeded media 11 and 12 keep their places ahead of the new item.
        assertEquals(listOf(11L, 12L), bus.gallery.take(2).map { it.mediaId })
        // The third item's media record carries the picked file's name, so the session upload
        // became gallery media.
        assertTrue(app.store.media.any { it.id == bus.gallery[2].mediaId && it.fileName == "front.png" })
    }

    private val title = "تصاویر کسب‌وکار"
    private val cover = "کاور اصلی"

    /** Opens the gallery from the panel home and starts editing it (the edit button before the title; then it saves). */
    private fun editGallery() {
        open("گالری")
        // Two clickable siblings of the title, the action and close buttons, mean the top bar has
        // loaded.
        app.until("the gallery never loaded") { app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(title)), true).fetchSemanticsNodes().size == 2 }
        app.iconBeside(title, 0).click()
        // The upload button shows only in edit mode, which confirms the click took effect.
        app.look("آپلود عکس یا ویدئو")
    }

    /**
     * The click saves only when the gallery is already in edit mode.
     */
    private fun save() = app.iconBeside(title, 0).click()

    /** The bounds of the grid cell labelled [label] (the cover, then 1, 2, ...): its image, disabled while editing. */
    private fun cell(label: String): Rect {
        // Finds the centre of the first node carrying the label in the unmerged tree.
        val at = app.compose.onAllNodes(hasText(label), true).fetchSemanticsNodes().first().boundsInRoot.center
        // The cell is the disabled clickable whose bounds contain that centre; first throws if the
        // label lies over no such cell.
        return app.compose.onAllNodes(hasClickAction() and isNotEnabled(), true).fetchSemanticsNodes().map { it.boundsInRoot }.first { it.contains(at) }
    }

    /** Drags the cell labelled [label] by its handle (the cell's bottom end, at its left in the RTL grid) onto the cell [onto]. */
    private fun drag(label: String, onto: String) {
        val from = cell(label); val to = cell(onto)
        // Gets pixels per dp, so the handle can be placed in dp from the cell's corner.
        val d = app.compose.density.density
        // The touch starts 19dp in from the left and bottom edges; for a cell with left 0 and
        // bottom 400 at density 2, it starts at (38, 362).
        val start = Offset(from.left + 19 * d, from.bottom - 19 * d)
        // Moving by the difference between the two centres brings the dragged cell's centre over
        // the target cell's centre.
        val by = to.center - from.center
        // The drag moves in twenty equal steps, step k ending at start + by * (k/20), so the last
        // step lands exactly on start + by.
        app.compose.onRoot(true).performTouchInput { down(start); repeat(20) { moveTo(start + by * ((it + 1) / 20f)) } }
        // Advancing between the last move and the release lets the grid handle the moves before
        // the finger lifts.
        app.advance()
        app.compose.onRoot(true).performTouchInput { up() }
        app.advance()
    }

    /** The cells' remove buttons (a cell whose upload or removal is pending shows a spinner instead), from the cover on. */
    private fun removeButtons(): List<SemanticsNodeInteraction> {
        // These are the cells' bounds, taken from their disabled images.
        val cells = app.compose.onAllNodes(hasClickAction() and isNotEnabled(), true).fetchSemanticsNodes().map { it.boundsInRoot }
        val all = app.compose.onAllNodes(hasClickAction() and isEnabled(), true)
        // Keeps the enabled clickables whose centre lies inside a cell, which are the buttons
        // drawn on the cells. The original index is kept so the match can be read back from all.
        // They are then sorted by row from the top and right to left within a row, matching the
        // RTL order from the cover.
        return all.fetchSemanticsNodes().withIndex().filter { n -> cells.any { it.contains(n.value.boundsInRoot.center) } }
            .sortedWith(compareBy({ it.value.boundsInRoot.top }, { -it.value.boundsInRoot.right })).map { all[it.index] }
    }

    @Test fun galleryRemovesTheCoverAndTheNextItemTakesItOnSave() {
        editGallery()
        // The first remove button belongs to the cover, media 11.
        removeButtons().first().click()
        // The removal reaches the store before any save, and label 1 disappears as the remaining
        // item takes the cover slot.
        app.until("the cover was never removed") { bus.gallery.none { it.mediaId == 11L } && !app.shows("1") }
        save()
        // After the save, media 12 is the only item left, with sortOrder 0.
        app.until("the gallery was never saved") { bus.gallery.map { it.mediaId to it.sortOrder } == listOf(12L to 0) }
    }

    @Test fun galleryReorderedByDragSavesTheNewCover() {
        editGallery()
        // Dragging cell 1 (media 12) onto the cover swaps the two items.
        drag("1", onto = cover)
        save()
        // Sorting by sortOrder gives 12 then 11, so media 12 is now the cover.
        app.until("the new order was never saved") { bus.gallery.sortedBy { it.sortOrder }.map { it.mediaId } == listOf(12L, 11L) }
    }

    @Test fun galleryRefusesAVideoAsTheCover() {
        editGallery()
        app.tap("آپلود عکس یا ویدئو")
        // This is a plain pick with no cropper; the provider reports the mp4 file as a video.
        app.pick(pickable("x.mp4"))
        app.until("the video never reached the upload session") { app.store.sessions.values.any { it.isNotEmpty() } }
        // Cell 2 is the new video, and moving it onto the cover makes the save invalid.
        drag("2", onto = cover)
        save()
        app.look("کاور اصلی نباید ویدئو باشد.")
        // The refused save leaves the stored gallery with its two items in their original order.
        assertEquals(listOf(11L, 12L), bus.gallery.map { it.mediaId })
    }

    @Test fun galleryKeepsItsItemsWhenTheUploadSessionIsRefused() {
        editGallery()
        // From this point on, the store refuses new upload sessions.
        app.store.refuseSessions = true
        app.tap("آپلود عکس یا ویدئو")
        app.pickAndCrop(pickable("front.png"))
        // the new photo stops waiting (its remove button shows) beside the two loaded items
        app.until("the refused upload never settled beside the loaded items") { removeButtons().size == 3 }
        // All three cells keep their labels.
        assertTrue(app.shows(cover) && app.shows("1") && app.shows("2"))
        // No session was ever stored.
        assertTrue(app.store.sessions.isEmpty())
    }

    @Test fun galleryRemovesAFreshUploadFromItsSession() {
        editGallery()
        app.tap("آپلود عکس یا ویدئو")
        app.pickAndCrop(pickable("front.png"))
        // The upload must be stored in a session and its cell must show a remove button rather
        // than a spinner.
        app.until("the photo never finished uploading") { app.store.sessions.values.any { it.isNotEmpty() } && removeButtons().size == 3 }
        // Index 2 is the new upload's button, after those of the cover and cell 1.
        removeButtons()[2].click()
        // Removing the upload empties its session in the store before any save.
        app.until("the upload was never taken out of its session") { app.store.sessions.values.all { it.isEmpty() } && removeButtons().size == 2 }
        save()
        app.until("the gallery was never saved") { app.store.sessions.isEmpty() }
        // The saved gallery is unchanged from the seed.
        assertEquals(listOf(11L, 12L), bus.gallery.map { it.mediaId })
    }
}
