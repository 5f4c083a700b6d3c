/*
 * One category requirement, flagged required or not, with optional description and type.
 */
package com.garmetix.domain.model.business

data class BusCatRequirement(
    val id: Int, val title: String, val description: String?, val isRequired: Boolean, val type: Type?
)
