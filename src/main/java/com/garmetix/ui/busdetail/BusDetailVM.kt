/*
 * Holds the state for a business detail screen and its partner and comment dialogs, exposing
 * read-only StateFlows to the UI while the action functions update the matching MutableStateFlow.
 * A business id arrives through setBusId, and each change of it, like each login emission, reruns
 * getDetail, which fetches the detail from BusDetailRepo and folds success or failure into
 * uiState. Comment lists are Paging flows rebuilt whenever a replay-1 trigger fires, reading the
 * current business or partner id and the login flag at that moment. Network calls share one
 * pattern: wrap the DTO in a Result, then clear the loading flag on every outcome. Click and view
 * handlers forward the current id to AnalyticsTracker.
 */
package com.garmetix.ui.busdetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.garmetix.analytics.AnalyticsTracker
import com.garmetix.analytics.model.ElementType
import com.garmetix.analytics.model.PositionType
import com.garmetix.analytics.model.TargetType
import com.garmetix.analytics.phoneElementType
import com.garmetix.data.datastore.UserSession
import com.garmetix.domain.model.BusDetail
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.model.toUi
import com.garmetix.domain.repository.BusDetailRepo
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.business.panel.comments.CommentReplyUi
import com.garmetix.utils.ServerException
import com.garmetix.utils.businessShareUrl
import com.garmetix.utils.doIfLogin
import com.garmetix.utils.logger
import com.garmetix.utils.shareText
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model, injecting the repository, the login session, the analytics tracker
 * and the application Context that onShareClicked hands to shareText.
 */
