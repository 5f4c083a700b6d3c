/*
 * Shows the document-upload step as a lazy list inside a parent Column: a header, one
 * DocumentScreen per DocumentUi, then a notice card. A picked file goes up through onDocAdd as a
 * copy of its DocumentUi. That copy carries the uri, the mime type, the form field name and a
 * multipart part built off the main thread. Removal goes up through onDocumentRemove. The caller
 * owns the document list and the logo part, and this step only reports new values. On entry, any
 * document or logo that has a saved uri but no part gets its part rebuilt, documents first and
 * then the logo, and each result is passed back through its restore callback.
 */
package com.garmetix.ui.business.signup.screen

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import coil.compose.AsyncImage
import com.garmetix.R
import com.garmetix.ui.business.signup.DocumentUi
import com.garmetix.ui.components.dashedBorder
import com.garmetix.utils.queryFileName
import com.garmetix.utils.rememberFilePickerHelper
import com.garmetix.utils.toImageMultipart
import com.garmetix.utils.toMultipart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

/**
 * The documents the chosen category and sub-categories require, one picker each, under a header and
 * above a security notice. Parts are not saved with the draft, so on entry the parts of a restored
 * draft are rebuilt from the saved uris and handed back through the restore callbacks.
 */
@Composable
fun ColumnScope.Step6(
    modifier: Modifier,
    documents: List<DocumentUi>,
    onDocAdd: (DocumentUi) -> Unit,
    onDocumentRemove: (DocumentUi) -> Unit,
    onDocPartRestored: (List<DocumentUi>) -> Unit,
    logoPath: String,
    logoPart: MultipartBody.Part?,
    onLogoPartRestored: (MultipartBody.Part?) -> Unit
) {
    // This context is captured for the effect below, which uses it to open the saved uris.
    val context = LocalContext.current
    // Keyed on Unit, so the parts are rebuilt once per entry into the step.
    LaunchedEffect(Unit) {
        // The effect reads the documents, logoPart and logoPath of the composition that launched
        // it, and it runs again only if Step6 leaves composition and comes back. This check skips
        // the I/O and the callback when nothing needs rebuilding, for example when every uri is
        // blank.
        if (documents.any { it.part == null && it.uriPath.isNotBlank() }) {
            // Opening each uri reads content, so the whole mapping runs on the IO dispatcher, and
            // the effect's own context resumes before the callback is called.
            val restored = withContext(Dispatchers.IO) {
                documents.map {
                    // Order and size are kept. Entries that already hold a part or have no uri
                    // pass through unchanged, so the callback gets the full list and not only the
                    // rebuilt entries. A rebuilt part reuses the saved mime type and field name,
                    // so an image again goes through the image builder under its
                    // BusinessDocuments[i].File name.
                    if (it.part != null || it.uriPath.isBlank()) it
                    else it.copy(part = it.uriPath.toUri().toDocPart(context, it.mimetype, it.fieldName))
                }
            }
            onDocPartRestored(restored)
        }
        // This runs only after the document restore has finished, because both steps run one after
        // the other in the same coroutine. The logo always goes through the image builder under
        // the fixed field name LogoFile, and the callback accepts a null part.
        if (logoPart == null && logoPath.isNotBlank()) {
            val part = withContext(Dispatchers.IO) {
                Uri.parse(logoPath).toImageMultipart(context = context, fieldName = "LogoFile")
            }
            onLogoPartRestored(part)
        }
    }

    // weight(1f) is why Step6 is an extension on ColumnScope: the list takes the height left over
    // in the parent Column. End alignment keeps items to the right for the right-to-left text.
    LazyColumn(
        modifier = modifier
            .weight(1f)
            .fillMaxSize(),
        horizontalAlignment = Alignment.End
    ) {
        item {
            StepHeader(
                iconRes = R.drawable.document,
                title = "مدارک و مجوزها",
                desc = "مدارک شناسایی خود را بارگذاری کنید"
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Keying on doc.id keeps each DocumentScreen's remembered message and picker with its own
        // document when entries are added or removed. The index is passed on because the upload
        // field name is built from the position; for example, the third entry uploads as
        // BusinessDocuments[2].File.
        itemsIndexed(documents, key = { _, doc -> doc.id }) { index, doc ->
            DocumentScreen(
                index = index,
                documentUi = doc,
                onFilePicked = onDocAdd,
                onDelete = onDocumentRemove
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        item {
            Spacer(modifier = Modifier.height(16.dp))
            // The notice card has an outline-coloured gradient fading from 0.9 to 0.3 alpha from
            // start to end. The text column takes the spare width, and the verified icon sits at
            // the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            listOf(
                                MaterialTheme.colorScheme.outline.copy(alpha = 0.9f),
                                MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                            ),
                        ),
                        shape = RoundedCornerShape(16.dp),
                    )
                    .border(2.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    Text(
                        "حفظ امنیت اطلاعات شما",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                        ),
                    )
                    Text(
                        "تمام مدارک شما بصورت رمزنگاری شده ذخیره می‌شوند و فقط برای تایید هویت استفاده می‌شوند.",
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Icon(
                    painter = painterResource(id = R.drawable.verified),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 8.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

/**
 * One required or optional document: its title and hint, then either the picker row or the
 * picked file (image preview or file name) with a delete button. The part is built under
 * BusinessDocuments[index].File.
 */
@Composable
fun DocumentScreen(
    index: Int,
    documentUi: DocumentUi,
    onFilePicked: (DocumentUi) -> Unit,
    onDelete: (DocumentUi) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The red asterisk is shown only for required documents, while the 4 dp spacer after
            // it is laid out either way.
            if (documentUi.isRequired)
                Text(
                    text = "*",
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = MaterialTheme.colorScheme.error,
                        fontSize = 22.sp
                    )
                )
            Spacer(Modifier.width(4.dp))
            Text(
                text = documentUi.title,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        // The hint line is left out entirely when desc is blank.
        if (documentUi.desc.isNotBlank())
            Text(
                text = documentUi.desc,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                style = MaterialTheme.typography.labelMedium,
            )
        Spacer(Modifier.height(8.dp))

        val context = LocalContext.current
        // The picker message lives in state local to this entry. The picker callback overwrites it
        // on every result, so a later pick that reports no info clears an earlier message.
        val error = remember { mutableStateOf<String?>(null) }
        // This scope is tied to this composable: if the entry leaves composition before the part
        // is built, the job is cancelled and onFilePicked is never called.
        val scope = rememberCoroutineScope()
        // The helper gives back a launcher that the empty-state row calls on click. A null uri
        // leaves the document unchanged apart from the message.
        val pickFile = rememberFilePickerHelper { uri, info, mimetype ->
            error.value = info
            uri?.let { picked ->
                val fieldName = "BusinessDocuments[$index].File"
                scope.launch {
                    val part = withContext(Dispatchers.IO) {
                        picked.toDocPart(context, mimetype.orEmpty(), fieldName)
                    }
                    // The uri, mime type, field name and part are set together in one copy, so the
                    // caller never sees a uri without its matching field name; the part itself may
                    // be null.
                    onFilePicked(
                        documentUi.copy(
                            uriPath = picked.toString(),
                            mimetype = mimetype.orEmpty(),
                            fieldName = fieldName,
                            part = part
                        )
                    )
                }
            }
        }

        // The view is chosen by uriPath, not by part, so a restored draft shows its file as soon
        // as the step appears, even before its part is rebuilt.
        if (documentUi.uriPath.isNotBlank()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.6f))
                    .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(16.dp))
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Images get a cropped 160 by 100 dp preview loaded from the uri, and every other
                // type shows the pdf icon with the file name.
                if (documentUi.mimetype.startsWith("image/")) {
                    AsyncImage(
                        model = documentUi.uriPath.toUri(),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .clip(RoundedCornerShape(16.dp))
                            .size(width = 160.dp, height = 100.dp),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(width = 160.dp, height = 100.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            painterResource(R.drawable.pdf), null, modifier = Modifier.size(45.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(Modifier.height(4.dp))
                        // queryFileName looks up the name through the content resolver, and when
                        // it returns null the label falls back to FILE.
                        Text(
                            documentUi.uriPath.toUri().queryFileName(context.contentResolver) ?: "FILE",
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
                // The Box is aligned TopStart and the button has no align of its own, so the
                // delete button sits in the top start corner over the preview. It hands the
                // current document to onDelete.
                IconButton(
                    onClick = { onDelete(documentUi) },
                    modifier = Modifier
                        .size(32.dp)
                        .background(MaterialTheme.colorScheme.error, RoundedCornerShape(8.dp))
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.delete),
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }
        } else {
            // In the empty state, a click anywhere in the dashed row opens the picker.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .dashedBorder()
                    .clickable { pickFile() }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
                    Text(
                        "انتخاب فایل",
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                        )
                    )
                    Text(
                        "JPG\u066C PNG یا PDF (حداکثر ۵ مگابایت)",
                        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.6f),
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The picker message appears only in this empty-state row, so it is hidden
                    // once a file is set.
                    error.value?.let {
                        Spacer(Modifier.height(8.dp))
                        Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                }
                Spacer(Modifier.width(12.dp))
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.colorScheme.outline),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(R.drawable.upload), null, modifier = Modifier.size(25.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }
    }
}

/**
 * Images go through the image part builder; anything else (a PDF) through the file one.
 */
private fun Uri.toDocPart(context: android.content.Context, mimetype: String, fieldName: String): MultipartBody.Part? =
    if (mimetype.lowercase().startsWith("image/")) toImageMultipart(context, fieldName)
    else toMultipart(context, fieldName)
