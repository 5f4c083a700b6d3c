package com.garmetix.ui.navigation.graph

import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garmetix.ui.business.panel.reserve.AppointmentEditPatch
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsEntry
import com.garmetix.ui.business.panel.reserve.BusPanelAppointmentsVM
import com.garmetix.ui.business.panel.reserve.BusPanelBookingEntry
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewEntry
import com.garmetix.ui.business.panel.reserve.BusPanelWeeklyViewVM
import com.garmetix.ui.business.panel.reserve.EditAppointmentArgs
import com.garmetix.ui.navigation.Routes
import java.time.LocalDate

// Destinations for the business panel: the appointments list, the weekly view and
// the booking editor, with their navigation callbacks and view models.
fun NavGraphBuilder.mainGraph(paddingValues: PaddingValues, navController: NavHostController) {

    // A missing "id" argument falls back to business id 0.
    composable(
        route = Routes.BusPanelReserve.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
        )
    ) { backStackEntry ->
        val businessId = backStackEntry.arguments?.getInt("id") ?: 0
        // The customer id and name are encoded because either may contain characters that would
        // break query parsing.
        val onNavigateBookingNew: (Int, String, String) -> Unit = { bid, cid, cname ->
            val encId = Uri.encode(cid)
            val encName = Uri.encode(cname)
            navController.navigate("bus_panel_booking?id=$bid&customer_id=$encId&customer_name=$encName")
        }
        // Query keys must match the argument names declared on the booking destination. Free-text
        // fields are URI-encoded so spaces or '&' in titles, names or timestamps cannot split the
        // query.
        val onNavigateBookingEdit: (Int, EditAppointmentArgs) -> Unit = { bid, args ->
            navController.navigate(
                "bus_panel_booking?id=$bid&edit_appointment_id=${args.appointmentId}" +
                    "&edit_service_id=${args.serviceId}&edit_service_title=${Uri.encode(args.serviceTitle)}" +
                    "&edit_employee_id=${args.employeeId}&edit_from_utc=${Uri.encode(args.fromUtc)}" +
                    "&edit_to_utc=${Uri.encode(args.toUtc)}&edit_customer_name=${Uri.encode(args.customerName)}",
            )
        }
        val onNavigateWeeklyView: (Int) -> Unit = { bid ->
            navController.navigate("bus_panel_weekly_view?id=$bid")
        }
        BusPanelAppointmentsEntry(
            paddingValues,
            busId = businessId,
            onNavigateBack = navController::popBackStack,
            onNavigateToBooking = onNavigateBookingNew,
            onNavigateToBookingEdit = onNavigateBookingEdit,
            onNavigateToWeeklyView = onNavigateWeeklyView,
        )
    }

    composable(
        route = Routes.BusPanelWeeklyView.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
        )
    ) { backStackEntry ->
        val businessId = backStackEntry.arguments?.getInt("id") ?: 0
        // This builds the same edit route as the appointments screen; change both together with
        // the booking arguments.
        val onNavigateBookingEdit: (Int, EditAppointmentArgs) -> Unit = { bid, args ->
            navController.navigate(
                "bus_panel_booking?id=$bid&edit_appointment_id=${args.appointmentId}" +
                    "&edit_service_id=${args.serviceId}&edit_service_title=${Uri.encode(args.serviceTitle)}" +
                    "&edit_employee_id=${args.employeeId}&edit_from_utc=${Uri.encode(args.fromUtc)}" +
                    "&edit_to_utc=${Uri.encode(args.toUtc)}&edit_customer_name=${Uri.encode(args.customerName)}",
            )
        }
        BusPanelWeeklyViewEntry(
            paddingValues,
            busId = businessId,
            onNavigateBack = navController::popBackStack,
            onNavigateToBookingEdit = onNavigateBookingEdit,
        )
    }

    // Only "id" is required. Omitted string arguments arrive as null and omitted ids as 0, which
    // is what separates a new booking from an edit.
    composable(
        route = Routes.BusPanelBooking.path,
        arguments = listOf(
            navArgument("id") { type = NavType.IntType },
            navArgument("customer_id") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("customer_name") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("edit_appointment_id") { type = NavType.LongType; defaultValue = 0L },
            navArgument("edit_service_id") { type = NavType.IntType; defaultValue = 0 },
            navArgument("edit_service_title") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("edit_employee_id") { type = NavType.IntType; defaultValue = 0 },
            navArgument("edit_from_utc") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("edit_to_utc") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("edit_customer_name") { type = NavType.StringType; nullable = true; defaultValue = null },
        )
    ) { backStackEntry ->
        val businessId = backStackEntry.arguments?.getInt("id") ?: 0
        val editAppointmentId = backStackEntry.arguments?.getLong("edit_appointment_id") ?: 0L
        // A positive appointment id switches the booking screen into edit mode. The default 0L,
        // used when opening a new booking, leaves editArgs null.
        val editArgs = if (editAppointmentId > 0L) {
            EditAppointmentArgs(
                appointmentId = editAppointmentId,
                customerName = backStackEntry.arguments?.getString("edit_customer_name").orEmpty(),
                serviceId = backStackEntry.arguments?.getInt("edit_service_id") ?: 0,
                serviceTitle = backStackEntry.arguments?.getString("edit_service_title").orEmpty(),
                employeeId = backStackEntry.arguments?.getInt("edit_employee_id") ?: 0,
                fromUtc = backStackEntry.arguments?.getString("edit_from_utc").orEmpty(),
                toUtc = backStackEntry.arguments?.getString("edit_to_utc").orEmpty(),
            )
        } else null
        // The panel screens are not always on the back stack; their view models are only refreshed when present.
        val parentEntry = runCatching { navController.getBackStackEntry(Routes.BusPanelReserve.path) }.getOrNull()
        val businessPanelViewModel = if (parentEntry != null) {
            // Scoping to the appointments entry returns the same view model instance that screen
            // uses, so the refresh after returning reaches its state rather than a fresh copy.
            hiltViewModel<BusPanelAppointmentsVM>(parentEntry)
        } else null
        val weeklyViewEntry = runCatching { navController.getBackStackEntry(Routes.BusPanelWeeklyView.path) }.getOrNull()
        // This is null when the booking was opened from the appointments list without passing
        // through the weekly view.
        val weeklyViewViewModel = if (weeklyViewEntry != null) {
            hiltViewModel<BusPanelWeeklyViewVM>(weeklyViewEntry)
        } else null
        val customerId = backStackEntry.arguments?.getString("customer_id")
        val customerName = backStackEntry.arguments?.getString("customer_name")
        // Only the appointments list is told about new bookings. If that screen is not on the back
        // stack, the callback does nothing.
        val onBookingSuccess: (LocalDate) -> Unit = { date ->
            businessPanelViewModel?.onReturnedAfterNewAppointmentCreated(date)
        }
        // Each screen present on the back stack applies the patch; absent ones are skipped.
        val onAppointmentEdited: (AppointmentEditPatch) -> Unit = { patch ->
            businessPanelViewModel?.onReturnedAfterAppointmentEdited(patch)
            weeklyViewViewModel?.onReturnedAfterAppointmentEdited(patch)
        }
        BusPanelBookingEntry(
            paddingValues,
            busId = businessId,
            initialCustomerId = customerId,
            initialCustomerName = customerName,
            editArgs = editArgs,
            onNavigateBack = navController::popBackStack,
            onBookingSuccess = onBookingSuccess,
            onAppointmentEdited = onAppointmentEdited,
        )
    }

}
