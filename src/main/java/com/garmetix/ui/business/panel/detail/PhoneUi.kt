/*
 * Immutable value holding a phone number, its id and whether it is primary, with equality by these
 * fields.
 */
package com.garmetix.ui.business.panel.detail

data class PhoneUi(
    val id: Int = -1,
    val isPrimary: Boolean = false,
    val number: String = ""
)
