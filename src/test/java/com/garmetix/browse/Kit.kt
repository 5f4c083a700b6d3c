package com.garmetix.browse

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsNodeInteraction
import com.garmetix.AppRule

internal fun AppRule.gone(text: String) = until("\"$text\" gone") { !shows(text) }

internal fun SemanticsNodeInteraction.fetchText(): String =
    fetchSemanticsNode().config[SemanticsProperties.Text].joinToString("") { it.text }

/** Nodes whose whole text matches [regex] (the wizard's day and time chips carry dates of today's week). */
internal fun textMatches(regex: Regex) = androidx.compose.ui.test.SemanticsMatcher("text ~ $regex") { node ->
    node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { regex.matches(it.text) } == true
}
