/*
 * Plain value holder for one service row in the panel.
 */
package com.garmetix.ui.business.panel.services

/**
 * Omitted price and timeInMinute stay null, so users must handle absence.
 */
data class ServiceItemUi(
  val serviceId: Int = -1,
  val mineId: Int = 0,
  val title: String = "",
  val isActive: Boolean = true,
  val icon: String = "",
  val price: Int? = null,
  val timeInMinute: Int? = null,
)
