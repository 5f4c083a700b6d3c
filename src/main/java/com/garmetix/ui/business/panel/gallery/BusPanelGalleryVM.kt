/*
 * Backs the bus gallery editor: it loads the gallery items for the bus id given to setBusId, lets
 * the user append, reorder and remove media, and sends the final order back. Every server call
 * goes through safeApiCall, which turns responses and thrown errors into a Result, and every state
 * change goes through one StateFlow of UiState. Uploads share one server session, which
 * ensureSession creates lazily under a mutex and caches until a successful send clears it. Items
 * are matched by uri during upload and by mediaId or fileId during removal, so each update
 * rewrites only the affected entries of the current list.
 */
package com.garmetix.ui.business.panel.gallery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmetix.data.remote.model.GallerySortItemDto
import com.garmetix.data.remote.model.SessionDto
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.GalleryItem
import com.garmetix.domain.repository.business.BusPanelGalleryRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import jakarta.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A loaded item's stableId and mediaId both come from the domain id.
 */
fun GalleryItem.toUi() = GalleryItemUi(
    stableId = id,
    mediaId = id,
    coverUrl = coverUrl,
    videoUrl = videoUrl,
    sortOrder = sortOrder,
    isVideo = isVideo
)

/**
 * Hilt injects this ViewModel, and its coroutines run in viewModelScope, so they are cancelled
 * when the ViewModel is cleared.
 */
