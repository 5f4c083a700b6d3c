package com.garmetix.browse

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.garmetix.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

// the app starts when first touched, after the rule has pointed it at the stand-in (its REST client is built in onCreate)
@LazyApplication(LazyApplication.LazyLoad.ON)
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
        app.advance()
        app.compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction()), useUnmergedTree = true).performClick()
    }

    @Test fun writeACommentOnAPost() {
        openPostWithComments()
        send("رنگ اول هم عالیه")
        app.waitFor("رنگ اول هم عالیه")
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
        assertEquals(1104L, app.store.comments.first { it.content == "ممنون" }.parentId)
    }
}
