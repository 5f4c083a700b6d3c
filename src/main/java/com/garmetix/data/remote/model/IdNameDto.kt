/*
 * Generic id and name pair; data class equality compares both fields.
 */
package com.garmetix.data.remote.model

data class IdNameDto(val id: Int, val name: String)
