/*
 * Holds ready-made composable lambdas as fields, so each one is built once and then reused instead
 * of being rebuilt at each call site. Some are small icon slots: a white close icon, a search
 * placeholder row, an edit icon, a red delete icon and a plain close icon. The rest are preview
 * bodies. They render BookingScreen with a hand-built BusPanelBookingVM.UiState for each
 * BookingStep (SERVICE, PARTNER_TIME and CONFIRM) in its loading, error, empty and filled forms,
 * plus three dialogs. The lambdas share no state; the previews only read previewServices and call
 * the previewReserve and previewPartner builders.
 */
package com.garmetix.ui.business.panel.reserve

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.ui.business.panel.reserve.BusPanelBookingVM.BookingStep
import com.garmetix.ui.business.panel.reserve.BusPanelBookingVM.PendingDayChange

// Shared icon slots and preview bodies for the booking panel screens and dialogs.
internal object `ComposableSingletons$BusPanelBookingEntryKt` {
  /**
   * A null contentDescription makes accessibility services skip the icon, and the fixed white tint
   * suits a dark or coloured container.
   */
  internal val `lambda$_520513040`: @Composable () -> Unit = {
        Icon(
          painter = painterResource(id = R.drawable.close),
          contentDescription = null,
          tint = Color.White
        )
      }

  /**
   * The text gets weight 1f, so it takes all the width left after the 4dp spacer and the 15dp
   * icon, which keeps the icon pinned to the trailing edge of the full-width row.
   */
  internal val `lambda$123565610`: @Composable () -> Unit = {
          Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
          ) { 
            Text(
              text = "جستجو در خدمات",
              modifier = Modifier.weight(weight = 1f),
              style = MaterialTheme.typography.labelMedium
            )
            Spacer(modifier = Modifier.width(width = 4.dp))
            Icon(painter = painterResource(id = R.drawable.search), contentDescription = null,
                modifier = Modifier.size(size = 15.dp))
          }
      }

  /**
   * No tint is passed, so the icon takes the current content colour of the surrounding container.
   */
  internal val `lambda$_2105611839`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.edit), contentDescription = null,
            modifier = Modifier.size(size = 18.dp))
      }

  /**
   * The error tint from the colour scheme marks this icon as destructive, unlike the edit icon
   * beside it at the same 18dp size.
   */
  internal val `lambda$_950965654`: @Composable () -> Unit = {
        Icon(painter = painterResource(id = R.drawable.delete), contentDescription = null,
            modifier = Modifier.size(size = 18.dp), tint =
            MaterialTheme.colorScheme.error)
      }

  /**
   * Unlike the close icon above, this one keeps the default icon size and content colour.
   */
  internal val `lambda$_971056447`: @Composable () -> Unit = {
          Icon(painter = painterResource(id = R.drawable.close), contentDescription = null)
      }

  /**
   * Only the loading flag and the step are set; every other UiState field keeps its default.
   */
  internal val `lambda$_1034778974`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(
              isLoadingServices = true,
              bookingStep = BookingStep.SERVICE
            )
          )
      }

  /**
   * Shows the SERVICE step when fetching fails and only an error message is set.
   */
  internal val `lambda$1050860630`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(
              error = "خطا در دریافت خدمات",
              bookingStep = BookingStep.SERVICE
            )
          )
      }

  /**
   * services is filled but filteredServices is empty, so this shows a query that matches nothing,
   * as opposed to having no services at all.
   */
  internal val `lambda$_1149336591`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(
              bookingStep = BookingStep.SERVICE,
              searchQuery = "ناموجود",
              services = previewServices,
              filteredServices = emptyList()
            )
          )
      }

  /**
   * Shows the filled state: the full list passes the filter, and one pending reserve exists.
   */
  internal val `lambda$_653555100`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(
              stationName = "سمیرا نوری",
              bookingStep = BookingStep.SERVICE,
              services = previewServices,
              filteredServices = previewServices,
              pendingReserves = listOf(previewReserve())
            )
          )
      }

  /**
   * previewServices[0] assumes the preview list holds at least one service, or this preview
   * throws.
   */
  internal val `lambda$_5338570`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(
              isLoadingPartnerTimes = true,
              bookingStep = BookingStep.PARTNER_TIME,
              selectedService = previewServices[0]
            )
          )
      }

  /**
   * The partner-times failure uses timesError, a field separate from the service-level error.
   */
  internal val `lambda$949138666`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(
              timesError = "خطا در دریافت همکاران",
              bookingStep = BookingStep.PARTNER_TIME,
              selectedService = previewServices[0]
            )
          )
      }

  /**
   * An empty partnerTimes list with no loading flag and no error shows the state with no partners
   * available.
   */
  internal val `lambda$_1251058555`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(
              bookingStep = BookingStep.PARTNER_TIME,
              selectedService = previewServices[0],
              partnerTimes = emptyList()
            )
          )
      }

  /**
   * CONFIRM with every other field left at its default, so no pending reserves are listed.
   */
  internal val `lambda$1635838224`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(bookingStep = BookingStep.CONFIRM)
          )
      }

  /**
   * Sets a confirmError alongside two pending reserves, so the error and the reserve list render
   * together.
   */
  internal val `lambda$1057507331`: @Composable () -> Unit = {
          BookingScreen(
            uiState = BusPanelBookingVM.UiState(
              stationName = "سمیرا نوری",
              bookingStep = BookingStep.CONFIRM,
              pendingReserves =
                  listOf(
                  previewReserve(
                    id = "r1",
                    service = previewServices[0],
                    userName = "شنبه ۱۵ مرداد",
                    fromTime = "10:00"
                  ),
                  previewReserve(
                    id = "r2",
                    partner = previewPartner(id = 2, name = "بهرام شکوهی"),
                    service = previewServices[1],
                    0,
                    userName = "یکشنبه ۱۶ مرداد",
                    fromTime = "14:00"
                  )),
              confirmError = "خطا در ثبت نوبت\u200cها"
            )
          )
      }

  /**
   * The callbacks are empty because a preview only needs the dialog drawn and takes no action.
   */
  internal val `lambda$_1909807498`: @Composable () -> Unit = {
            DeleteReserveDialog(
              item = previewReserve(),
              onDismiss = {
              },
              onDeleted = {
              }
            )
      }

  /**
   * One old reserve is passed, so the dialog lists a single reserve affected by the day change.
   */
  internal val `lambda$147593793`: @Composable () -> Unit = {
            DayChangeConfirmDialog(
              pending = PendingDayChange(
                service = 1,
                partnerName = "رنگ و مش مو",
                newDateTitle = "یکشنبه ۱۶ مرداد",
                newDateIso = "14:00",
                oldReserves =
                    listOf(
                    previewReserve()
                  ),
                newDateId = 2
              ),
              onDismiss = {
              },
              onConfirm = {
              }
            )
      }

  /**
   * The slot is marked available yet still carries one booking, with a null note, so the detail
   * list renders in that case.
   */
  internal val `lambda$_2119924145`: @Composable () -> Unit = {
            BookedTimeDetailDialog(
              timeSlot = BookingPartnerTime(
                time = "10:00",
                available = true,
                bookedList =
                    listOf(
                    BookedAppointmentInfo(
                      id = 1L,
                      userName = "مریم صادقی",
                      userMobile = "09100000000",
                      note = null,
                      status = "confirmed"
                    )
                  )
              ),
              onDismiss = {
              }
            )
      }
}
