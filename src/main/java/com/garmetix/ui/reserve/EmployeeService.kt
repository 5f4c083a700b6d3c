/*
 * Plain value holding a service's id, title, optional icon, price and duration.
 */
package com.garmetix.ui.reserve

data class EmployeeService(
    val id: Int,
    val title: String,
    val icon: String?,
    val price: Int,
    val duration: Int
)
