/*
 * Shows the documents of one business panel and lets the user pick, upload and remove a file for
 * each entry. BusPanelDocumentsEntry passes busId to BusPanelDocumentsVM, collects its ui state
 * and hands plain values and VM callbacks to BusPanelDocumentsScreen. That screen shows a loading
 * view, a retry view or the list, in that order of precedence. Each row is a DocumentScreen: it
 * shows either the stored file with a DocStatusCell status pill and a remove button, or a picker
 * box. A picked file becomes a multipart part off the main thread and goes back through
 * onDocumentAdd as a copy of the row; the row redraws only when the VM publishes new state.
 */
package com.garmetix.ui.business.panel.documents

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.garmetix.R
import com.garmetix.ui.components.Retry
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.dashedBorder
import com.garmetix.ui.theme.GarmetixTheme
import com.garmetix.ui.theme.ThemeMode
import com.garmetix.ui.theme.Green
import com.garmetix.utils.queryFileName
import com.garmetix.utils.rememberFilePickerHelper
import com.garmetix.utils.toImageMultipart
import com.garmetix.utils.toMultipart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Stateful wrapper that owns the ViewModel. The screen below takes only values and lambdas, so it
 * can be drawn without Hilt.
 */
@Composable
fun BusPanelDocumentsEntry(
    innerPadding: PaddingValues,
    vm: BusPanelDocumentsVM = hiltViewModel(),
    onClose:()->Unit,
    busId: Int,
){

    // Keyed on Unit, so this runs once when the entry enters composition. A later recomposition
    // with a different busId does not call setBusId again.
    LaunchedEffect(Unit) { vm.setBusId(busId) }

    // Every change the VM emits recomposes the screen with the new loading flag, failure message
    // and document list.
    val ui by vm.ui.collectAsState()

    // Method references keep the screen free of the VM type. Retry calls getDocs directly, so
    // reloading needs no extra state here.
    BusPanelDocumentsScreen(
        innerPadding = innerPadding,
        isLoading = ui.isLoading,
        isLoadingFailMessage = ui.isLoadingFailMessage,
        onClose = onClose,
        documents = ui.documents,
        onDocumentAdd = vm::onDocumentAdd,
        onDocumentRemove = vm::onDocumentRemove,
        onRetry = vm::getDocs,
    )
}
/**
 * Stateless screen. Its body is picked by precedence: isLoading wins over a failure message, and a
 * null or empty message counts as no failure, so the list is shown.
 */
