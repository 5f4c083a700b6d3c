/*
 * Holds a shared close-icon lambda and a sample ReportDialogContent built from a fixed
 * ReportUiState with no-op callbacks. The sample reasons form a two-level tree. Reason 1 is not
 * selectable and holds child 101, which is selectable. Reason 2 is selectable and has no children.
 * expandedReasonId is set to 1, the id of the parent reason.
 */
package com.garmetix.ui.report

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.garmetix.R
import com.garmetix.domain.model.ReportReason

/**
 * Each lambda is a val on an object, so a single instance is reused wherever it is referenced.
 */
object `ComposableSingletons$ReportDialogKt` {

    /**
     * This close icon sets no tint, so it takes the current content color.
     */
    internal val `lambda$_1487691320`: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.close), contentDescription = null)
    }


    // Sample dialog content with fixed reasons and no-op callbacks
    internal val `lambda$1273637824`: @Composable () -> Unit = {
        ReportDialogContent(
            uiState = ReportVM.ReportUiState(
                targetTitle = "شیرینی فروشی",
                expandedReasonId = 1,
                reasons = listOf(
                    ReportReason(
                        id = 1,
                        title = "محتوای نامناسب یا توهین‌آمیز",
                        isSelectable = false,
                        children = listOf(
                            ReportReason(
                                id = 101,
                                title = "محتوای جنسی یا مستهجن",
                                isSelectable = true
                            ),
                        )
                    ),
                    ReportReason(
                        id = 2,
                        title = "تبلیغ یا هرزنامه",
                        isSelectable = true
                    ),
                )
            ),
            onClose = {},
            onBack = {},
            onSendReport = {},
            onSubReasonChange = {}
        )
    }
}
