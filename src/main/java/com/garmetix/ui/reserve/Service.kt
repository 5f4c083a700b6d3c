/*
 * One reserve service, whose serviceId equals id unless it is given.
 */
package com.garmetix.ui.reserve

data class Service(
    val id: Int,
    val serviceId: Int = id,
    val title: String,
    val icon: String?,
)
