package com.garmetix.browse

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import com.garmetix.AppRule
import com.garmetix.stubs.Store

/** The stand-in's in-memory store, to check what the app sent. */
internal val AppRule.stubStore: Store
    get() = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server) as Store

/** Lets time pass until [check] holds (what the user would see next). */
internal fun AppRule.until(what: String, timeoutMs: Long = 15_000, check: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!check()) {
        check(System.currentTimeMillis() < end) { "never: $what" }
        advance()
    }
}

internal fun AppRule.gone(text: String) = until("\"$text\" gone") { !shows(text) }

internal fun SemanticsNodeInteraction.fetchText(): String =
    fetchSemanticsNode().config[SemanticsProperties.Text].joinToString("") { it.text }

internal fun AppRule.dumpTree(tag: String) { advance(1500); println("=====$tag"); println(compose.onRoot(useUnmergedTree = true).printToString()) }

/** Nodes whose whole text matches [regex] (the wizard's day and time chips carry dates of today's week). */
internal fun textMatches(regex: Regex) = androidx.compose.ui.test.SemanticsMatcher("text ~ $regex") { node ->
    node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { regex.matches(it.text) } == true
}
