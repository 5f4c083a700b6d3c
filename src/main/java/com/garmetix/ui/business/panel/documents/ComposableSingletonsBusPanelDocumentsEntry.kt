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
        // This card sets uploaded and needUpdate both true, statusSuccess false, no filePath, and
        // both error fields, so the error and re-upload states render together.
        DocumentScreen(
            doc = BusPanelDocumentsVM.BusDocumentUi(title="کارت ملی", subtitle="آپلود کارت ملی", uploaded=true, statusText="", fileName="رد شده", needUpdate=true, statusSuccess=false, statusMsg="", fileMime="image/*", filePath=null, checking=false, canUpload=true, errorMsg="خطا", linkError="خطا"), 
            onUpload = {}, 
            onRemove = {}, 
            )
    }

    @Suppress("unused")
    internal val lambda2084159854: @Composable () -> Unit = @Composable {
        // The two cards cover both upload states: the first is uploaded with an image MIME, and
        // the second is not uploaded and takes BusDocumentUi defaults for every field it omits.
        Column(
            modifier=Modifier, 
            verticalArrangement=Arrangement.Top, 
            horizontalAlignment=Alignment.Start, 
            content = {
                val documents = listOf(
                    BusPanelDocumentsVM.BusDocumentUi(
                    title="کارت ملی", 
                    subtitle="آپلود کارت ملی با کیفیت", 
                    uploaded=true, 
                    statusText="زیر", 
                    fileName="خطا", 
                    needUpdate=false, 
                    statusSuccess=false, 
                    statusMsg="", 
                    fileMime="image/*"), 
                    BusPanelDocumentsVM.BusDocumentUi(
                    title="کارت ملی", 
                    subtitle="آپلود کارت ملی با کیفیت", 
                    uploaded=false)
                )
                BusPanelDocumentsScreen(
                    loading=false, 
                    error=null, 
                    onRetry = {}, 
                    documents=documents, 
                    onUpload = {}, 
                    onRemove = {}, 
                    onBack = {}, 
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
