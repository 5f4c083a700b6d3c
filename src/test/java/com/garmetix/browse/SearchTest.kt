/*
 * Drives the search screen as a logged-in user, checking that a submitted business search is kept
 * in DataStore as history and shown as a chip that runs the search again and can be deleted, and
 * that post results sit in their own tab. Each test calls openSearch first: it logs in, launches,
 * taps the home search bar and waits for the search field's hint. `history()` reads the
 * "search_history" preference straight from DataStore, so the assertions check the stored value
 * rather than the screen.
 */
package com.garmetix.browse

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetix.AppRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule val app = AppRule()
    private val CAFE_DESC = "قهوه تازه و فضای آرام برای کار و گفتگو."

    private fun openSearch() {
        app.loginAs("09120000004")
        app.launch()
        app.waitFor("جستجوی کسب‌وکار، دسته یا محصول").performClick()
        app.waitFor("جستجو توی داندرو...")
    }

    /**
     * Matches the one node with a set-text action in the unmerged tree; `onNode` fails if a second
     * editable node ever shows at the same time.
     */
    private val field get() = app.compose.onNode(hasSetTextAction(), useUnmergedTree = true)

    private fun history() = runBlocking { app.prefs.data.first()[stringPreferencesKey("search_history")] }

    @Test fun searchBusinessesKeepsTermAsHistoryChip() {
        openSearch()
        field.performTextInput("کافه")
        app.advance()
        field.performImeAction()
        app.waitFor(CAFE_DESC)
        // One search stores exactly the raw term, so the whole stored value equals it.
        assertEquals("کافه", history())

        field.performTextClearance()
        app.waitFor("کافه").performClick()          // the chip searches again
        app.waitFor(CAFE_DESC)

        field.performTextClearance()
        app.waitFor("کافه")
        // The chip's delete control is found as a clickable node that is a sibling of the chip's
        // text.
        app.compose.onNode(hasClickAction() and hasAnySibling(hasText("کافه")), useUnmergedTree = true).performClick()
        app.gone("کافه")
        // `orEmpty` makes a removed key (null) and an empty stored string pass alike.
        assertEquals("", history().orEmpty())
    }

    @Test fun searchPostsInThePostsTab() {
        openSearch()
        field.performTextInput("موسیقی")
        app.advance()
        field.performImeAction()
        app.waitFor("پست‌ها").performClick()
        app.waitFor("شب موسیقی", substring = true)
        // The posts tab must hold only posts that match the term, so a post without it must be
        // absent.
        assertFalse(app.shows("قهوه دمی جدید"))
    }
}
