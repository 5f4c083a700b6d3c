/*
 * Screen tabs: ALL plus one tab for each ReserveStatus, using the same names.
 */
package com.garmetix.ui.user.reserves

enum class ReservesTab { ALL, CONFIRMED, REJECTED, CANCELED }
