/*
 * Tests of a post's comments, opened by deep link on post 801 with comments shown. Each test logs
 * in, waits for a seeded comment, acts through the UI, and then checks app.store for the written,
 * replied, liked or deleted comment. send types into the only node with a set-text action and
 * clicks the clickable node beside it. onNode fails if more than one node matches, so exactly one
 * text field may be on screen.
 */
package com.garmetix.browse

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    @get:Rule val app = AppRule()

    private fun openPostWithComments() {
        app.loginAs("09120000004")
        app.launch("garmetix://posts?id=801&show_comments=true")
        app.waitFor("رنگ دوم خیلی قشنگه.")
    }

    private fun send(text: String) {
        app.compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextInput(text)
        // Lets the typed text settle in state before the send button is looked up and clicked.
        app.advance()
        app.compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction()), useUnmergedTree = true).performClick()
    }

    @Test fun writeACommentOnAPost() {
        openPostWithComments()
        send("رنگ اول هم عالیه")
        app.waitFor("رنگ اول هم عالیه")
        // Polls for up to 10 s of wall time, advancing the app on each pass, because the comment
        // shows on screen before the store holds it. The assert then needs it stored against post
        // 801.
        val end = System.currentTimeMillis() + 10_000
        while (app.store.comments.none { it.content == "رنگ اول هم عالیه" } && System.currentTimeMillis() < end) app.advance()
        assertTrue(app.store.comments.any { it.content == "رنگ اول هم عالیه" && it.targetId == 801L })
    }

    @Test fun replyToAComment() {
        openPostWithComments()
        app.waitFor("پاسخ").performClick()
        app.waitFor("در حال پاسخ به:")
        send("ممنون")
        app.until("the reply stored") { app.store.comments.any { it.content == "ممنون" } }
        // The first reply button found belongs to comment 1104, so the stored reply must carry
        // that parentId.
        assertEquals(1104L, app.store.comments.first { it.content == "ممنون" }.parentId)
    }

    @Test fun likeAnotherUsersComment() {
        // Seeds comment 1190 by user u2 on post 801 with no likes, so its count shows 0 and u4 can
        // like it.
        app.store.comments += com.garmetix.stubs.Comment(1190, 2, 801, "u2", content = "مدل سوم بهتره", createdAt = app.store.stamp())
        openPostWithComments()
        app.waitFor("مدل سوم بهتره")
        app.compose.onNode(hasClickAction() and hasAnySibling(androidx.compose.ui.test.hasText("0")), useUnmergedTree = true)
            .performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick) // the send bar lies over the lower rows
        // "u4" is the logged-in user, whose id must appear in comment 1190's likes.
        app.until("the like stored") { "u4" in app.store.comments.first { it.id == 1190L }.likes }
        app.waitFor("1")
    }

    @Test fun deleteOwnComment() {
        openPostWithComments()
        app.compose.onNode(hasClickAction() and androidx.compose.ui.test.hasAnyChild(androidx.compose.ui.test.hasText("حذف")), useUnmergedTree = true)
            .performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        // Deleting comment 1104 must also remove the text that openPostWithComments waited for.
        app.until("the delete stored") { app.store.comments.none { it.id == 1104L } }
        app.gone("رنگ دوم خیلی قشنگه.")
    }
}
