/*
 * Media kind as an id and name, nested in MediaDto's mediaType field.
 */
package com.garmetix.data.remote.model

data class MediaTypeDto(val id: Int, val name: String)
