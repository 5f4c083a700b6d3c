package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.data.remote.model.BusDocument
import com.garmetix.graphql.GetBusDocsQuery
import com.garmetix.utils.getMimeTypeFromUrl

/**
 * Nodes without a category requirement are skipped. Status 5 with a non-blank file counts as
 * uploaded and 6 as failed. Status 7 is rejected, with a default text when the reason is blank.
 */
fun GetBusDocsQuery.BusinessDocuments.toDomain(): List<BusDocument> =
    obj?.mapNotNull { mediaNode ->
        val cr = mediaNode?.categoryRequirement ?: return@mapNotNull null
        mediaNode.let {
            BusDocument(
                mediaId = it.id.toInt(),
                catId = cr.id.toInt(),
                title = cr.title.orEmpty(),
                description = cr.description.orEmpty(),
                required = cr.isRequired,
                url = it.fileName,
                isUploaded = it.fileName.isNotBlank() && it.status.id == 5,
                failed = it.status.id == 6,
                type = it.fileName.getMimeTypeFromUrl().orEmpty(),
                reason = if (it.status.id == 7)
                    (it.rejectReason ?: "").ifBlank { "رد شده" }
                else null
            )
        }
    } ?: emptyList()
