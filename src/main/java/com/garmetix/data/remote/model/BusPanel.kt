/*
 * Converts a BusDocument into BusPanelDocumentsVM.BusDocumentUi by copying each field across by
 * name.
 */
package com.garmetix.data.remote.model

import com.garmetix.ui.business.panel.documents.BusPanelDocumentsVM

/**
 * A null desc becomes an empty string, while rejectedError is passed through still nullable.
 */
fun BusDocument.toUi() = BusPanelDocumentsVM.BusDocumentUi(
    id = id,
    title = title,
    desc = desc ?: "",
    isRequired = isRequired,
    url = url,
    rejectedError = rejectedError,
    isPending = isPending,
    isAccepted = isAccepted,
    mimetype = mimetype,
    categoryRequirementId = categoryRequirementId,
)
