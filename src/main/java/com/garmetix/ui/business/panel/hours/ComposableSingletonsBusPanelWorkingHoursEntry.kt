/*
 * Holds ready-made composable lambdas as properties of a singleton object, each drawing part of
 * the working-hours UI from hardcoded sample values. Every callback passed in is an empty lambda,
 * so none of these trees reacts to input. The first two lambdas draw themed icons. The rest render
 * DayTime, TopBar, WorkingHoursTabs, PartnerAvatarItem, DayHoursEditorContent and
 * PartnersHoursContent in loading, error, editing and saving states. Several editor states share
 * the same previewDays list.
 */
package com.garmetix.ui.business.panel.hours

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garmetix.R
import com.garmetix.data.remote.mapper.buspanel.PartnerStatus
import com.garmetix.domain.model.business.panel.PartnerItem

object `ComposableSingletons$BusPanelWorkingHoursEntryKt` {
  /**
   * A null contentDescription leaves the close icon unlabeled for accessibility services; its tint
   * follows the theme's onSurface colour.
   */
  internal val `lambda$1395447531`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface
    )
  }

  /**
   * The delete icon uses the theme's error colour instead of onSurface, so it stands apart from
   * the close icon.
   */
  internal val `lambda$_2014428215`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.delete),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error
    )
  }

  internal val `lambda$1122627582`: @Composable () -> Unit = {
    Column {
      // This day has two ranges, with ids 1 and 2, from 08:00 to 13:00 and from 14:00 to 18:00,
      // which leaves a one-hour gap between them.
      DayTime(
          WorkingHoursItemUi(
              6,
              "شنبه",
              true,
              listOf(
                  WorkingHoursRangeUi(1, "08:00", "13:00"),
                  WorkingHoursRangeUi(2, "14:00", "18:00"),
              ),
          ),
          true,
          {},
          {},
          {},
          {},
          {},
      )
      // Only three arguments are given here, so the other WorkingHoursItemUi parameters take their
      // defaults. The false flag, set against true above, lets both variants appear in one column.
      DayTime(
          WorkingHoursItemUi(0, "یک\u200cشنبه", false),
          true,
          {},
          {},
          {},
          {},
          {},
      )
    }
  }

  internal val `lambda$504717159`: @Composable () -> Unit = {
    Column {
      // The three TopBar calls differ only in their state: not editing, editing, and saving.
      // isEditing is left at its default in the saving case.
      TopBar(
          state = DayHoursEditorState(
              isEditing = false,
              days = previewDays,
          ),
          onClickDeleteAll = {},
          onCloseEdit = {},
      )
      TopBar(
          state = DayHoursEditorState(
              isEditing = true,
              days = previewDays,
          ),
          onClickDeleteAll = {},
          onCloseEdit = {},
      )
      TopBar(
          state = DayHoursEditorState(
              isSaving = true,
              days = previewDays,
          ),
          onClickDeleteAll = {},
          onCloseEdit = {},
      )
    }
  }

  internal val `lambda$1667112681`: @Composable () -> Unit = {
    Column {
      WorkingHoursTabs(
          selectedTab = WorkingHoursTab.BUSINESS,
          onTabSelected = {},
      )
      // The 8dp spacer separates the two tab rows, one with BUSINESS selected and one with
      // PARTNERS selected.
      Spacer(modifier = Modifier.height(8.dp))
      WorkingHoursTabs(
          selectedTab = WorkingHoursTab.PARTNERS,
          onTabSelected = {},
      )
    }
  }

  internal val `lambda$913742131`: @Composable () -> Unit = {
    Row {
      // Both sample partners are ACTIVE with a null last field. Only the first is selected, so the
      // selected and unselected looks sit side by side.
      PartnerAvatarItem(
          partner = PartnerItem(
              1,
              1,
              PartnerStatus.ACTIVE,
              "مریم نوری",
              "09120000000",
              null,
          ),
          selected = true,
          onClick = {},
      )
      PartnerAvatarItem(
          partner = PartnerItem(
              2,
              2,
              PartnerStatus.ACTIVE,
              "علی کاظمی",
              "09120000001",
              null,
          ),
          selected = false,
          onClick = {},
      )
    }
  }

  /**
   * Only isLoading is set, so every other DayHoursEditorState field keeps its default.
   */
  internal val `lambda$1211723522`: @Composable () -> Unit = {
    DayHoursEditorContent(
        state = DayHoursEditorState(
            isLoading = true,
        ),
        onClickSaveAll = {},
        onEditEvent = { _, _ -> },
        onClickDeleteAll = {},
        onClickDeleteRange = { _, _ -> },
        onCloseEdit = { _, _ -> },
        onClickAddRange = {},
    )
  }

  /**
   * A non-null parseError drives the error branch. The text is a fixed sample label.
   */
  internal val `lambda$_1657970762`: @Composable () -> Unit = {
    DayHoursEditorContent(
        state = DayHoursEditorState(
            parseError = "عدم ارتباط با سرور",
        ),
        onClickSaveAll = {},
        onEditEvent = { _, _ -> },
        onClickDeleteAll = {},
        onClickDeleteRange = { _, _ -> },
        onCloseEdit = { _, _ -> },
        onClickAddRange = {},
    )
  }

  /**
   * days and initialDays point to the same list, so the editing state starts from identical
   * current and initial data.
   */
  internal val `lambda$442158118`: @Composable () -> Unit = {
    DayHoursEditorContent(
        state = DayHoursEditorState(
            isEditing = true,
            days = previewDays,
            initialDays = previewDays,
        ),
        onClickSaveAll = {},
        onEditEvent = { _, _ -> },
        onClickDeleteAll = {},
        onClickDeleteRange = { _, _ -> },
        onCloseEdit = { _, _ -> },
        onClickAddRange = {},
    )
  }

  /**
   * PaddingValues() adds no padding. The partners list is empty while loading, and each of the
   * nine callbacks is a no-op; the two-parameter ones ignore both arguments.
   */
  internal val `lambda$291836431`: @Composable () -> Unit = {
    PartnersHoursContent(
        PaddingValues(),
        UiState(
            isLoading = true,
            isEditing = false,
            partners = emptyList(),
        ),
        {},
        {},
        {},
        {},
        { _, _ -> },
        {},
        { _, _ -> },
        { _, _ -> },
        {},
    )
  }
}
