package com.garmetix.ui.report

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.garmetix.R
import com.garmetix.domain.model.ReportReason
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.RoundButton
import com.garmetix.ui.components.SimpleLoading

/**
 * A null postId reports the business itself. The view model is reset on every dismiss, so the
 * next report starts clean.
 */
@Composable
fun ReportDialog(
    postId: Int?,
    busId: Int,
    busName: String,
    onDismiss: () -> Unit,
    vm: ReportVM = hiltViewModel(),
) {
    LaunchedEffect(postId, busId) {
        vm.onShowReportDialog(postId, busId, busName)
    }
    val uiState by vm.reportUi.collectAsStateWithLifecycle()
    val dismiss = {
        vm.onDismissReportDialog()
        onDismiss()
    }

    Dialog(
        onDismissRequest = dismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        ReportDialogContent(
            uiState = uiState,
            onClose = dismiss,
            onBack = dismiss,
            onSendReport = vm::onSendReport,
            onSubReasonChange = vm::onReasonClick,
            onRetry = vm::loadReasons,
        )
    }
}

/**
 * Top-level reasons that are not selectable open their children below them; a selectable reason
 * at any level becomes the chosen one.
 */
@Composable
fun ReportDialogContent(
    uiState: ReportVM.ReportUiState,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onSendReport: () -> Unit,
    onSubReasonChange: (ReportReason) -> Unit,
    onRetry: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.background)
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            Text(
                text = if (uiState.isPostReport) "گزارش پست" else "گزارش کسب\u200cوکار",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = onClose) {
                Icon(painter = painterResource(R.drawable.close), contentDescription = null)
            }
        }
        Text(
            text = uiState.targetTitle,
            style = MaterialTheme.typography.labelMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        Spacer(modifier = Modifier.height(12.dp))

        when {
            uiState.isSent -> {
                Text(
                    text = "گزارش شما ثبت شد",
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)
                )
                RoundButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "بازگشت",
                    iconRes = R.drawable.check,
                    onClick = onBack
                )
            }

            uiState.isLoadingReasons -> SimpleLoading(
                modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp)
            )

            uiState.loadReasonsFailMessage != null -> Retry(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                error = uiState.loadReasonsFailMessage,
                onRetry = onRetry
            )

            else -> {
                Column(
                    modifier = Modifier
                        .heightIn(max = 400.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    uiState.reasons.forEach { reason ->
                        ReasonRow(reason, uiState.selectedReasonId, 0, onSubReasonChange)
                        if (uiState.expandedReasonId == reason.id) {
                            reason.children.forEach { child ->
                                ReasonRow(child, uiState.selectedReasonId, 1, onSubReasonChange)
                            }
                        }
                    }
                }
                if (!uiState.sendingFailMessage.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = uiState.sendingFailMessage,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                RoundButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "ارسال گزارش",
                    iconRes = R.drawable.report,
                    enabled = uiState.selectedReasonId != null && !uiState.isSending,
                    isLoading = uiState.isSending,
                    onClick = onSendReport
                )
            }
        }
    }
}

@Composable
private fun ReasonRow(
    reason: ReportReason,
    selectedReasonId: Int?,
    level: Int,
    onClick: (ReportReason) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = (24 * level).dp, top = 2.dp, bottom = 2.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onClick(reason) }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (reason.isSelectable) {
            RadioButton(
                selected = selectedReasonId == reason.id,
                onClick = { onClick(reason) }
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.arrow_down),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
        Text(text = reason.title, style = MaterialTheme.typography.labelMedium)
    }
}
