/*
 * Tests of the full-screen picture viewer opened from business 1's gallery, on a tall 400x1500 dp
 * screen. openViewer adds one gallery item so three pictures exist, taps the [i]th, and waits for
 * the business text to leave. The tests then read the pager's page from its horizontal scroll
 * range and press top-bar buttons by position. Afterwards they check the activity's requested
 * orientation, the share chooser's inner intent, and the content resolver's recorded insert.
 */
package com.garmetix.browse

import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.performClick
import com.garmetix.AppRule
import com.garmetix.stubs.GalleryItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1500dp")
@RunWith(RobolectricTestRunner::class)
class ImagesViewerTest {
    @get:Rule val app = AppRule()

    /**
     * Matches children of any horizontally scrolling node, which covers the gallery on the
     * business page and both the pager and the thumbnail row in the viewer.
     */
    private val inRow = hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
    private val pager = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)

    /** The business page's gallery (three pictures), its [i]th picture tapped. */
    private fun openViewer(i: Int) = app.run {
        store.business(1)!!.gallery.add(GalleryItem(21, 2))
        loginAs("09120000004")
        val scenario = launch("garmetix://bus_detail?id=1&show_comments=false")
        waitFor("خدمات تخصصی مو و ناخن با رزرو آنلاین.", substring = true)
        // Waits until at least three clickable items sit in horizontal rows, and [i] counts from
        // the first of them.
        until("the gallery shows") { compose.onAllNodes(hasClickAction() and inRow, true).fetchSemanticsNodes().size >= 3 } // the gallery is the first row
        compose.onAllNodes(hasClickAction() and inRow, true)[i].performClick()
        until("the viewer opens") { !shows("خدمات تخصصی مو و ناخن با رزرو آنلاین.", substring = true) }
        // Lets the viewer finish opening before the pager is read.
        advance(1000)
        scenario
    }

    private fun page(): Float {
        val node = app.compose.onAllNodes(pager, true)[0].fetchSemanticsNode() // the pager, then the thumbnails' row
        // Page = scroll offset / pager width. With width W, an offset of W gives 1f and 2W gives
        // 2f, so the exact float comparisons rely on the offset being a whole multiple of the
        // width.
        return node.config[SemanticsProperties.HorizontalScrollAxisRange].value() / node.size.width
    }

    @Test fun pagerOpensOnTheTappedPictureAndThumbnailsMoveIt() {
        openViewer(1)
        assertEquals(1f, page())
        // The last clickable node in a horizontal row is the third thumbnail, so the pager must
        // reach page 2.
        app.compose.onAllNodes(hasClickAction() and inRow, true).let { it[it.fetchSemanticsNodes().size - 1] }.performClick() // the last thumbnail
        app.until("the pager moved to the third picture") { page() == 2f }
    }

    /** The viewer's top bar in its order: close, rotate, download (pictures only), share. */
    private fun topBar(i: Int) = app.compose.onAllNodes(hasClickAction(), true).fetchSemanticsNodes()
        .filter { it.boundsInRoot.bottom < 150f && it.size.width < 80 }[i]
        .let { node -> app.compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }, true) }

    @Test fun rotateTurnsTheScreenAndBack() {
        val scenario = openViewer(0)
        topBar(1).performClick()
        app.advance()
        // The first rotate tap asks for sensor landscape, and the second returns to unspecified,
        // so the button toggles.
        scenario.onActivity { assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, it.requestedOrientation) }
        topBar(1).performClick()
        app.advance()
        scenario.onActivity { assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, it.requestedOrientation) }
    }

    @Test fun shareSendsThePictureItself() {
        openViewer(0)
        topBar(3).performClick()
        var chooser: Intent? = null
        // The label is built once, with whatever toast was showing at the call, so a timeout
        // reports it. The block polls nextStartedActivity until the chooser appears.
        app.until("the share sheet opened: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) { chooser = shadowOf(app.app).nextStartedActivity; chooser != null }
        @Suppress("DEPRECATION")
        val sent = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared intent carries the picture itself as an image type with a content Uri.
        assertEquals("image/*", sent.type)
        @Suppress("DEPRECATION")
        assertEquals("content", sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }

    @Test fun downloadSavesThePictureToTheGallery() {
        openViewer(0)
        topBar(2).performClick()
        app.until("the download ended: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "دانلود تصویر با موفقیت انجام شد" }
        // single() fails unless exactly one insert reached the content resolver. Its values must
        // place the file under the asserted relative path in Pictures.
        val saved = shadowOf(app.app.contentResolver).insertStatements.single().contentValues
        assertEquals("Pictures/Garmetix", saved.getAsString(android.provider.MediaStore.Images.Media.RELATIVE_PATH))
    }
}
