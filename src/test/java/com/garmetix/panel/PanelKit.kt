package com.garmetix.panel

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.garmetix.AppRule

/** Business 1's owner opens the panel as the notification's tap does, and waits for its home. */
fun AppRule.openPanel(phone: String = "09120000001", id: Int = 1, first: Boolean = false) {
    loginAs(phone)
    launch("garmetix://bus_panel_main?id=$id&first_bus=$first")
    see("آمار ۷ روز گذشته")
}

/** Opens a panel home button and waits until the home has left (its crossfade keeps both screens on for a while). */
fun AppRule.openFromPanel(title: String) {
    tap(title)
    until("the panel home left") { !shows("آمار ۷ روز گذشته") }
}

/** Taps the text (scrolled into view first where it can be). */
fun AppRule.tap(text: String, substring: Boolean = false, index: Int = 0) {
    see(text, substring)
    // the merged node that holds the text takes the click even where it is scrolled out of view
    compose.onAllNodes(hasText(text, substring) and hasClickAction())[index].performSemanticsAction(SemanticsActions.OnClick)
    advance()
}

/** The [index]th clickable node beside the text [besideText] (icon buttons of a top bar have no label). */
fun AppRule.iconBeside(besideText: String, index: Int = 0): SemanticsNodeInteraction {
    see(besideText)
    return compose.onAllNodes(hasClickAction() and hasAnySibling(hasText(besideText)), useUnmergedTree = true)[index]
}

fun AppRule.field(index: Int): SemanticsNodeInteraction = compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true)[index]

/** waitFor with room for a loaded machine. */
fun AppRule.see(text: String, substring: Boolean = false) = waitFor(text, substring, timeoutMs = 45_000)

/** [see] without the node. */
fun AppRule.look(text: String, substring: Boolean = false) {
    see(text, substring)
}

/** Lets [ms] pass on the main looper's clock too, so the view models' delays (a debounced save) run out. */
fun AppRule.pass(ms: Long) {
    org.robolectric.shadows.ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)
    advance()
}

/** A tap through the node's click action (a scroll that can't settle under a paused clock is never needed). */
fun SemanticsNodeInteraction.click() = performSemanticsAction(SemanticsActions.OnClick)
