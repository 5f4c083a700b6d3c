/*
 * Robolectric tests of the comments screen for business 1: the owner replies to a comment, an
 * empty reply is refused, an existing reply is deleted, and the comments repository returns the
 * business avatar. openComments reaches the screen from the panel home and waits for a seeded
 * comment's text. iconNextTo finds the unlabelled send and delete buttons as clickables with no
 * text and no text input, placed beside a matching sibling. Results are read from app.store.
 */
package com.garmetix.panel

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garmetix.AppRule
import com.garmetix.domain.repository.business.BusPanelCommentsRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customers' comments on business 1 (seed: 1101 with the owner's reply 1102, 1103 without one). */
@RunWith(RobolectricTestRunner::class)
class PanelCommentsTest {
    @get:Rule val app = AppRule()

    private fun openComments() {
        app.openPanel()
        app.openFromPanel("نظرات")
        app.see("خوب بود ولی کمی منتظر ماندم.")
    }

    /** The unlabelled icon button beside [node] (send beside the reply field, delete beside "پاسخ شما:"). */
    private fun iconNextTo(node: androidx.compose.ui.test.SemanticsMatcher): SemanticsNodeInteraction =
        app.compose.onAllNodes(hasClickAction() and hasAnySibling(node) and !hasText("", substring = true) and !hasSetTextAction())[0]

    @Test fun ownerRepliesToAComment() {
        openComments()
        // Only comment 1103 has no reply, so its reply button is the one tapped.
        app.tap("ارسال پاسخ")
        app.see("پاسخ شما")
        // Field 0 is the reply box that has just opened.
        app.field(0).performTextInput("ممنون، دفعه بعد زودتر")
        // The send icon is the bare clickable beside the reply box.
        iconNextTo(hasSetTextAction()).click()
        app.until("the stand-in holds the reply") { app.store.comments.any { it.parentId == 1103L } }
        val reply = app.store.comments.first { it.parentId == 1103L }
        // The reply is stored under user u1 with exactly the typed text.
        assertEquals("u1" to "ممنون، دفعه بعد زودتر", reply.userId to reply.content)
        app.see("پاسخ شما:")
    }

    @Test fun anEmptyReplyIsRefusedAndTheErrorShown() {
        openComments()
        app.tap("ارسال پاسخ")
        app.see("پاسخ شما")
        // Sends with the box left empty.
        iconNextTo(hasSetTextAction()).click()
        app.see("متن نظر را وارد کنید")
        // Nothing is stored under 1103.
        assertTrue(app.store.comments.none { it.parentId == 1103L })
    }

    @Test fun ownerSeesAndDeletesTheirReply() {
        openComments()
        // Expands the existing reply 1102.
        app.tap("نمایش پاسخ شما")
        app.see("ممنون از لطف شما!")
        // The delete icon sits beside the label of the owner's reply.
        iconNextTo(hasText("پاسخ شما:")).click()
        app.until("the stand-in dropped the reply") { app.store.comment(1102) == null }
        app.until("the reply left the screen") { !app.shows("ممنون از لطف شما!") }
        app.see("ارسال پاسخ")
    }

    /** The reply card draws the avatar the comments repository gives: the business's, not the signed-in user's. */
    @Test fun theRepliesCarryTheBusinessAvatarNotTheUsers() {
        // Logging in first puts the preferences written next in place before the screen opens.
        app.loginAs("09120000001")
        runBlocking {
            // The two avatars differ, so reading the wrong key fails the final check.
            app.prefs.edit {
                it[stringPreferencesKey("business_avatar")] = "bus.png"
                it[stringPreferencesKey("avatar")] = "me.png"
            }
        }
        openComments()
        // The repository is taken from the generated component's private provider field through
        // reflection.
        val component = app.app.generatedComponent()
        val provider = component.javaClass.getDeclaredField("bindBusPanelCommentsRepoProvider").apply { isAccessible = true }.get(component)
        val repo = (provider as javax.inject.Provider<*>).get() as BusPanelCommentsRepo
        // The repository returns the business avatar, not the user's avatar.
        assertEquals("bus.png", runBlocking { repo.getBusAvatar() })
    }
}