@HiltViewModel
class BusPanelGalleryVM @Inject constructor(
    private val repo: BusPanelGalleryRepo
) : ViewModel() {
    private val _ui = MutableStateFlow(UiState())
    // This is the read-only view of the state for the UI; all writes go through _ui.
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    // Holds -1 until setBusId is called; getGallery, onMediaRemove and send read its current value
    // at the moment they run.
    private val _busId = MutableStateFlow(-1)

    // The upload session id is null until ensureSession obtains one, and it is set back to null
    // after a successful send.
    private val _sessionId = MutableStateFlow<String?>(null)

    // Serializes ensureSession, so a batch that arrives while a session is being created waits and
    // then reuses the cached id.
    private val sessionMutex = Mutex()

    // Holds the message from the last session request, which uploadMedias shows on items when
    // ensureSession returns null.
    private var sessionFailMessage: String? = null

    fun setBusId(id: Int) {
        // The id is stored before loading because getGallery reads _busId when its coroutine runs.
        _busId.value = id
        getGallery()
    }

    // Only applies the transform through update, which reruns it if another writer changes the
    // state at the same time, so each transform must work from the state it is given.
    private inline fun updateAndSave(transform: (UiState) -> UiState) {
        _ui.update(transform)
    }

    // Unsuccessful responses become a ServerException, thrown errors a connection failure.
    private inline fun <T> safeApiCall(block: () -> BaseResponse<T>): Result<T?> =
        try {
            // The block is inlined, so it may call suspend repository functions from the caller's
            // coroutine.
            val response = block()
            if (response.status) {
                // A successful response may still carry a null obj; getGallery, for example, turns
                // a null list into an empty one.
                Result.success(response.obj)
            } else {
                Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled viewModelScope job stops instead of being
            // reported as a connection failure.
            if (e is CancellationException) throw e
            logger("e111")
            e.printStackTrace()
            // Any other error becomes a fixed connection message; its stack trace is printed but
            // the exception is not kept in the Result.
            Result.failure(Exception("عدم ارتباط با سرور"))
        }

    // Returns the cached session id or creates a new one; null means creation failed, and
    // sessionFailMessage then holds the reason.
    private suspend fun ensureSession(): String? {
        return sessionMutex.withLock {
            // withLock is inline, so this return leaves ensureSession directly and the lock is
            // still released.
            _sessionId.value?.let { return it }
            val result = safeApiCall { repo.createSession() }
            // This is written on every request, successful ones included, but it is only read
            // after a failed attempt.
            sessionFailMessage = result.exceptionOrNull()?.message ?: "خطای سیستمی"
            val session: SessionDto? = result.getOrNull()
            session?.let {
                _sessionId.value = it.id
                return it.id
            }
            null
        }
    }

    fun getGallery() {
        viewModelScope.launch {
            // Clears any earlier failure message before each attempt.
            updateAndSave { it.copy(isLoading = true, isLoadingFailedMsg = null) }
            safeApiCall { repo.getGallery(_busId.value) }
                .fold(
                    onSuccess = { list ->
                        updateAndSave {
                            // Replaces the whole list with the server copy, so local edits that
                            // were not sent are dropped.
                            it.copy(
                                isLoading = false,
                                isLoadingFailedMsg = null,
                                list = list.orEmpty().map { g ->
                                    g.toUi()
                                }
                            )
                        }
                    },
                    onFailure = { e ->
                        updateAndSave {
                            // On failure the previous list stays as it was.
                            it.copy(
                                isLoading = false,
                                isLoadingFailedMsg = e.message
                            )
                        }
                    }
                )
        }
    }

    fun onEditOrderStart() {
        // Only turns on ordering mode; send turns it off on success and back on after a failure.
        updateAndSave { it.copy(isOrdering = true) }
    }

    fun move(from: Int, to: Int) {
        if (from == to) return
        val list = _ui.value.list.toMutableList()
        // Both indices are checked against the list before removal; a to equal to the last index
        // still works because add at the size appends.
        if (from !in list.indices || to !in list.indices) return
        // For example, [A,B,C] with move(0, 2): removeAt(0) gives [B,C], and add(2, A) gives
        // [B,C,A].
        list.add(to, list.removeAt(from))
        updateAndSave { it.copy(list = list) }
    }

    fun onMediaAdd(list: List<GalleryItemUi>) {
        // New items are appended, so they sort after everything already in the list.
        _ui.update { state -> state.copy(list = state.list + list) }
        // Starts uploads only for the newly added items where isUploadingOrDeleting holds.
        uploadMedias(list.filter { it.isUploadingOrDeleting })
    }

    // Runs one coroutine that first gets a session and then uploads the items one after another,
    // updating each item when its own call finishes.
    fun uploadMedias(list: List<GalleryItemUi>) {
        viewModelScope.launch {
            val sid = ensureSession()
            // Without a session no upload is tried; every item of this batch, matched by uri,
            // leaves the uploading state and shows the session message.
            if (sid == null) {
                updateAndSave {
                    it.copy(
                        list = it.list.map { image ->
                            if (list.any { u -> u.uri == image.uri }) image.copy(isUploadingOrDeleting = false, uploadingOrDeletingFailMessage = sessionFailMessage) else image
                        }
                    )
                }
                return@launch
            }
            // Each upload suspends until it is done and a failure only marks that item, so the
            // remaining items are still uploaded; every item passed in needs a non-null part.
            list.forEach { image ->
                safeApiCall { repo.uploadFile(image.part!!, sid) }
                    .fold(
                        onSuccess = { fileId ->
                            updateAndSave {
                                it.copy(
                                    list = it.list.map { item ->
                                        if (item.uri == image.uri) {
                                            // Stores the server fileId so that a later removal or
                                            // send can refer to this upload.
                                            item.copy(
                                                isUploadingOrDeleting = false,
                                                isUploaded = true,
                                                uploadingOrDeletingFailMessage = null,
                                                fileId = fileId
                                            )
                                        } else {
                                            item
                                        }
                                    }
                                )
                            }
                        },
                        onFailure = { e ->
                            updateAndSave {
                                it.copy(
                                    list = it.list.map { item ->
                                        if (item.uri == image.uri) {
                                            // The fileId is left unchanged on failure.
                                            item.copy(
                                                isUploadingOrDeleting = false,
                                                isUploaded = false,
                                                uploadingOrDeletingFailMessage = e.message
                                            )
                                        } else {
                                            item
                                        }
                                    }
                                )
                            }
                        }
                    )
            }
        }
    }


    // Marks the target as busy at once, then deletes it on the server and either drops it from the
    // list or restores it with the error.
    fun onMediaRemove(image: GalleryItemUi) {
        val gid = image.mediaId
        val fid = image.fileId
        _ui.update { state ->
            val list = state.list.map { item ->
                when {
                    // An item is flagged if it shares the removed item's mediaId, or otherwise its
                    // fileId.
                    gid != null && item.mediaId == gid -> item.copy(
                        isUploadingOrDeleting = true,
                        uploadingOrDeletingFailMessage = null
                    )

                    fid != null && item.fileId == fid -> item.copy(
                        isUploadingOrDeleting = true,
                        uploadingOrDeletingFailMessage = null
                    )

                    else -> item
                }
            }
            state.copy(list = list)
        }

        viewModelScope.launch {
            safeApiCall {
                // Items with a mediaId are removed from the bus's stored gallery; the rest are
                // removed as session uploads by their fileId.
                if (gid != null) {
                    repo.removeOldFile(_busId.value, gid)
                } else {
                    repo.removeUploadedFile(fid!!)
                }
            }.fold(
                onSuccess = {
                    updateAndSave {
                        // Success drops the target by the same id that chose the server call.
                        it.copy(
                            list = it.list.filterNot { item ->
                                if (gid != null) item.mediaId == gid else item.fileId == fid
                            }
                        )
                    }
                },
                onFailure = { e ->
                    updateAndSave { state ->
                        state.copy(
                            list = state.list.map { item ->
                                val isTarget =
                                    (gid != null && item.mediaId == gid) ||
                                            (fid != null && item.fileId == fid)
                                // Failure matches by either id and keeps the item, clearing its
                                // busy flag and showing the error.
                                if (isTarget) {
                                    item.copy(isUploadingOrDeleting = false, uploadingOrDeletingFailMessage = e.message)
                                } else item
                            }
                        )
                    }

                }
            )
        }
    }

    // Checks the cover locally before any request: the first item of the list is the main cover
    // and must not be a video.
    fun send() {
        val firstImage = _ui.value.list.firstOrNull()
        // An empty list passes this check.
        if (firstImage != null && firstImage.isVideo) {
            updateAndSave { it.copy(isSendingFailedMsg = "کاور اصلی نباید ویدئو باشد.") }
            return
        }
        viewModelScope.launch {
            // Leaves ordering mode while the request is sent.
            updateAndSave { it.copy(isOrdering = false, isSending = true, isSendingFailedMsg = null) }
            // Each item's sort order is its current position, so the order set by move is what the
            // server receives; for example, [B,C,A] sends B at 0, C at 1 and A at 2.
            val list = _ui.value.list.mapIndexed { index, item ->
                GallerySortItemDto(item.mediaId, item.fileId, index)
            }
            // The session id is empty if no upload ever obtained one.
            safeApiCall { repo.createGallery(_busId.value, _sessionId.value.orEmpty(), list) }
                .fold(
                    onSuccess = {
                        // The saved session is used up; later uploads open a new one.
                        _sessionId.value = null
                        updateAndSave { it.copy(isOrdering = false, isSending = false, isSendingFailedMsg = null) }
                    },
                    onFailure = { e ->
                        updateAndSave { it.copy(isOrdering = true, isSending = false, isSendingFailedMsg = e.message) }
                    }
                )
        }
    }

}
