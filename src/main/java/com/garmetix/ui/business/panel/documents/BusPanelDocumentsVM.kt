/*
 * Holds the document list for one business as a single immutable UiState in a StateFlow and
 * changes it through three server calls: load, upload and delete. Each action first marks the
 * state as loading or updates it optimistically. It then launches a coroutine in viewModelScope
 * that calls the repository and folds both thrown errors and responses with a false status into
 * one Result. The outcome is written back with another copy of the state. setBusId should come
 * first, because every request reads busId from the current state and that value defaults to -1,
 * and entries are always matched by id.
 */
package com.garmetix.ui.business.panel.documents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.remote.model.toUi
import com.garmetix.domain.repository.business.BusPanelDocumentsRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Hilt supplies the repository, and the state lives as long as this ViewModel, so it outlasts
 * configuration changes of the screen.
 */
@HiltViewModel
class BusPanelDocumentsVM @Inject constructor(
    private val repo: BusPanelDocumentsRepo
) : ViewModel() {

    /**
     * Only this class writes _ui, and every write goes through update with copy, so the state is
     * replaced rather than mutated and collectors receive each change as a new value.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    /**
     * getDocs runs after the update, so its request already sees the new id; for example,
     * setBusId(7) stores 7, sets isLoading and requests the documents of business 7.
     */
    fun setBusId(id: Int) {
        _ui.update {
            it.copy(
                busId = id
            )
        }

        getDocs()
    }

    /**
     * The previous error is cleared in the same update that sets isLoading, so a retry never shows
     * a spinner and an old error together.
     */
    fun getDocs() {
        _ui.update {
            it.copy(
                isLoading = true,
                isLoadingFailMessage = null
            )
        }

        // A thrown exception becomes a fixed connection-error message, while a response with
        // status false becomes a ServerException carrying the server message or a fixed fallback;
        // both reach the same failure branch below.
        viewModelScope.launch {
            runCatching {
                repo.getDocuments(busId = _ui.value.busId)
            }.fold(
                onSuccess = { r ->
                    if (r.status) Result.success(r.obj) else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                },
                onFailure = {
                    logger("e111")
                    it.printStackTrace()
                    Result.failure(Exception("عدم ارتباط با سرور"))
                }
            ).let { r ->
                if (r.isSuccess) {
                    // A successful Result can still hold null when the response obj is null, and
                    // that case is reported with its own fixed message instead of an empty list.
                    val o = r.getOrNull()

                    if (o == null) {
                        _ui.update {
                            it.copy(
                                isLoading = false,
                                isLoadingFailMessage = "خطای نامشخص"
                            )
                        }
                    } else {
                        // The mapped response replaces the whole list, so any local upload or
                        // delete state on earlier entries is dropped by a reload.
                        _ui.update {
                            it.copy(
                                isLoading = false,
                                isLoadingFailMessage = null,
                                documents = o.map { it.toUi() }
                            )
                        }
                    }
                }

                // r is either a success or a failure, so only one of the two branches writes
                // state; on failure the current documents stay and only the message is set.
                r.exceptionOrNull()?.let { ex ->
                    _ui.update {
                        it.copy(
                            isLoading = false,
                            isLoadingFailMessage = ex.message
                        )
                    }
                }
            }
        }
    }

    /**
     * doc is the caller's edited entry; without a file part there is nothing to send, so the call
     * returns and the state is left unchanged.
     */
    fun onDocumentAdd(doc: BusDocumentUi) {
        if (doc.part == null) {
            return
        }

        // The entry with the same id is replaced by doc before the request, so its local uri,
        // mimetype and part show at once; if no entry has that id the list stays the same but the
        // upload is still sent.
        _ui.update {
            it.copy(
                documents = it.documents.map { d ->
                    if (d.id == doc.id) { doc } else { d }
                }
            )
        }

        viewModelScope.launch {
            runCatching {
                // busId is read from the state when the coroutine runs, and the body pairs the
                // entry's requirement id with its file part.
                repo.addDoc(
                    busId = _ui.value.busId,
                    request = toMultipartBody(
                        catRequirementId = doc.categoryRequirementId,
                        part = doc.part
                    )
                )
            }.fold(
                onSuccess = { r ->
                    if (r.status) Result.success(r.obj) else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                },
                onFailure = {
                    logger("e111")
                    it.printStackTrace()
                    Result.failure(Exception("عدم ارتباط با سرور"))
                }
            ).let { r ->
                if (r.isSuccess) {
                    // On success the entry is marked pending review and its upload flags are
                    // cleared, while its local uri, mimetype and part are kept.
                    _ui.update {
                        it.copy(
                            documents = it.documents.map { d ->
                                if (d.id == doc.id) {
                                    d.copy(
                                        isPending = true,
                                        isUploading = false,
                                        isUploadingError = null
                                    )
                                } else {
                                    d
                                }
                            }
                        )
                    }
                }

                r.exceptionOrNull()?.let { ex ->
                    _ui.update {
                        it.copy(
                            documents = it.documents.map { d ->
                                if (d.id == doc.id) {
                                    // Because part becomes null here, a retry needs a newly picked
                                    // file, since onDocumentAdd returns early without one; the
                                    // message is the server text or the fixed connection error.
                                    d.copy(
                                        uriPath = "",
                                        mimetype = "",
                                        isUploading = false,
                                        part = null,
                                        isUploadingError = ex.message
                                    )
                                } else {
                                    d
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    fun onDocumentRemove(doc: BusDocumentUi) {
        _ui.update {
            it.copy(
                documents = it.documents.map { d ->
                    if (d.id == doc.id) {
                        // Review status is cleared before the request is sent; the failure branch
                        // below restores it from doc, resets isDeleting and sets the error.
                        d.copy(
                            isPending = false,
                            isAccepted = false,
                            rejectedError = null,
                            isDeleting = true,
                            isDeletingError = null
                        )
                    } else {
                        d
                    }
                }
            )
        }

        viewModelScope.launch {
            runCatching {
                repo.deleteDoc(
                    busId = _ui.value.busId,
                    docId = doc.id
                )
            }.fold(
                onSuccess = { r ->
                    if (r.status) Result.success(r.obj) else Result.failure(ServerException(r.message ?: "خطای سیستمی"))
                },
                onFailure = {
                    logger("e111")
                    it.printStackTrace()
                    Result.failure(Exception("عدم ارتباط با سرور"))
                }
            ).let { r ->
                if (r.isSuccess) {
                    _ui.update {
                        it.copy(
                            documents = it.documents.map { d ->
                                if (d.id == doc.id) {
                                    // On success the entry goes back to an empty slot: url, review
                                    // status and local file fields are cleared, the same as a
                                    // requirement with nothing uploaded.
                                    d.copy(
                                        url = "",
                                        rejectedError = null,

                                        isPending = false,
                                        isAccepted = false,

                                        uriPath = "",
                                        mimetype = "",

                                        part = null,

                                        isDeleting = false,
                                        isDeletingError = null
                                    )
                                } else {
                                    d
                                }
                            }
                        )
                    }
                }

                r.exceptionOrNull()?.let { ex ->
                    _ui.update {
                        it.copy(
                            documents = it.documents.map { d ->
                                if (d.id == doc.id) {
                                    // Title, url and the local file fields were not touched by the
                                    // optimistic update, so only the review fields and flags are
                                    // written here.
                                    d.copy(
                                        isPending = doc.isPending,
                                        isAccepted = doc.isAccepted,
                                        rejectedError = doc.rejectedError,
                                        isDeleting = false,
                                        isDeletingError = ex.message
                                    )
                                } else {
                                    d
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * busId is -1 until setBusId is called, and isLoadingFailMessage is non-null only after a
     * failed load until the next getDocs clears it.
     */
    data class UiState(
        val busId: Int = -1,
        val isLoading: Boolean = false,
        val isLoadingFailMessage: String? = null,
        val documents: List<BusDocumentUi> = emptyList()
    )

    /**
     * One requirement slot that keeps the server's view of a document (url, review status) next to
     * a locally picked file that has not been uploaded yet, along with the flags for requests in
     * flight.
     */
    data class BusDocumentUi(
        val id: Int = 0,
        val title: String = "",
        val desc: String = "",
        val isRequired: Boolean = false,

        // URL اصلی فایل
        val url: String = "",

        val rejectedError: String? = null,
        val isPending: Boolean = false,
        val isAccepted: Boolean = false,

        // URI فایل لوکال (قبل از آپلود)
        val uriPath: String = "",
        val mimetype: String = "",

        // شناسه‌ی الزام مدرک برای سمت سرور
        val categoryRequirementId: Int = 0,

        // File PART برای آپلود (Multipart)
        val part: MultipartBody.Part? = null,

        // ==== وضعیت‌ها برای UI ====

        // در حال حذف مدرک
        val isDeleting: Boolean = false,

        // در حال آپلود مدرک
        val isUploading: Boolean = false,

        // متن خطای حذف
        val isDeletingError: String? = null,

        // متن خطای آپلود
        val isUploadingError: String? = null
    )

    /**
     * Builds a multipart/form-data body with a text field named CategoryRequirementId holding the
     * id as decimal text, followed by the caller's file part; for example, id 12 gives the field
     * value "12".
     */
    private fun toMultipartBody(catRequirementId: Int, part: MultipartBody.Part): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        builder.addFormDataPart("CategoryRequirementId", catRequirementId.toString())
        builder.addPart(part)

        return builder.build()
    }
}