@Composable
fun BusPanelDocumentsScreen(
    innerPadding: PaddingValues = PaddingValues(),
    isLoading: Boolean,
    isLoadingFailMessage: String?,
    onClose: () -> Unit,
    documents : List<BusPanelDocumentsVM.BusDocumentUi>,
    onDocumentAdd: (BusPanelDocumentsVM.BusDocumentUi)-> Unit,
    onDocumentRemove: (BusPanelDocumentsVM.BusDocumentUi)-> Unit,
    onRetry: ()->Unit,
){
    // Only the top inset is applied here. The bottom inset is added inside the footer item
    // instead, so the list can scroll under a bottom bar and still end above it.
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(top = innerPadding.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Modifier order matters here. The first 8dp padding is an outer margin, then a 50dp
            // circle is clipped and filled. The last 12dp padding insets the glyph, which leaves
            // 50 − 2·12 = 26dp for the drawing.
            Icon(
                painterResource(R.drawable.document),
                contentDescription = null,
                modifier = Modifier
                    .padding(8.dp)
                    .size(50.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.outline)
                    .padding(12.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            // Weight 1 lets the title take all width left between the icon and the close button,
            // which pushes the button to the row's end.
            Text(
                text = "مدارک و مجوزهای کسب‌وکار",
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClose) {
                Icon(Icons.Rounded.Close, contentDescription = null)
            }
        }

        // Both the loading and retry views use weight(1f), so they fill the height left under the
        // header, just as the list does.
        if (isLoading){
            SimpleLoading(Modifier.fillMaxWidth().weight(1f))
        }
        else if (!isLoadingFailMessage.isNullOrEmpty()){
            // The retry view gets both the reload callback and onClose, so the user can also leave
            // the panel from the error state.
            Retry(Modifier.fillMaxWidth().weight(1f), isLoadingFailMessage, onRetry, onClose )
        }
        else LazyColumn(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.End
        ) {
            // Keys come from list positions, so "doc0", "doc1"… are unique and cannot collide with
            // the "footer" key. They follow position, not document identity.
            documents.forEachIndexed { index, it ->
                item("doc$index") {
                    DocumentScreen(ui = it, onDocumentAdd, onDocumentRemove)
                    // Every document, including the last, is followed by a divider with 24dp above
                    // and 12dp below.
                    HorizontalDivider(modifier = Modifier.padding(top = 24.dp, bottom = 12.dp))
                }
            }
            item("footer") {
                // The bottom padding is the host's bottom inset plus 40dp. For example, a 24dp
                // inset gives 64dp below the footer card.
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(
                            top = 8.dp,
                            bottom = innerPadding.calculateBottomPadding() + 40.dp
                        )
                        .fillMaxWidth()
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.outline.copy(alpha = 0.9f),
                                    MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                                )
                            ),
                            shape = RoundedCornerShape(16.dp)
                        )
                        .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Weight 1 keeps the text column from pushing the trailing icon off the row,
                    // and End alignment puts the text against the icon side.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            "حفظ امنیت اطلاعات شما",
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                            )
                        )
                        Text(
                            "تمام مدارک شما بصورت رمزنگاری شده ذخیره می‌شوند و فقط برای تایید هویت استفاده می‌شوند.",
                            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                            style = MaterialTheme.typography.titleSmall,
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    Icon(
                        painterResource(R.drawable.verified),
                        null,
                        modifier = Modifier.padding(top = 8.dp),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
        }
    }
}


/**
 * One document row. When something is stored and no upload is running or has failed, it shows a
 * preview card. Otherwise it shows a picker box that also shows upload progress and errors.
 */
