/*
 * A partner user's business, shown by title, optional logo and an active flag.
 */
package com.garmetix.domain.model.business.panel

data class PartnerAsBus(
    val userId: String,
    val busTitle: String,
    val busLogo: String?,
    val isActive: Boolean
)
