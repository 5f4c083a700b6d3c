package com.garmetix.ui.business.panel.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.garmetix.R

// Shared composable lambdas: a single document card sample, a documents screen sample and the close icon.
@Suppress("unused")
internal
/**
 * Every callback passed here is an empty lambda, so upload, remove, retry and back do nothing in
 * these samples.
 */
object ComposableSingletonsBusPanelDocumentsEntry {

    @Suppress("unused")
    internal val lambda1349192264: @Composable () -> Unit = @Composable {
        // This card is rejected and sets both error fields, so the error and re-upload states
        // render together.
        DocumentScreen(
            ui = BusPanelDocumentsVM.BusDocumentUi(title="کارت ملی", desc="آپلود کارت ملی", rejectedError="رد شده", mimetype="image/*", isUploadingError="خطا", isDeletingError="خطا"), 
            onDocumentAdd = {}, 
            onDocumentRemove = {}, 
            )
    }

    @Suppress("unused")
    internal val lambda2084159854: @Composable () -> Unit = @Composable {
        // The two cards cover both states: the first is rejected with an image MIME, and
        // the second has no file and takes BusDocumentUi defaults for every field it omits.
        Column(
            modifier=Modifier, 
            verticalArrangement=Arrangement.Top, 
            horizontalAlignment=Alignment.Start, 
            content = {
                val documents = listOf(
                    BusPanelDocumentsVM.BusDocumentUi(
                    title="کارت ملی", 
                    desc="آپلود کارت ملی با کیفیت", 
                    rejectedError="خطا", 
                    mimetype="image/*"), 
                    BusPanelDocumentsVM.BusDocumentUi(
                    title="کارت ملی", 
                    desc="آپلود کارت ملی با کیفیت")
                )
                BusPanelDocumentsScreen(
                    isLoading=false, 
                    isLoadingFailMessage=null, 
                    onRetry = {}, 
                    documents=documents, 
                    onDocumentAdd = {}, 
                    onDocumentRemove = {}, 
                    onClose = {}, 
                    )
            }, 
        )
    }

    @Suppress("unused")
    internal val lambda1734834841: @Composable () -> Unit = @Composable {
        // A null contentDescription means accessibility services do not announce this icon, so any
        // label must come from the control around it.
        Icon(
            painter = painterResource(R.drawable.close), 
            contentDescription = null)
    }
}
