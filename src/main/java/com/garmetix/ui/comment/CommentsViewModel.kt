/*
 * Holds the state of a post's comment list and its composer: a paged list of comments, replies
 * loaded on demand, like and delete actions, and sending a new comment or reply. The paged
 * comments from the repo are combined with the UI state and expanded into flat rows, so a root
 * comment, its server preview reply, any extra loaded replies and a reply-state row all appear in
 * order. Call setPostId before anything else, since a post id of -1 yields no pages. A successful
 * send bumps the reload counter, which rebuilds the pager.
 */
package com.garmetix.ui.comment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.flatMap
import com.garmetix.data.datastore.UserSession
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.model.business.panel.toUi
import com.garmetix.domain.repository.CommentsRepo
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.utils.ServerException
import com.garmetix.utils.doIfLogin
import com.garmetix.utils.logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
class CommentsViewModel @Inject constructor(
    private val repo: CommentsRepo,
    private val userSession: UserSession
) : ViewModel() {

    /**
     * -1 marks "no post": the paging pipeline maps it to an empty flow, and both setPostId and
     * onDismiss write to this field.
     */
    private val _postId = MutableStateFlow(-1)

    /**
     * A counter rather than a flag, because a StateFlow emits only when its value changes, so each
     * increment forces combine to emit again and the pager to be rebuilt.
     */
    private val _reload = MutableStateFlow(0)

    /**
     * One immutable state that every action changes through update, so changes from several
     * coroutines are applied one at a time rather than overwriting each other.
     */
    private val _ui = MutableStateFlow(UiState())
    val ui: StateFlow<UiState> = _ui.asStateFlow()

    /**
     * Assigned in init because it is built from rawPagingFlow and _ui, which must exist first.
     */
    val flatListFlow: Flow<PagingData<CommentListItem>>

    init {
        viewModelScope.launch {
            // Keeps isLogin in step with the session, and onSendComment and toggleLike pass this
            // value to doIfLogin.
            userSession.isLoginFlow().collect { v ->
                _ui.update {
                    it.copy(isLogin = v)
                }
            }
        }

        // Any change to post id, reload counter or login state cancels the current pager through
        // flatMapLatest and starts a new one. cachedIn keeps the loaded pages, so reacting to _ui
        // below does not fetch them again.
        @OptIn(ExperimentalCoroutinesApi::class)
        val rawPagingFlow: Flow<PagingData<CommentItem>> = combine(_postId, _reload, userSession.isLoginFlow().distinctUntilChanged()) { id, _, isLogin -> id to isLogin }.flatMapLatest { (postId, isLogin) ->
            if (postId == -1) {
                // No pager exists while no post is set, so nothing is requested.
                emptyFlow<PagingData<CommentItem>>()
            } else {
                // isLogin comes from the session flow, so a login change rebuilds the pager for
                // this postId.
                repo.getCommentsPager(postId, isLogin).flow
            }
        }.cachedIn(viewModelScope)

        // This re-runs on every _ui change, even typing in the composer, but it only re-expands
        // the cached pages.
        flatListFlow =
            rawPagingFlow
                .combine(_ui) { paging, ui ->
                    paging.flatMap { raw ->
                        val c = raw.toUi()
                        // Replies loaded by loadReplies for this comment, or none if it was never
                        // expanded.
                        val cachedReplies = ui.repliesMap[c.id].orEmpty()
                        val isLoading = ui.loadingSet.contains(c.id)
                        // Example: totalReplyCount 5 with 2 cached replies gives true. With 5
                        // cached and no load running it gives false. While a load is running it
                        // stays true so the loading row remains.
                        val canLoadMore =
                            (cachedReplies.size < c.totalReplyCount) || isLoading

                        buildList<CommentListItem> {
                            // root comment
                            if (c.hasTopPending) {
                                add(
                                    CommentListItem.TopPendingComment(
                                        c,
                                        isLiked = c.isLiked
                                    )
                                )
                            } else {
                                add(
                                    CommentListItem.Comment(
                                        c,
                                        isLiked = c.isLiked
                                    )
                                )
                            }

                            // server provided preview reply
                            if (c.hasReply && c.reply != null) {
                                // The preview reply is not counted in loadedCount, which counts
                                // only cachedReplies.
                                add(CommentListItem.Reply(c.id, c.reply))
                            }

                            // cached replies loaded
                            cachedReplies.forEach {
                                add(CommentListItem.Reply(c.id, it))
                            }

                            // ReplyState row
                            if (c.totalReplyCount > 0 && canLoadMore) {
                                // Only comments with replies and more to load get this row, which
                                // holds the counts and the loading flag the UI needs to offer or
                                // show a load.
                                add(
                                    CommentListItem.ReplyState(
                                        parentId = c.id,
                                        totalReplies = c.totalReplyCount,
                                        loadedCount = cachedReplies.size,
                                        isLoading = isLoading
                                    )
                                )
                            }
                        }
                    }
                }
                .cachedIn(viewModelScope)
    }

    fun setPostId(id: Int) {
        // Setting the same id again causes no emission, so the pager is not rebuilt.
        _postId.value = id
    }

    fun onReplyClick(comment: CommentItemUi) {
        _ui.update { it.copy(replyingComment = comment) }
    }

    fun onReplyCancel() {
        _ui.update { it.copy(replyingComment = null) }
    }

    fun onDelete(id: Int) {
        // Optimistic: the id is marked deleted at once and unmarked below if the request fails or
        // throws.
        _ui.update { it.copy(deletedIds = it.deletedIds + id) }

        viewModelScope.launch {
            // A false status becomes a ServerException with the server message or a fixed text,
            // and a thrown error becomes a generic Exception, so callers only see a Result.
            val result: Result<Any?> = try {
                val response = repo.deleteComment(id)
                if (response.status) {
                    Result.success(response.obj)
                } else Result.failure(
                    ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc")
                )
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }
            if (result.isFailure) {
                // Rolls back the optimistic mark. On success the id stays in deletedIds.
                _ui.update { it.copy(deletedIds = it.deletedIds - id) }
            }
        }
    }

    fun onUserCommentChange(s: String) {
        _ui.update { it.copy(userComment = s) }
    }

    /**
     * Runs only through doIfLogin with the current isLogin value, and clears any earlier failure
     * message before sending.
     */
    fun onSendComment() = doIfLogin(_ui.value.isLogin) {
        _ui.update { it.copy(isSendingComment = true, isSendingCommentFailMessage = null) }

        viewModelScope.launch {
            // Read when the coroutine starts, so a reply target or text changed after that point
            // is not part of this request.
            val blogId = _postId.value
            val replyId = _ui.value.replyingComment?.id
            val commentText = _ui.value.userComment

            val result: Result<Any?> = try {
                val response = repo.sendComment(blogId, replyId, commentText)
                if (response.status) {
                    Result.success(response.obj)
                } else Result.failure(
                    ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc")
                )
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            // On success the composer is cleared and the reload counter is bumped, so the paging
            // pipeline rebuilds the pager and fetches the comments again.
            result.onSuccess {
                _ui.update {
                    it.copy(
                        userComment = "",
                        replyingComment = null,
                        isSendingComment = false,
                        isSendingCommentFailMessage = null
                    )
                }

                //reload comments
                _reload.update { it + 1 }
            }.onFailure { e ->
                _ui.update { it.copy(isSendingComment = false, isSendingCommentFailMessage = e.message) }
            }
        }
    }

    fun loadReplies(parentCommentId: Int) {
        val current = _ui.value
        // Skips a second request for the same parent while one is running. This check runs before
        // the launch, and the parent is added to loadingSet inside it.
        if (current.loadingSet.contains(parentCommentId)) return

        viewModelScope.launch {
            // Marking the parent as loading makes flatListFlow show its reply-state row with
            // isLoading true.
            _ui.update { it.copy(loadingSet = it.loadingSet + parentCommentId) }

            // The cursor is the id and dateUtc of the last reply loaded so far. It is null on the
            // first load, so both last and lastBot are sent as null.
            val cursor = _ui.value.cursors[parentCommentId]
            val last = cursor?.first
            val lastBot = cursor?.second

            val result: Result<List<CommentItem>?> = try {
                val response = repo.getReplyComments(parentCommentId, last, lastBot)
                if (response.status) {
                    Result.success(response.obj)
                } else Result.failure(
                    ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc")
                )
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }

            result.onSuccess { items ->
                val replyUis = items?.map { reply -> reply.toReplyUi() } ?: emptyList()

                // New replies are appended to the ones already cached. The cursor moves to the
                // last new reply, or stays the same if the page was empty.
                _ui.update { state ->
                    val merged = (state.repliesMap[parentCommentId] ?: emptyList()) + replyUis
                    // without any cursor the state is left unchanged
                    val newCursor = replyUis.lastOrNull()?.let { it.id to it.dateUtc } ?: cursor
                        ?: return@update state

                    state.copy(
                        repliesMap = state.repliesMap + (parentCommentId to merged),
                        cursors = state.cursors + (parentCommentId to newCursor)
                    )
                }
            }

            // Runs after success or failure, so the parent can always be loaded again.
            _ui.update { it.copy(loadingSet = it.loadingSet - parentCommentId) }
        }
    }

    fun toggleLike(commentId: Int, like: Boolean) = doIfLogin(_ui.value.isLogin) {
        // Optimistic: the requested like state is recorded for this comment before the server
        // answers.
        _ui.update { it.copy(changedLikeIds = it.changedLikeIds + (commentId to like)) }

        viewModelScope.launch {
            val result: Result<Any?> = try {
                val response = repo.toggleLike(commentId)
                if (response.status) {
                    Result.success(response.obj)
                } else Result.failure(
                    ServerException(response.message ?: "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc")
                )
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                Result.failure(Exception("\u0639\u062f\u0645 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"))
            }
            result.onFailure {
                // On failure the opposite state is stored. Example: toggleLike(7, true) records 7
                // to true, and a failed request changes it to 7 to false.
                _ui.update { it.copy(changedLikeIds = it.changedLikeIds + (commentId to !like)) }
            }
        }
    }

    fun onDismiss() {
        // The pipeline then switches to an empty flow, and flatMapLatest cancels the previous
        // post's pager.
        _postId.value = -1
    }
}
