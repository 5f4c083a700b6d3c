/*
 * Business kinds with numeric ids, where None with id -1 means unchosen.
 */
package com.garmetix.ui.business.signup

import kotlinx.serialization.Serializable

@Serializable
enum class BusinessType(
    val id: Int,
) {
    Real(id = 1),
    Legal(id = 2),
    None(id = -1),
}
