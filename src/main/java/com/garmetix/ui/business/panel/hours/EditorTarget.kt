/*
 * Names which hours editor, business or partner, an action targets.
 */
package com.garmetix.ui.business.panel.hours

enum class EditorTarget {
    BUSINESS,
    PARTNER
}
