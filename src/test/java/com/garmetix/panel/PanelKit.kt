package com.garmetix.panel

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.printToString
import com.garmetix.AppRule
import com.garmetix.stubs.StubServer

/** Business 1's owner opens the panel as the notification's tap does, and waits for its home. */
fun AppRule.openPanel(phone: String = "09120000001", id: Int = 1, first: Boolean = false) {
    loginAs(phone)
    launch("garmetix://bus_panel_main?id=$id&first_bus=$first")
    see("آمار ۷ روز گذشته")
}

/** Opens one of the panel home's buttons by its title. */
fun AppRule.openPanelButton(title: String) = tap(title)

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

/** Advances until [check] holds (the app's call reached the stand-in, a state settled). */
fun AppRule.until(what: String, timeoutMs: Long = 45_000, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!check()) {
        if (System.currentTimeMillis() > end) { dump(); error("never: $what") }
        advance()
    }
}

/** waitFor with room for a loaded machine. */
fun AppRule.see(text: String, substring: Boolean = false) = waitFor(text, substring, timeoutMs = 45_000)

fun AppRule.dump() {
    val roots = compose.onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true)
    roots.fetchSemanticsNodes().indices.forEach { println(roots[it].printToString()) }
}

/** The stand-in's in-memory store, to read what the app sent. */
val StubServer.data: com.garmetix.stubs.Store
    get() = javaClass.getDeclaredField("store").apply { isAccessible = true }.get(this) as com.garmetix.stubs.Store

/** A tap through the node's click action (a scroll that can't settle under a paused clock is never needed). */
fun SemanticsNodeInteraction.click() = performSemanticsAction(SemanticsActions.OnClick)
