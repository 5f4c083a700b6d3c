package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.data.remote.model.BusDocument
import com.garmetix.graphql.GetBusDocsQuery
import com.garmetix.utils.getMimeTypeFromUrl

/**
 * Nodes without a category requirement are skipped. Status 5 with a non-blank file counts as
 * pending review and 6 as accepted. Status 7 is rejected, with a default text when the reason is blank.
 */
fun GetBusDocsQuery.BusinessDocuments.toDomain(): List<BusDocument> =
    obj?.mapNotNull { mediaNode ->
        val cr = mediaNode?.categoryRequirement ?: return@mapNotNull null
        mediaNode.let {
            BusDocument(
                id = it.id.toInt(),
                categoryRequirementId = cr.id.toInt(),
                title = cr.title.orEmpty(),
                desc = cr.description.orEmpty(),
                isRequired = cr.isRequired,
                url = it.fileName,
                isPending = it.fileName.isNotBlank() && it.status.id == 5,
                isAccepted = it.status.id == 6,
                mimetype = getMimeTypeFromUrl(it.fileName).orEmpty(),
                rejectedError = if (it.status.id == 7)
                    (it.rejectReason ?: "").ifBlank { "رد شده" }
                else null
            )
        }
    } ?: emptyList()
