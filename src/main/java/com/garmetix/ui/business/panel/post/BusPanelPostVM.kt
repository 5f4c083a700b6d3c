/*
 * Drives a business panel's post list and its create or edit dialog. The business id, type filter
 * and search term are folded into one query input, and together with a refresh trigger this feeds
 * a cached paging flow, while UiState carries local overlays (new, edited and deleted posts) that
 * each refresh clears. A PublishState draft holds the post being created or edited; media uploads
 * and publishing share a server session id created lazily and reset when a new dialog opens. A
 * second pager lists registered users, switched on and off by a visibility flag. Every repository
 * call goes through safeCall, which turns responses and errors into a Result.
 */
package com.garmetix.ui.business.panel.post

import com.garmetix.domain.model.PostStatic
import com.garmetix.domain.model.business.panel.BusDiscountData
import com.garmetix.domain.model.business.panel.BusEventData
import com.garmetix.domain.model.business.panel.BusPost
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.apollographql.apollo.api.Optional
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.RegisteredItem
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.domain.repository.business.BusPanelPostRepo
import com.garmetix.graphql.type.PostListQueryInput
import com.garmetix.graphql.type.PostSortEnum
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Maps the draft discount to domain data. A missing percent becomes 0, and the result is always
 * marked active, whatever isActive holds in the draft.
 */
private fun BusDiscountUi.toDomain() = BusDiscountData(
    percent = percent ?: 0,
    code = code,
    startDateUtc = startDate.utc,
    endDateUtc = endDate.utc,
    isActive = true
)

/**
 * Builds event data from the draft with isActive forced to true and users reset to 0; the draft's
 * priceText and users are not carried over.
 */
private fun BusEventUi.toDomain(): BusEventData {
    return BusEventData(
        startDateUtc = this.startDate.utc,
        endDateUtc = this.endDate.utc,
        isActive = true,
        users = 0,
        capacity = this.capacity,
        price = this.price,
        isFree = this.isFree
    )
}

/**
 * Turns the dialog's draft into a BusPost. Discount data is filled only for DISCOUNT and event
 * data only for EVENT, so a post of any other kind carries neither, and the date, statistics,
 * video flag and aspect ratio go out empty, zero, false or null.
 */
fun PublishState.toDomain(kind: PublishKind): BusPost {
    val discountData: BusDiscountData? = when (kind) {
        PublishKind.DISCOUNT -> discount.toDomain()
        else -> null
    }

    val eventData: BusEventData? = when (kind) {
        PublishKind.EVENT -> event.toDomain()
        else -> null
    }

    return BusPost(
        id = postId,
        title = title,
        desc = desc,
        dateUtc = "",
        coverUrl = mediaUrl,
        coverUri = mediaUri,
        hasVideo = false,
        aspectRatio = null,
        statics = PostStatic(0, 0),
        discountData = discountData,
        eventData = eventData
    )
}

/**
 * Call setBusId first, since every query and repository call reads _busId, which starts at -1.
 */
