package com.garmetix.panel

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 11, jobs 4 and 6: the business's documents, and its gallery saved through an upload session. */
@Config(qualifiers = "w400dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class BusDocumentsTest {
    @get:Rule val app = AppRule()

    private val bus get() = app.store.businesses.first { it.id == 1L }

    private fun open(button: String) {
        app.openPanel()
        app.look(bus.name)
        app.tap(button)
    }

    @Test fun documentsListWithStatusUploadAndDelete() {
        open("مدارک")
        app.look("جواز کسب")
        app.look("کارت ملی")
        app.tap("انتخاب فایل")
        app.pick(pickable("id-card.pdf"))
        app.until("the document never reached the stand-in") { bus.documents.any { it.requirementId == 102L } }
        app.tap("پاک کردن مدرک", index = 0) // the licence, listed first
        app.until("the licence was never deleted") { bus.documents.none { it.id == 161L } }
        assertEquals(listOf(102L), bus.documents.map { it.requirementId })
    }

    @Test fun galleryAddsAPhotoThroughAnUploadSessionAndSaves() {
        open("گالری")
        val title = "تصاویر کسب‌وکار"
        // loaded: the action button (edit, then save) stands before the close button
        app.until("the gallery never loaded") { app.compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(title)), true).fetchSemanticsNodes().size == 2 }
        app.iconBeside(title, 0).click()
        app.tap("آپلود عکس یا ویدئو")
        app.pickAndCrop(pickable("front.png"))
        app.until("the photo never reached the upload session") { app.store.sessions.values.any { it.isNotEmpty() } }
        app.iconBeside(title, 0).click()
        app.until("the gallery was never saved") { bus.gallery.size == 3 }
        assertEquals(listOf(11L, 12L), bus.gallery.take(2).map { it.mediaId })
        assertTrue(app.store.media.any { it.id == bus.gallery[2].mediaId && it.fileName == "front.png" })
    }
}
