package com.garmetix.panel

import com.garmetix.AppRule

/** Opens a panel home button and waits until the home has left (its crossfade keeps both screens on for a while). */
fun AppRule.openFromPanel(title: String) {
    tap(title)
    until("the panel home left") { !shows("آمار ۷ روز گذشته") }
}

/** Waits for [text] (dumping the screen when it never shows). */
fun AppRule.seeOrDump(text: String) = until("\"$text\" shows") { shows(text) }
