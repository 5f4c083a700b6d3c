/*
 * Pairs an appointment row with the action type chosen for it.
 */
package com.garmetix.ui.business.panel.reserve

data class PendingAppointmentAction(
    val item: AppointmentItemUi,
    val type: AppointmentActionType
)