@HiltViewModel
class BusDetailVM @Inject constructor(
    internal val repo: BusDetailRepo,
    private val userSession: UserSession,
    private val analyticsTracker: AnalyticsTracker,
    @ApplicationContext private val app: Context
) : ViewModel() {

    /* ---------------- UI States ---------------- */

    internal val _busId = MutableStateFlow(-1)

    /**
     * Main screen state; internal rather than private, so other code in the same module can read
     * and update it too.
     */
    internal val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Partner dialog state, reset to defaults by onClosePartnerDialog; its data.id is the partner
     * id later used for partner comments and for sending a partner comment.
     */
    private val _partnerUiState = MutableStateFlow(PartnerDialogUiState())
    val partnerUiState = _partnerUiState.asStateFlow()

    /**
     * New-comment dialog state; onSendComment reads the comment and rate from it and replaces it
     * with a fresh default after a successful send.
     */
    private val _dialogUi = MutableStateFlow(SendCommentDialogUiState())
    val dialogUi = _dialogUi.asStateFlow()

    /**
     * All three triggers keep replay = 1, so the last requested refresh is replayed to a collector
     * that subscribes after the emit, such as a comments paging flow collected for the first time.
     */
    private val _refreshPostsTrigger = MutableSharedFlow<Unit>(replay = 1)

    private val _refreshCommentsTrigger = MutableSharedFlow<Unit>(replay = 1)

    private val _refreshPartnerCommentsTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Id last requested through setBusId; null until the first call, it lets repeated calls with
     * the same id skip the reload.
     */
    private var loadedBusId: Int? = null

    init {
        // Collects for the view model's lifetime: each login emission stores the flag, then
        // reloads the detail so it reflects the new login state, using whatever _busId holds at
        // that moment.
        viewModelScope.launch {
            userSession.isLoginFlow()
                .collect {
                    _uiState.update { state ->
                        state.copy(
                            isLogin = it
                        )
                    }
                    getDetail()
                }
        }
    }

    fun setBusId(id: Int) {
        val loadedId = loadedBusId
        // Example: a first setBusId(7) finds null and loads 7; a second setBusId(7) does nothing;
        // setBusId(9) then stores 9 and loads again.
        if (loadedId == null || loadedId != id) {
            // The id is stored before getDetail runs, since getDetail reads _busId.value inside
            // its coroutine.
            loadedBusId = id
            _busId.value = id
            getDetail()
        }
    }

    fun onShareClicked() {
        val id = _busId.value
        // _busId starts at -1, so nothing is shared or tracked until a positive id has been set.
        if (id <= 0) return
        shareText(
            app,
            businessShareUrl(id),
        )
        analyticsTracker.trackClick(
            target = TargetType.Business,
            targetId = id,
            element = ElementType.Share,
        )
    }

    fun onCallClicked(phone: String) {
        val id = _busId.value
        // A blank number, like a missing id, skips tracking; phoneElementType derives the element
        // type from the number itself.
        if (id <= 0 || phone.isBlank()) return
        analyticsTracker.trackClick(
            target = TargetType.Business,
            targetId = id,
            element = phoneElementType(phone),
            position = PositionType.BusinessDetails,
        )
    }

    fun onContactClicked(elementType: ElementType) {
        val id = _busId.value
        if (id <= 0) return
        analyticsTracker.trackClick(
            target = TargetType.Business,
            targetId = id,
            element = elementType,
            position = PositionType.BusinessDetails,
        )
    }

    /**
     * Records how long the detail was shown; durationMs is narrowed to Int for the tracker's
     * dwellMs.
     */
    fun onDetailViewed(durationMs: Long) {
        val id = _busId.value
        if (id <= 0) return
        analyticsTracker.trackView(
            target = TargetType.Business,
            targetId = id,
            dwellMs = durationMs.toInt(),
            position = PositionType.BusinessDetails,
        )
    }

    /* ---------------- Like Comment ---------------- */

    fun onToggleLikeComment(commentId: Int, like: Boolean) {
        // The current login flag goes to doIfLogin together with the block holding the optimistic
        // update and the request.
        doIfLogin(_uiState.value.isLogin) {
            // Records the wanted like state per comment before the request; adding a pair replaces
            // any earlier entry, so liking then unliking comment 5 leaves 5 to false.
            _uiState.update {
                it.copy(changedLikeCommentsIds = it.changedLikeCommentsIds + (commentId to like))
            }

            viewModelScope.launch {
                repo.toggleLikeComment(commentId)
            }
        }
    }

    /* ---------------- Follow ---------------- */

    fun onToggleFollow() {
        doIfLogin(_uiState.value.isLogin) {
            // Turns on the follow spinner, which this function never clears; the coroutine body
            // comes from FollowToggler, which receives this view model.
            _uiState.update { it.copy(isLoadingFollow = true) }

            viewModelScope.launch(block = FollowToggler(this@BusDetailVM))
        }
    }

    /* ---------------- Comments ---------------- */

    fun onPostsSelected() {
        _uiState.update {
            it.copy(
                isPostsSelected = true
            )
        }

        _refreshPostsTrigger.tryEmit(Unit)
    }

    /**
     * Switching tabs flips isPostsSelected and then requests a reload of the list, so returning to
     * comments refetches from the first page with the current id and login flag.
     */
    fun onCommentsSelected() {
        _uiState.update {
            it.copy(
                isPostsSelected = false
            )
        }

        _refreshCommentsTrigger.tryEmit(Unit)
    }

    /**
     * Marks the comment as loading its reply; every outcome below, a reply, a null reply or a
     * failure, removes the mark again.
     */
    fun onShowReply(commentId: Int) {
        _uiState.update { state ->
            state.copy(loadingReplies = state.loadingReplies + commentId)
        }
        viewModelScope.launch {

            val result: Result<CommentItem?> = try {
                val resultDto = repo.getReplyForComment(commentId)
                // A status of false becomes a ServerException with the server message or the
                // fallback text, and any thrown error becomes a connection-failure exception, so
                // all failures end up as one Result.
                if (resultDto.status) {
                    Result.success(resultDto.obj)
                } else {
                    Result.failure(ServerException(resultDto.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            if (result.isSuccess) {
                val item = result.getOrNull()
                if (item != null) {
                    // Stores the reply under the parent comment's id, replacing any reply fetched
                    // earlier for it, with a missing avatar or name turned into an empty string.
                    _uiState.update { state ->
                        state.copy(
                            replies = state.replies + (commentId to CommentReplyUi(
                                id = item.id,
                                date = item.date,
                                message = item.message,
                                avatar = item.author.avatar.orEmpty(),
                                name = item.author.name.orEmpty(),
                            )),
                            loadingReplies = state.loadingReplies - commentId
                        )
                    }
                } else {
                    _uiState.update { state ->
                        state.copy(loadingReplies = state.loadingReplies - commentId)
                    }
                }
            }

            // A failure only clears the loading mark; its message is not kept in state.
            if (result.isFailure) {
                _uiState.update { state ->
                    state.copy(loadingReplies = state.loadingReplies - commentId)
                }
            }
        }
    }

    /**
     * Each trigger starts a new pager for the current _busId and login flag; transformLatest
     * cancels the previous pager's emission, and cachedIn keeps loaded pages in viewModelScope for
     * new collectors. Changing the id or login without firing the trigger keeps the old pager.
     */
    val commentsPagingFlow: Flow<PagingData<CommentItemUi>> =
        _refreshCommentsTrigger
            .transformLatest {
                emitAll(
                    PagingMapFlow(repo.getCommentsPager(_busId.value, _uiState.value.isLogin).flow)
                )
            }
            .cachedIn(viewModelScope)

    /**
     * Same scheme as commentsPagingFlow, but keyed by the partner id loaded by
     * onShowPartnerDialog, or the PartnerDialogUiState default if none has loaded yet.
     */
    val partnerCommentsPagingFlow: Flow<PagingData<CommentItemUi>> =
        _refreshPartnerCommentsTrigger
            .transformLatest {
                emitAll(
                    PagingMapFlow(repo.getPartnerCommentsPager(_partnerUiState.value.data.id, _uiState.value.isLogin).flow)
                )
            }
            .cachedIn(viewModelScope)

    /* ---------------- Business Detail ---------------- */

    fun getDetail() {
        // Each call launches its own coroutine, so overlapping calls, such as a login emission and
        // setBusId close together, can both run, and whichever finishes last writes uiState.
        viewModelScope.launch {
            // Clears any earlier error while loading, so a retry does not keep showing the old
            // message.
            _uiState.update {
                it.copy(
                    isLoading = true,
                    isLoadingFailedMessage = null
                )
            }

            val result: Result<BusDetail?> = try {
                // _busId is read inside the coroutine, so the request uses the id current when it
                // starts.
                val resultDto = repo.getBusDetail(_busId.value)
                if (resultDto.status) {
                    Result.success(resultDto.obj)
                } else {
                    Result.failure(ServerException(resultDto.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            if (result.isSuccess) {
                // A successful response with a null obj ends loading with the fallback message, and
                // neither the detail nor the posts trigger is updated.
                result.getOrNull()?.let { detail ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            isLoadingFailedMessage = null,
                            data = detail.toUi()
                        )
                    }
                    // Only a loaded detail fires the posts refresh, so posts are requested after
                    // the business data is in state.
                    _refreshPostsTrigger.tryEmit(Unit)
                } ?: _uiState.update {
                    it.copy(
                        isLoading = false,
                        isLoadingFailedMessage = "خطای سیستمی"
                    )
                }
            }

            // A Result is either a success or carries an exception, so exactly one of these blocks
            // runs; the UI gets the failure's message.
            result.exceptionOrNull()?.let {
                _uiState.update { error ->
                    error.copy(
                        isLoading = false,
                        isLoadingFailedMessage = it.message,
                    )
                }
            }
        }
    }

    /* ---------------- Dialogs ---------------- */

    fun onClosePartnerDialog() {
        // -1 marks that no partner dialog is open; the partner state is replaced by defaults so
        // the next dialog starts without old data, comment text or rating.
        _uiState.update { it.copy(partnerIdDialogShowing = -1, partnerEmployeeIdShowing = -1) }
        _partnerUiState.update { PartnerDialogUiState() }
    }

    /**
     * The busId parameter is the partner's id, passed straight to getPartnerDetail and separate
     * from this screen's _busId.
     */
    fun onShowPartnerDialog(busId: Int, employeeId: Int) {
        viewModelScope.launch {
            // The dialog ids are set first, so the dialog can open in its loading state before the
            // request returns.
            _uiState.update { it.copy(partnerIdDialogShowing = busId, partnerEmployeeIdShowing = employeeId) }
            _partnerUiState.update {
                it.copy(
                    isLoading = true,
                    isLoadingFailedMessage = null
                )
            }

            val result: Result<BusDetail?> = try {
                val resultDto = repo.getPartnerDetail(busId)
                if (resultDto.status) {
                    Result.success(resultDto.obj)
                } else {
                    Result.failure(ServerException(resultDto.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            if (result.isSuccess) {
                // A loaded partner replaces data, whose id the partner comments pager and
                // onSendCommentForPartner read afterwards; a null body ends with the fallback
                // message.
                result.getOrNull()?.let { detail ->
                    _partnerUiState.update {
                        it.copy(
                            isLoading = false,
                            isLoadingFailedMessage = null,
                            data = detail.toUi(),
                        )
                    }
                    _refreshPostsTrigger.tryEmit(Unit)
                } ?: _partnerUiState.update {
                    it.copy(
                        isLoading = false,
                        isLoadingFailedMessage = "خطای سیستمی"
                    )
                }
            }

            result.exceptionOrNull()?.let {
                _partnerUiState.update { error ->
                    error.copy(
                        isLoading = false,
                        isLoadingFailedMessage = it.message,
                    )
                }
            }
        }
    }

    /**
     * Keystroke and rating handlers only edit the draft in the partner state; nothing is sent
     * until onSendCommentForPartner.
     */
    fun onPartnerCommentChange(s: String) {
        _partnerUiState.update { it.copy(comment = s) }
    }

    fun onPartnerRateChange(rate: Int) {
        _partnerUiState.update { it.copy(rate = rate) }
    }

    fun onPartnerShowCommentsClick(show: Boolean) {
        _partnerUiState.update { it.copy(isCommentsSelected = show) }
        // Partner comments refresh only when the list is being shown; hiding it just flips the
        // flag.
        if (show) {
            _refreshPartnerCommentsTrigger.tryEmit(Unit)
        }
    }

    fun onShowWritingPartnerComment(show: Boolean) {
        _partnerUiState.update { it.copy(isWritingComment = show) }
    }

    fun onSendCommentForPartner() {
        // Clears the previous send error before retrying.
        _partnerUiState.update { it.copy(isSendingComment = true, isSendingCommentFailMessage = null) }

        viewModelScope.launch {
            val result: Result<Int?> = try {
                // Sends against the loaded partner's id with the draft comment and rate from the
                // partner state.
                val resultDto = repo.sendComment(
                    _partnerUiState.value.data.id,
                    _partnerUiState.value.comment,
                    _partnerUiState.value.rate
                )
                if (resultDto.status) {
                    Result.success(resultDto.obj)
                } else {
                    Result.failure(ServerException(resultDto.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            if (result.isSuccess) {
                // A successful send closes the writer, resets the draft to empty text and rate 0,
                // and reloads the partner comments so the new one can appear.
                _partnerUiState.update { it.copy(isWritingComment = false, isSendingComment = false, comment = "", rate = 0) }
                _refreshPartnerCommentsTrigger.tryEmit(Unit)
            }

            result.exceptionOrNull()?.let {
                _partnerUiState.update { error ->
                    error.copy(
                        isSendingComment = false,
                        isSendingCommentFailMessage = it.message,
                    )
                }
            }

        }
    }

    /**
     * Phones dialog visibility is plain UI state with no login check.
     */
    fun onShowPhonesClick() {
        _uiState.update { it.copy(isPhonesDialogShowing = true) }
    }

    fun onDismissPhones() {
        _uiState.update { it.copy(isPhonesDialogShowing = false) }
    }

    fun onNewCommentClick() {
        doIfLogin(_uiState.value.isLogin) {
            _uiState.update { it.copy(isNewCommentDialogShowing = true) }
        }
    }

    fun onDismissNewCommentDialog() {
        _uiState.update { it.copy(isNewCommentDialogShowing = false) }
    }

    fun onCommentChange(s: String) {
        _dialogUi.update { it.copy(comment = s) }
    }

    fun onRateChange(rate: Int) {
        _dialogUi.update { it.copy(rate = rate) }
    }

    /**
     * The comment goes to the current _busId with the dialog's text and rate; success hides the
     * dialog, resets its state and refreshes the comments list, while a failure keeps the draft
     * and shows the error.
     */
    fun onSendComment() {
        _dialogUi.update { it.copy(isSending = true, isSendingFailedMessage = null) }

        viewModelScope.launch {
            val result: Result<Int?> = try {
                val resultDto = repo.sendComment(
                    _busId.value,
                    _dialogUi.value.comment,
                    _dialogUi.value.rate
                )
                if (resultDto.status) {
                    Result.success(resultDto.obj)
                } else {
                    Result.failure(ServerException(resultDto.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("عدم ارتباط با سرور"))
            }

            if (result.isSuccess) {
                _uiState.update { it.copy(isNewCommentDialogShowing = false) }
                _dialogUi.update { SendCommentDialogUiState() }
                _refreshCommentsTrigger.tryEmit(Unit)
            }

            result.exceptionOrNull()?.let {
                _dialogUi.update { error ->
                    error.copy(
                        isSending = false,
                        isSendingFailedMessage = it.message,
                    )
                }
            }

        }
    }

    /**
     * Opening the report dialog, like opening the new-comment dialog, goes through doIfLogin with
     * the current flag; dismissing needs no login.
     */
    fun onShowReportDialog() {
        doIfLogin(_uiState.value.isLogin) {
            _uiState.update { it.copy(isReportDialogShowing = true) }
        }
    }

    fun onDismissReportDialog() {
        _uiState.update { it.copy(isReportDialogShowing = false) }
    }

}