@Composable
fun DocumentScreen(
    ui: BusPanelDocumentsVM.BusDocumentUi,
    onDocumentAdd: (BusPanelDocumentsVM.BusDocumentUi)-> Unit,
    onDocumentRemove: (BusPanelDocumentsVM.BusDocumentUi)-> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Arrangement.End packs the required marker and the title at the row's end. The marker is
        // drawn before the title, so it sits on its leading side.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // The red asterisk appears only for documents flagged as required. The spacer after it
            // is drawn either way.
            if (ui.isRequired)
                Text(
                    text = "*",
                    style = MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.error, fontSize = 22.sp)
                )

            Spacer(Modifier.width(4.dp))
            Text(
                text = ui.title,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.titleMedium,
            )

        }
        // A blank description is skipped entirely rather than drawn as an empty text line.
        if (ui.desc.isNotBlank())
            Text(
                text = ui.desc,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelMedium,
            )

        Spacer(Modifier.height(8.dp))

        val context = LocalContext.current
        // Remembered per row, so a message from the picker stays across recompositions of this row
        // but is not stored in the VM.
        val error = remember { mutableStateOf<String?>(null) }

        // The scope is tied to this row's composition. If the row leaves composition, conversion
        // jobs started here are cancelled.
        val scope = rememberCoroutineScope()
        // Each callback overwrites error with info, so a new pick replaces the old message, and a
        // null info clears it. A null uri stops there, with no upload.
        val pickFilePermissionHelper = rememberFilePickerHelper { uri, info, mimetype ->
            error.value =info
            uri?.let {
                // The file is read and copied off the main thread.
                scope.launch {
                    // Reading and copying the file runs on Dispatchers.IO. After withContext
                    // returns, execution is back on the scope's dispatcher, and onDocumentAdd is
                    // called there.
                    val part = withContext(Dispatchers.IO) {
                        // The MIME type picks the converter. "image/png" or "IMAGE/JPEG" go
                        // through toImageMultipart. "application/pdf" goes through toMultipart. A
                        // null type becomes the string "null", which is not an image, so it also
                        // goes through toMultipart.
                        if (mimetype.toString().lowercase().startsWith("image/"))
                            it.toImageMultipart(context, "file")
                        else it.toMultipart(context, "file")
                    }

                    // A copy is sent rather than changing ui, because the row redraws only from VM
                    // state. isUploading = true is set up front so that, once the VM publishes
                    // this copy, the picker box shows its spinner. A null mimetype is stored as
                    // "", so later checks read it as non-image.
                    onDocumentAdd(ui.copy(uriPath = it.toString(), mimetype = mimetype ?: "", part = part, isUploading = true))
                }
            }
        }

        // Show the stored document only when nothing is uploading and the last upload did not fail
        if ((ui.uriPath.isNotBlank() || ui.url.isNotBlank()) && !ui.isUploading && !ui.isUploadingError.isNullOrBlank().not()){
            // Preview card for a stored document, local or remote. End alignment puts the status
            // row and the remove button on the trailing side.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6f))
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                horizontalAlignment = Alignment.End
            ) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    // The status pill sits before the preview in the row.
                    DocStatusCell(ui)
                    Spacer(Modifier.width(8.dp))
                    // Only the MIME type is used to choose the preview. Any type that does not
                    // start with "image/" gets the file-name tile, including the empty type stored
                    // for unknown picks.
                    if (ui.mimetype.lowercase().startsWith("image/")){
                        // The border turns to the error color whenever rejectedError is non-empty.
                        // The non-image tile below repeats this rule.
                        val mod = Modifier
                            .clip(RoundedCornerShape(16.dp))
                            .size(width = 160.dp, height = 100.dp)
                            .border(1.dp, if (ui.rejectedError.isNullOrEmpty()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error, RoundedCornerShape(16.dp))

                        // A local uri wins over the server url, so a just-picked file is previewed
                        // from the device even if an older url exists.
                        coil.compose.AsyncImage(
                            model = if (ui.uriPath.isBlank()) ui.url else ui.uriPath.toUri(),
                            contentDescription = null,
                            modifier = mod,
                            contentScale = ContentScale.Inside
                        )
                    }
                    else {
                    Column(
                        modifier = Modifier
                            .size(width = 160.dp, height = 100.dp)
                            .border(1.dp, if (ui.rejectedError.isNullOrEmpty()) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error, RoundedCornerShape(16.dp)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(painterResource(R.drawable.pdf), null, modifier = Modifier.size(45.dp), tint =
                            MaterialTheme.colorScheme.onSurfaceVariant)
                        Spacer(Modifier.height(4.dp))

                        // The name comes from the local uriPath through the content resolver. When
                        // the lookup returns null, "FILE" is shown instead.
                        val uri = ui.uriPath.toUri()
                        val fileName = uri.queryFileName( context.contentResolver) ?: "FILE"
                        Text(
                            fileName,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
                }
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Animated content size lets the button grow or shrink smoothly when the label
                    // switches to the spinner.
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        MaterialTheme.colorScheme.error,
                                        MaterialTheme.colorScheme.error.copy(alpha = 0.6f)
                                    )
                                ),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .clickable {
                                // The whole row is passed back, so the VM decides which document
                                // to delete from its own fields.
                                onDocumentRemove(ui)
                            }
                            .padding(horizontal = 8.dp, vertical = 6.dp)
                            .animateContentSize()
                        ,
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ){
                        // While isDeleting is set, a white spinner replaces the icon and label.
                        if (ui.isDeleting)  CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White,
                            strokeWidth = 3.dp,
                        ) else {
                            Icon(painterResource(R.drawable.delete), null, modifier = Modifier.size(20.dp), tint = Color.White)
                            Spacer(Modifier.width(4.dp))
                            Text("پاک کردن مدرک", color = Color.White, style = MaterialTheme.typography.titleSmall)
                        }

                    }
                }
            }
        }
        else
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .dashedBorder()
                    .clickable { pickFilePermissionHelper() }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Weight 1 lets the text column take the width left of the 60dp upload tile. End
                // alignment keeps its lines against that tile.
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.End
                ) {
                    // The picker message is drawn above the "choose file" label, with 8dp of space
                    // before it, only while error holds a value.
                    error.value?.let {
                        Spacer(Modifier.height(8.dp))
                        Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                    Text(
                        "انتخاب فایل",
                        style = MaterialTheme.typography.titleMedium.copy(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f))
                    )
                    // This is only a hint text. Nothing in this composable checks the file type or
                    // size.
                    Text(
                        "JPG\u066C PNG یا PDF (حداکثر ۵ مگابایت)",
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The upload-error chip shows whenever isUploadingError has text. That same
                    // condition is what sends a stored document back into this picker box.
                    if (!ui.isUploadingError.isNullOrBlank()){
                        Spacer(Modifier.height(8.dp))
                        Row(
                            modifier = Modifier
                                .background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            MaterialTheme.colorScheme.outline.copy(alpha = 0.6f),
                                            MaterialTheme.colorScheme.surface,
                                        )
                                    ),
                                    shape = RoundedCornerShape(100.dp)
                                )
                                .border(1.dp, MaterialTheme.colorScheme.error, RoundedCornerShape(100.dp))
                                .padding(horizontal = 4.dp, vertical = 4.dp).padding(start = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {

                            // The smart cast from the check above lets the nullable
                            // isUploadingError be passed as a non-null String.
                            Text(
                                ui.isUploadingError,
                                color = MaterialTheme.colorScheme.error,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.labelMedium
                            )
                            Spacer(Modifier.width(4.dp))
                            Icon(painterResource(R.drawable.info), null, modifier = Modifier.size(20.dp), tint =
                                MaterialTheme.colorScheme.error)
                        }
                    }
                }
                Spacer(Modifier.width(12.dp))
                // The fixed 60dp tile shows a spinner while isUploading is set and an upload icon
                // otherwise. The whole box stays clickable either way.
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.outline),
                    contentAlignment = Alignment.Center
                ) {
                    if (ui.isUploading)
                        CircularProgressIndicator(
                            modifier = Modifier.size(25.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            strokeWidth = 3.dp
                        )
                    else
                        Icon(painterResource(R.drawable.upload), null, modifier = Modifier.size(25.dp), tint = MaterialTheme.colorScheme.onSurface)
                }
            }
        }
}

