/*
 * Holds a fixed set of composable lambdas, each built once as a private property and handed out by
 * a matching getter, so every call returns the same instance rather than a new lambda. Three of
 * them draw the close icon, one of those tinted white. The rest render the weekly view's dialogs
 * with sample data in their loading, error, empty, populated and processing states. Nothing here
 * keeps mutable state, so the getters can be called in any order.
 */
package com.garmetix.ui.business.panel.reserve

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.garmetix.R

// Shared composable content for the close icons and dialog previews of the weekly view.
object `ComposableSingletons$BusPanelWeeklyViewEntryKt` {
  /**
   * A null contentDescription makes Compose treat the icon as decorative, and with no tint given
   * it takes the current content color.
   */
  private val `lambda-1091245561`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close), contentDescription = null)
  }

  /**
   * Only the error text is set on the sample state; all six callbacks are no-ops, and the last one
   * takes two arguments.
   */
  private val `lambda-134324642`: @Composable () -> Unit = {
    val uiState = previewUiState(pendingError = "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0648\u0628\u062a\u200c\u0647\u0627\u06cc \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631")
    PendingListDialog(uiState, {}, {}, {}, {}, {}, { _, _ -> })
  }

  /**
   * An empty segment list shows what the table dialog draws when there are no rows next to its
   * third string argument.
   */
  private val `lambda-1530305078`: @Composable () -> Unit = {
    SegmentsTableDialog("\u0628\u0627\u0632\u0647\u200c\u0647\u0627\u06cc \u062a\u06a9\u0645\u06cc\u0644 \u0638\u0631\u0641\u06cc\u062a", emptyList(), "\u0628\u0627\u0632\u0647 \u062a\u06a9\u0645\u06cc\u0644\u200c\u0638\u0631\u0641\u06cc\u062a\u200c\u0634\u062f\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0631\u0648\u0632 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", {})
  }

  /**
   * This item is the same as the one at the CONFIRM_AND_FILL lambda below, so the two differ only
   * in which action branch the dialog takes.
   */
  private val `lambda-1754888720`: @Composable () -> Unit = {
    ConfirmAppointmentActionDialog(PendingAppointmentAction(previewAppointmentItem(1L, "\u06a9\u0648\u062a\u0627\u0647\u06cc \u0645\u0648", "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631", "\u0634\u0646\u0628\u0647 \u06f1\u06f5 \u0645\u0631\u062f\u0627\u062f \u0627\u0632 \u06f0\u06f9:\u06f0\u06f0 \u062a\u0627 \u06f0\u06f9:\u06f3\u06f0"), AppointmentActionType.REJECT), {}, {})
  }

  /**
   * A 10:00–10:30 segment with two appointments (ids 10 and 11, both with 16 as their second
   * argument) fills the detail dialog with more than one row.
   */
  private val `lambda-1797531751`: @Composable () -> Unit = {
    TableSegmentDetailDialog(WeeklySegment("10:00", "10:30", true, listOf(previewAppointment(10L, 16, "\u0645\u0634\u062a\u0631\u06cc \u0646\u0645\u0648\u0646\u0647 \u06f1", "09120000010"), previewAppointment(11L, 16, "\u0645\u0634\u062a\u0631\u06cc \u0646\u0645\u0648\u0646\u0647 \u06f2", "09120000011"))), {})
  }

  private val `lambda-1811131019`: @Composable () -> Unit = {
    ConfirmAppointmentActionDialog(PendingAppointmentAction(previewAppointmentItem(1L, "\u06a9\u0648\u062a\u0627\u0647\u06cc \u0645\u0648", "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631", "\u0634\u0646\u0628\u0647 \u06f1\u06f5 \u0645\u0631\u062f\u0627\u062f \u0627\u0632 \u06f0\u06f9:\u06f0\u06f0 \u062a\u0627 \u06f0\u06f9:\u06f3\u06f0"), AppointmentActionType.CONFIRM_AND_FILL), {}, {})
  }

  /**
   * If the sample data built with both flags false has no free segment, this dialog gets an empty
   * list too.
   */
  private val `lambda-460399241`: @Composable () -> Unit = {
    // Only the segments without any customer are listed.
    SegmentsTableDialog("\u0628\u0627\u0632\u0647\u200c\u0647\u0627\u06cc \u0628\u062f\u0648\u0646 \u0645\u0634\u062a\u0631\u06cc", previewSegments(false, false).filter { it.isFree }, "\u0628\u0627\u0632\u0647 \u0622\u0632\u0627\u062f\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0631\u0648\u0632 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", {})
  }

  /**
   * Same times as the two-appointment segment above but with an empty list, so the detail dialog
   * shows its no-appointment case.
   */
  private val `lambda-568068606`: @Composable () -> Unit = {
    TableSegmentDetailDialog(WeeklySegment("10:00", "10:30", true, emptyList()), {})
  }

  /**
   * An empty group list, unlike the loading or error states, shows the pending dialog after a load
   * that returned nothing.
   */
  private val `lambda-713831197`: @Composable () -> Unit = {
    val uiState = previewUiState(pendingGroups = emptyList())
    PendingListDialog(uiState, {}, {}, {}, {}, {}, { _, _ -> })
  }

  /**
   * The same close icon with a fixed white tint instead of the surrounding content color.
   */
  private val lambda1129087111: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close), contentDescription = null, tint = Color.White)
  }

  /**
   * Only id 2 is in processingIds, so that one entry shows as in progress while the rest of the
   * sample groups do not.
   */
  private val lambda1561202704: @Composable () -> Unit = {
    val uiState = previewUiState(pendingGroups = previewPendingGroups, processingIds = setOf(2L))
    PendingListDialog(uiState, {}, {}, {}, {}, {}, { _, _ -> })
  }

  /**
   * Empty groups and an empty set, with the argument before the trailing lambda left at its
   * default.
   */
  private val lambda160265524: @Composable () -> Unit = {
    SummaryListDialog("\u0646\u0648\u0628\u062a\u200c\u0647\u0627\u06cc \u0644\u063a\u0648 \u0634\u062f\u0647", false, null, emptyList(), "\u0646\u0648\u0628\u062a \u0644\u063a\u0648 \u0634\u062f\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", emptySet(), {}) {}
  }

  /**
   * Only the loading flag is raised, so the pending dialog renders its loading state.
   */
  private val lambda223611346: @Composable () -> Unit = {
    val uiState = previewUiState(isPendingLoading = true)
    PendingListDialog(uiState, {}, {}, {}, {}, {}, { _, _ -> })
  }

  /**
   * This icon matches the first close icon but is a separate instance with its own getter.
   */
  private val lambda358832312: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close), contentDescription = null)
  }

  /**
   * Unlike the empty summary above, this passes true for the extra boolean argument before the
   * trailing lambda.
   */
  private val lambda545859553: @Composable () -> Unit = {
    SummaryListDialog("\u0646\u0648\u0628\u062a\u200c\u0647\u0627\u06cc \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647", false, null, previewConfirmedGroups, "\u0646\u0648\u0628\u062a \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", emptySet(), {}, true) {}
  }

  /**
   * Each getter returns the stored property, so repeated calls give back the same lambda object.
   */
  fun `getLambda$_1091245561$app`(): @Composable () -> Unit {
    return `lambda-1091245561`
  }

  fun `getLambda$1129087111$app`(): @Composable () -> Unit {
    return lambda1129087111
  }

  fun `getLambda$_134324642$app`(): @Composable () -> Unit {
    return `lambda-134324642`
  }

  fun `getLambda$_1530305078$app`(): @Composable () -> Unit {
    return `lambda-1530305078`
  }

  fun `getLambda$1561202704$app`(): @Composable () -> Unit {
    return lambda1561202704
  }

  fun `getLambda$160265524$app`(): @Composable () -> Unit {
    return lambda160265524
  }

  fun `getLambda$_1754888720$app`(): @Composable () -> Unit {
    return `lambda-1754888720`
  }

  fun `getLambda$_1797531751$app`(): @Composable () -> Unit {
    return `lambda-1797531751`
  }

  fun `getLambda$_1811131019$app`(): @Composable () -> Unit {
    return `lambda-1811131019`
  }

  fun `getLambda$223611346$app`(): @Composable () -> Unit {
    return lambda223611346
  }

  fun `getLambda$358832312$app`(): @Composable () -> Unit {
    return lambda358832312
  }

  fun `getLambda$_460399241$app`(): @Composable () -> Unit {
    return `lambda-460399241`
  }

  fun `getLambda$545859553$app`(): @Composable () -> Unit {
    return lambda545859553
  }

  fun `getLambda$_568068606$app`(): @Composable () -> Unit {
    return `lambda-568068606`
  }

  /**
   * It returns the empty-pending-groups lambda, with the same reuse as the other getters.
   */
  fun `getLambda$_713831197$app`(): @Composable () -> Unit {
    return `lambda-713831197`
  }
}