@HiltViewModel
class BusPanelPostVM @Inject constructor(
    private val repo: BusPanelPostRepo
) : ViewModel() {

    private val _busId = MutableStateFlow(-1)
    /**
     * Last id passed to setBusId; a repeat call with the same id returns before rebuilding the
     * query or refreshing.
     */
    private var loadedBusId: Int? = null

    /**
     * Session shared by uploaded media and a created post; null means none yet, and ensureSession
     * creates one on demand.
     */
    private val _sessionId = MutableStateFlow<String?>(null)
    private val _postType = MutableStateFlow(PostType.ALL)
    val postType: StateFlow<PostType> = _postType
    private val _term = MutableStateFlow("")
    val term: StateFlow<String> = _term
    /**
     * Null until the first rebuildQuery, so pagingFlow stays empty before then.
     */
    private val _inputQuery = MutableStateFlow<PostListQueryInput?>(null)
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui

    private val _isRegisteredUserShowing = MutableStateFlow(false)
    val isRegisteredUserShowing = _isRegisteredUserShowing.asStateFlow()

    private val _registeredUi = MutableStateFlow<RegisteredPageState?>(null)
    val registeredUi = _registeredUi.asStateFlow()

    private val _publish = MutableStateFlow(PublishState())
    val publish: StateFlow<PublishState> = _publish


    /**
     * Replay of 1 keeps the latest trigger so combine can start as soon as the first refresh is
     * emitted; each new emission starts a new pager even when the query is unchanged.
     */
    private val _refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Emits nothing until both _inputQuery and _refreshTrigger have a value. A change in either
     * starts a fresh pager, transformLatest cancels the previous one, and cachedIn keeps loaded
     * pages in viewModelScope across collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow: Flow<PagingData<BusPostUi>> =
        combine(_inputQuery, _refreshTrigger) { input, _ ->
            input
        }.transformLatest { input ->
            val flow = if (input != null) {
                // Each item is mapped to its UI model inside the paging data.
                repo.pagerFor(input).flow.map { pagingData ->
                    pagingData.map { dto ->
                        dto.toUi()
                    }
                }
            } else emptyFlow()

            emitAll(flow)
        }.cachedIn(viewModelScope)

    /**
     * Reacts only to the visibility flag: postId and busId are read when the flag changes, so
     * _registeredUi must be set before the flag turns true.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingRegisteredFlow: Flow<PagingData<RegisteredItem>> =
        _isRegisteredUserShowing.transformLatest { isShowing ->
            val postId = _registeredUi.value?.postId
            val flow = if (isShowing && postId != null) {
                repo.pagerForRegistered(postId, busId = _busId.value).flow
            } else {
                emptyFlow<PagingData<RegisteredItem>>()
            }
            emitAll(flow)
        }.cachedIn(viewModelScope)

    // Actions
    fun onCloseRegistered() {
        // Clearing the page state first means the flag's next emission finds no postId and
        // switches to an empty flow.
        _registeredUi.update { null }
        _isRegisteredUserShowing.update { false }
    }

    fun setBusId(id: Int) {
        if (loadedBusId == id) return
        loadedBusId = id
        _busId.value = id
        rebuildQuery()
    }

    fun setFilter(type: PostType) {
        // An equal value returns early, so the query and overlays are reset only on a real change;
        // onTermChange does the same.
        if (_postType.value == type) return
        _postType.value = type
        rebuildQuery()
    }

    fun onTermChange(term: String) {
        if (_term.value == term) return
        _term.value = term
        rebuildQuery()
    }

    /**
     * Builds the query from the current term, business id and type, replaces _inputQuery, then
     * refreshes, which also clears the overlays. A null from toDto leaves postType absent, and
     * sort and page size are fixed at newest and 10.
     */
    private fun rebuildQuery() {
        _inputQuery.value = PostListQueryInput(
            search = Optional.Present(_term.value),
            businessId = Optional.Present(_busId.value.toLong()),
            postType = Optional.presentIfNotNull(_postType.value.toDto()),
            sort = PostSortEnum.NEWEST,
            take = 10,
        )
        onRefresh()
    }

    /**
     * Posts without an id are ignored. The page state is set before the flag is raised, the order
     * pagingRegisteredFlow needs.
     */
    fun onEventUsersClick(event: BusPostUi) {
        if (event.id == null) return
        _registeredUi.update {
            RegisteredPageState(
                postId = event.id,
                eventTitle = event.title
            )
        }
        _isRegisteredUserShowing.update { true }
    }

    /**
     * Hides the post at once through deletedItems, then asks the server; if the call fails, the id
     * is taken back out so the post shows again.
     */
    fun onDeletePost(item: BusPostUi) {
        if (item.id == null) return

        // Optimistic
        _ui.update {
            it.copy(
                deletedItems = it.deletedItems + item.id
            )
        }

        // 2. Async Work
        viewModelScope.launch {
            // On success the id stays hidden until the next refresh clears deletedItems.
            val resultObj = safeCall {
                repo.deletePost(
                    postId = item.id,
                    busId = _busId.value
                )
            }
            if (resultObj.isFailure) {
                _ui.update {
                    it.copy(deletedItems = it.deletedItems - item.id)
                }
            }
        }
    }

    /**
     * Opens the dialog with a draft filled from an existing post: postId makes onPublish update
     * instead of create, and isMediaUploaded is true because the cover comes as mediaUrl. A post
     * without discount or event data gets empty defaults, and unlike showDialog the session id is
     * left as it is.
     */
    fun onEdit(kind: PublishKind, post: BusPostUi) {
        _ui.update {
            it.copy(
                activeDialog = kind,
            )
        }
        _publish.value = PublishState(
            postId = post.id,
            sending = false,
            sendingErrorMsg = null,
            title = post.title,
            desc = post.desc,
            mediaUrl = post.coverUrl,
            isUploadingOrRemovingMedia = false,
            isMediaUploaded = true,
            mediaPart = null,
            discount = post.discount ?: BusDiscountUi(),
            event = post.event ?: BusEventUi(),
        )
    }

    /**
     * Starts a new post: the session is dropped so ensureSession creates a fresh one, and the
     * draft goes back to defaults with no postId.
     */
    fun showDialog(kind: PublishKind) {
        _sessionId.update { null }
        _ui.update {
            it.copy(
                activeDialog = kind
            )
        }
        _publish.value = PublishState()
    }

    fun dismissDialog() =
        _ui.update {
            it.copy(
                activeDialog = null
            )
        }

    fun showPicker(target: DatePickerTarget) {
        _ui.update { it.copy(activePicker = target) }
    }

    fun dismissPicker() =
        _ui.update { it.copy(activePicker = null) }

    /**
     * Clears the optimistic overlays, because the new pager loads the server's current list, then
     * fires the trigger that pagingFlow combines with the query.
     */
    fun onRefresh() {
        _ui.update {
            it.copy(
                newAddedItems = emptyList(),
                editedItems = emptyMap(),
                deletedItems = emptySet()
            )
        }
        _refreshTrigger.tryEmit(Unit)
    }

    /**
     * The draft is converted before launching, so edits made while sending do not change what is
     * sent; with no open dialog there is nothing to publish.
     */
    fun onPublish() {
        val kind = _ui.value.activeDialog ?: return
        val post = _publish.value.toDomain(kind)
        val postId = _publish.value.postId

        viewModelScope.launch {
            setSending(true)
            // A session is requested for updates too; if none can be had, a fixed error is shown
            // and nothing is sent.
            val sessionId = ensureSession() ?: run {
                setError("خطا در ایجاد پست")
                return@launch
            }
            val resultResponse = safeCall {
                // A non-null postId, set only by onEdit, means an update.
                if (postId != null) {
                    repo.updatePost(
                        busId = _busId.value,
                        post = post
                    )
                } else {
                    repo.createPost(
                        busId = _busId.value,
                        post = post,
                        sessionId = sessionId
                    )
                }
            }
            // A new post goes to the front of newAddedItems only when the server returns an Int
            // id; an edit replaces any earlier entry for the same postId in editedItems. Either
            // way sending ends, the session is cleared and the dialog closes.
            resultResponse.onSuccess { id ->
                if (postId == null) {
                    if (id is Int) _ui.update { curr ->
                        curr.copy(newAddedItems = listOf(post.toUi(id)) + curr.newAddedItems)
                    }
                } else {
                    _ui.update { curr ->
                        curr.copy(editedItems = curr.editedItems + (postId to post.toUi()))
                    }
                }
                setSending(false)
                _sessionId.update { null }
                dismissDialog()
            }.onFailure { setError(it.message) }
        }
    }

    // Media
    private suspend fun ensureSession(): String? {
        // Reuses the cached session; otherwise creates one and caches its id. A failed call or a
        // null response object returns null.
        _sessionId.value?.let { return it }
        return safeCall {
            repo.createSession()
        }.getOrNull()?.let { dto ->
            _sessionId.update { dto.id }
            dto.id
        }
    }

    /**
     * Starting or stopping sending also clears any earlier error.
     */
    private fun setSending(v: Boolean) =
        _publish.update { it.copy(sending = v, sendingErrorMsg = null) }

    /**
     * Ends sending and any media busy state so the dialog is usable again while the message shows.
     */
    private fun setError(msg: String?) =
        _publish.update { it.copy(sending = false, sendingErrorMsg = msg, isUploadingOrRemovingMedia = false) }

    /**
     * Shows the picked media at once and marks it uploading, then uploads it into the session. The
     * part is stored so the upload result can be matched to the media still in the draft.
     */
    fun onAddMedia(
        uri: Uri,
        part: MultipartBody.Part,
        isVideo: Boolean
    ) {
        _publish.update {
            it.copy(
                mediaUri = uri,
                isUploadingOrRemovingMedia = true,
                isMediaUploaded = false,
                isVideo = isVideo,
                mediaPart = part
            )
        }

        viewModelScope.launch {
            val sessionId = ensureSession() ?: run {
                setError("خطا در آپلود فایل")
                return@launch
            }

            // The identity check compares with the part this call stored: picking B while A
            // uploads makes A's result find B, so A's file is deleted and B's own upload later
            // sets the state.
            safeCall {
                repo.uploadFile(part, sessionId)
            }.onSuccess { fileId ->
                if (_publish.value.mediaPart !== part) {
                    // The media was removed or replaced while uploading, so its file leaves the session.
                    if (fileId != null) safeCall { repo.deleteMediaFromSession(id = fileId) }
                    return@launch
                }
                // Only the current part's upload records fileId, which onRemoveMedia uses to
                // delete the file.
                _publish.update { it.copy(sendingErrorMsg = null, isUploadingOrRemovingMedia = false, isMediaUploaded = true, fileId = fileId) }
            }.onFailure { setError(it.message) }
        }
    }

    /**
     * Without a fileId (upload not finished, or media that came from onEdit) the media is dropped
     * locally, and the cleared mediaPart makes a running upload delete its file when it returns.
     * With a fileId the file is first deleted from the session; on failure the media stays and
     * only the busy flag clears.
     */
    fun onRemoveMedia() {
        val fileId = _publish.value.fileId
        if(fileId == null) {
            _publish.update { it.copy(
                mediaUri = null,
                mediaPart = null,
                isUploadingOrRemovingMedia = false,
                isMediaUploaded = false
            ) }
            return
        }

        _publish.update { it.copy(isUploadingOrRemovingMedia = true) }
        viewModelScope.launch {
            safeCall {
                repo.deleteMediaFromSession(id = fileId)
            }.onSuccess {
                _publish.update {
                    it.copy(
                        mediaUri = null,
                        isUploadingOrRemovingMedia = false,
                        isMediaUploaded = false,
                        mediaPart = null,
                        fileId = null,
                    )
                }
            }.onFailure {
                _publish.update { it.copy(isUploadingOrRemovingMedia = false) }
            }
        }
    }

    // Typed Field Updaters
    fun onDescChange(v: String) =
        _publish.update { it.copy(desc = v) }

    /**
     * The discount and event title handlers write this same title field.
     */
    fun onTitleChange(v: String) =
        _publish.update { it.copy(title = v) }

    // ---- Discount fields ----
    fun onDiscountTitleChange(v: String) =
        _publish.update { it.copy(title = v) }

    /**
     * Values above 99 are ignored and the old percent kept, e.g. 150 is dropped while 25 is
     * stored; null clears it and is sent as 0.
     */
    fun onDiscountPercentChange(v: Int?) {
        if (v != null && v > 99) return

        _publish.update { curr ->
            curr.copy(
                discount = curr.discount.copy(
                    percent = v
                )
            )
        }
    }

    fun onDiscountCodeChange(v: String) =
        _publish.update { curr ->
            curr.copy(
                discount = curr.discount.copy(
                    code = v
                )
            )
        }

    fun setDiscountStartTime(v: DateAndTimeUi) =
        _publish.update { curr ->
            curr.copy(
                discount = curr.discount.copy(
                    startDate = v
                )
            )
        }

    fun setDiscountEndTime(v: DateAndTimeUi) =
        _publish.update { curr ->
            curr.copy(
                discount = curr.discount.copy(
                    endDate = v
                )
            )
        }

    // ---- Event fields ----
    fun onEventTitleChange(v: String) = _publish.update { it.copy(title = v) }

    /**
     * Empty text sets capacity to null, and text that is not a whole number keeps the last one.
     * For example, "12a" keeps 12 and "12" gives 12.
     */
    fun onEventCapacityChange(v: String) = _publish.update { curr ->
        curr.copy(
            event = curr.event.copy(
                capacity = if (v.isEmpty()) null else v.toIntOrNull() ?: curr.event.capacity
            )
        )
    }

    /**
     * Parses like capacity: "" clears the price to null and "30x" keeps the previous price.
     */
    fun onEventPriceChange(v: String) =
        _publish.update { curr ->
            curr.copy(
                event = curr.event.copy(
                    price = if (v.isEmpty()) null else v.toIntOrNull() ?: curr.event.price
                )
            )
        }

    /**
     * Toggling free leaves the typed price as is; both go out in the event data.
     */
    fun onEventFreeChange(v: Boolean) = _publish.update { curr ->
        curr.copy(
            event = curr.event.copy(
                isFree = v
            )
        )
    }

    fun setEventStartTime(v: DateAndTimeUi) =
        _publish.update { curr ->
            curr.copy(
                event = curr.event.copy(
                    startDate = v
                )
            )
        }

    fun setEventEndTime(v: DateAndTimeUi) =
        _publish.update { curr ->
            curr.copy(
                event = curr.event.copy(
                    endDate = v
                )
            )
        }

}

// Runs a repository call: a failed status becomes a ServerException, any thrown error a connection failure.
private inline fun <T> safeCall(block: () -> BaseResponse<out T>): Result<T?> =
    try {
        // block is inlined, so the suspend repository calls inside it run in the caller's
        // coroutine.
        val response = block()
        // The server's message is used when present, otherwise a fixed default message.
        if (response.status) {
            Result.success(response.obj)
        } else {
            Result.failure(ServerException(response.message ?: "خطای سیستمی"))
        }
    } catch (e: CancellationException) {
        // Rethrown so a cancelled scope stops instead of being reported as a connection failure.
        throw e
    } catch (e: Throwable) {
        logger("e111")
        e.printStackTrace()
        // The real error is only printed; callers always get the same fixed message.
        Result.failure(Exception("عدم ارتباط با سرور"))
    }