/**
 * Status pill for a stored document. Accepted beats pending, and pending beats the error cases, so
 * a document flagged both accepted and rejected reads as accepted.
 */
@Composable
private fun DocStatusCell(ui: BusPanelDocumentsVM.BusDocumentUi) {
    // In the error case, rejectedError is used first and isDeletingError only when it is null. If
    // both are null, text stays null and is drawn as an empty string.
    val text = if (ui.isAccepted) "تایید شده" else if (ui.isPending) "در انتظار تایید" else ui.rejectedError ?: ui.isDeletingError
    // The border, text and icon all share this color. Green marks accepted, the variant color
    // marks pending, and the error color marks everything else.
    val color = if (ui.isAccepted) Green else if (ui.isPending) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.error
    val icon = if (ui.isAccepted) R.drawable.check else if (ui.isPending) R.drawable.time else  R.drawable.info

    // The two paddings add up, so the text starts 4 + 12 = 16dp from the pill's leading edge while
    // the icon keeps 4dp at the other end.
    Row(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        MaterialTheme.colorScheme.outline.copy(alpha = 0.6f),
                        MaterialTheme.colorScheme.surface,
                    )
                ),
                shape = RoundedCornerShape(100.dp)
            )
            .border( 1.dp, color, RoundedCornerShape(100.dp))
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .padding(start = 12.dp)
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = text ?: "",
            color = color,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
        Spacer(Modifier.width(4.dp))
        Icon(painterResource(icon), null, modifier = Modifier.size(20.dp), tint = color)
    }
}

@Preview
@Composable
private fun Preview(){
    GarmetixTheme( ThemeMode.LIGHT ){
    }
}

@PreviewScreenSizes
@Composable
private fun PreviewDoc(){
    GarmetixTheme( ThemeMode.LIGHT ){
    }
}
