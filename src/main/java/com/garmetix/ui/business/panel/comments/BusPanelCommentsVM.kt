/*
 * Backs a business panel comments screen: it exposes one observable UI state, a paged comment list
 * for the selected bus, and actions to load, post and delete the single reply attached to a
 * comment. setBusId must run before the list loads, because the pager is only built when the
 * refresh trigger emits and it reads the current bus id at that moment. Each network action marks
 * a comment id as busy in the state, calls the repository inside runCatching, and then merges the
 * outcome back into the state or clears the busy mark on failure.
 */
package com.garmetix.ui.business.panel.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.domain.repository.business.BusPanelCommentsRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BusPanelCommentsVM @Inject constructor(private val repo: BusPanelCommentsRepo) : ViewModel() {

    /**
     * Every change to this state goes through update, which applies its lambda atomically, so the
     * coroutines launched below cannot overwrite each other's changes.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    // Internal bus id state
    private val _busId = MutableStateFlow(-1)
    // Triggers a reload of the paging flow
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * The avatar is fetched once when the view model is created, and a null result is stored as an
     * empty string.
     */
    init {
        viewModelScope.launch {
            _ui.update {
                it.copy(
                    busAvatar = repo.getBusAvatar() ?: ""
                )
            }
        }
    }

    // Paging flow recreated each time refresh() emits
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow: Flow<PagingData<CommentItemUi>> = refreshTrigger
        .flatMapLatest {
            // The bus id is read each time the trigger emits, not when the flow is declared, so it
            // picks up the id written just before refresh; calling refresh before setBusId would
            // build a pager for -1. flatMapLatest drops the previous pager on each trigger, and
            // cachedIn keeps the mapped pages across collectors within viewModelScope.
            repo.pagerFor(_busId.value).flow
                .map { pagingData ->
                    pagingData.map { dto ->
                        dto.toUi()
                    }
                }
        }
        .cachedIn(viewModelScope)

    fun setBusId(id: Int) {
        // The id has to be stored before refresh, otherwise the rebuilt pager would read the
        // previous id.
        _busId.value = id
        refresh()
    }

    fun refresh() {
        // With replay = 1 the last trigger is kept, so a collector that subscribes after setBusId
        // still receives it and builds the pager.
        refreshTrigger.tryEmit(Unit)
    }

    // ویرایش متن پاسخ
    fun onReplyChange(text: String) {
        _ui.update { it.copy(reply = text) }
    }

    /**
     * Marks the comment as loading before the launch, so the UI can react at once, even before the
     * request starts.
     */
    fun onShowReply(commentId: Int) {
            _ui.update {
                it.copy(
                    loadingReplies = it.loadingReplies + commentId
                )
            }
            viewModelScope.launch {
                // Server rejections become an inner failed Result carrying the server message or a
                // fallback text, while thrown exceptions are logged and turned by getOrElse into a
                // failure with a fixed connection message, so both cases reach the block below as
                // one failed Result.
                kotlin.runCatching {
                    val rsp = repo.getReplyForComment(commentId = commentId)

                    if (rsp.status)
                        Result.success(rsp.obj)
                    else
                        Result.failure(ServerException(rsp.message ?: "خطای سیستمی"))
                }.onFailure {
                    logger("e111")
                    it.printStackTrace()
                }
                    .getOrElse {
                        Result.failure(Exception("عدم ارتباط با سرور"))
                    }
                    .also { result ->
                        if (result.isSuccess) {
                            val reply = result.getOrNull()

                            // A successful response with no reply object only clears the loading
                            // mark and adds no entry to replies.
                            if (reply != null)
                            _ui.update {
                                it.copy(
                                    loadingReplies = it.loadingReplies - commentId,
                                    replies = it.replies + mapOf(
                                        commentId to CommentReplyUi(
                                            id = reply.id,
                                            date = reply.date,
                                            message = reply.message
                                        )
                                    )
                                )
                            }
                            else _ui.update {
                                it.copy(
                                    loadingReplies = it.loadingReplies - commentId
                                )
                            }
                        }


                        // On failure only the loading mark is cleared; the error is not written
                        // into the state.
                        result.exceptionOrNull()?.let {
                            _ui.update {
                                it.copy(
                                    loadingReplies = it.loadingReplies - commentId
                                )
                            }
                        }
                    }

            }
        }

    /**
     * Busy and deleted marks are keyed by the parent comment, while the request uses the reply's
     * own id. For example, deleting reply 42 under comment 7 marks 7 as deleting, and on success
     * it adds 7 to deletedReplies and drops replies[7].
     */
    fun onDeleteReply(parentCommentId: Int, replyCommentId: Int) {
        _ui.update {
            it.copy(
                deletingReplies = it.deletingReplies + parentCommentId
            )
        }
        viewModelScope.launch {
            kotlin.runCatching {
                val rsp = repo.deleteComment(commentId = replyCommentId)

                if (rsp.status)
                    Result.success(rsp.obj)
                else
                    Result.failure(ServerException(rsp.message ?: "خطای سیستمی"))
            }.onFailure {
                logger("e111")
                it.printStackTrace()
            }
                .getOrElse {
                    Result.failure(Exception("عدم ارتباط با سرور"))
                }
                .also { result ->
                    if (result.isSuccess) {

                        _ui.update {
                            it.copy(
                                deletedReplies = it.deletedReplies + parentCommentId,
                                deletingReplies = it.deletingReplies - parentCommentId,
                                replies = it.replies.toMutableMap().apply {
                                    // The removal happens on a copy, so the previous state's map
                                    // is left unchanged.
                                    remove(parentCommentId)
                                },
                            )
                        }
                    }


                    // A failed delete clears the busy mark and leaves the reply and deletedReplies
                    // untouched.
                    result.exceptionOrNull()?.let {
                        _ui.update {
                            it.copy(
                                deletingReplies = it.deletingReplies - parentCommentId
                            )
                        }
                    }
                }

        }
    }

    fun onReplyStart(commentId: Int) {
        // باز کردن فرم پاسخ برای کامنت انتخابی
        _ui.update { it.copy(replyingCommentId = commentId, reply = "") }
    }

    /**
     * -1 means no reply form is open, and it is the same value the send path restores after
     * success.
     */
    fun onReplyCancel() {
        // بستن فرم پاسخ
        _ui.update { it.copy(replyingCommentId = -1, reply = "") }
    }

    fun onReplySend() {
        viewModelScope.launch {

            // The flag is set and any old error cleared before the request, so a retry starts with
            // no stale message showing.
            _ui.update {
                it.copy(sendingReply = true, sendReplyFailedMessage = null)
            }

            // The target comment and the text are captured once here, so the request and the
            // stored reply use these values even if the form changes while the request runs.
            val commentId = _ui.value.replyingCommentId
            val replyText = _ui.value.reply

            kotlin.runCatching {
                val rsp = repo.postReply(
                    busId = _busId.value,
                    commentIdToReply = commentId,
                    message = replyText
                )

                if (rsp.status)
                    Result.success(rsp.obj)
                else
                    Result.failure(ServerException(rsp.message ?: "خطای سیستمی"))
            }.onFailure {
                logger("e111")
                it.printStackTrace()
            }
                .getOrElse {
                    Result.failure(Exception("عدم ارتباط با سرور"))
                }
                .also { result ->
                    if (result.isSuccess) {
                        // A returned id adds a local reply with a fixed placeholder date instead
                        // of a server date, and it removes the comment from deletedReplies so the
                        // new reply is not hidden as deleted. A null id still closes the form but
                        // stores nothing.
                        result.getOrThrow()?.let { replyId ->
                            _ui.update {
                                it.copy(
                                    sendingReply = false,
                                    sendReplyFailedMessage = null,
                                    replyingCommentId = -1,
                                    reply = "",
                                    replies = it.replies + mapOf(
                                        commentId to CommentReplyUi(
                                            id = replyId,
                                            date = "الان",
                                            message = replyText
                                        )
                                    ),
                                    deletedReplies = it.deletedReplies - commentId
                                )
                            }
                        } ?: _ui.update {
                            it.copy(
                                sendingReply = false,
                                sendReplyFailedMessage = null,
                                replyingCommentId = -1,
                                reply = ""
                            )
                        }

                    }


                    // On failure the form stays open with its text kept, and the failure message
                    // is shown: the server message, the fallback text or the connection message.
                    result.exceptionOrNull()?.let { e ->
                        _ui.update {
                            it.copy(
                                sendingReply = false,
                                sendReplyFailedMessage = e.message
                            )
                        }
                    }
                }

        }

    }

}
