/*
 * Reservation outcomes; the repository tags each item by its source list.
 */
package com.garmetix.ui.user.reserves

enum class ReserveStatus { CONFIRMED, REJECTED, CANCELED }
