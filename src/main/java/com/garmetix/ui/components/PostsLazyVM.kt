/*
 * Backs a paged list of posts. It exposes a paging stream driven by a query input and a UI state
 * holding the login flag, the user location and maps of local per-id changes. initQuery must run
 * first: until then pagingFlow holds empty PagingData and onQueryChange has no effect. Like,
 * follow, bookmark, event and discount actions go through doIfLogin with the current login flag,
 * write the expected result into the state at once, and undo it if the repository call fails.
 * Click, share and view events go to the analytics tracker.
 */
package com.garmetix.ui.components

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.apollographql.apollo.api.Optional
import com.garmetix.analytics.AnalyticsTracker
import com.garmetix.analytics.model.ElementType
import com.garmetix.analytics.model.PositionType
import com.garmetix.analytics.model.TargetType
import com.garmetix.data.datastore.UserSession
import com.garmetix.domain.model.toUi
import com.garmetix.domain.repository.PostsLazyRepo
import com.garmetix.graphql.type.PostListQueryInput
import com.garmetix.ui.business.panel.post.PostSortType
import com.garmetix.ui.business.panel.post.PostType
import com.garmetix.ui.business.panel.post.toDto
import com.garmetix.ui.home.PostItemUi
import com.garmetix.ui.home.UserLocationUi
import com.garmetix.utils.ServerException
import com.garmetix.utils.doIfLogin
import com.garmetix.utils.logger
import com.garmetix.utils.postShareUrl
import com.garmetix.utils.shareText
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PostsLazyVM @Inject constructor(
    private val repo: PostsLazyRepo,
    private val userSession: UserSession,
    private val analyticsTracker: AnalyticsTracker,
    @ApplicationContext private val app: Context,
) : ViewModel() {
    /**
     * Single source of UI state; every write uses update so concurrent collectors and action
     * coroutines don't overwrite each other's fields.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    init {
        // collect suspends until its flow ends, so each collector gets its own child coroutine and
        // neither waits on the other.
        viewModelScope.launch {
            launch {
                userSession.isLoginFlow().collect { isLogin ->
                    _uiState.update { it.copy(isLogin = isLogin) }
                }
            }
            launch {
                // Null locations are skipped, so the last non-null location stays in the state.
                userSession.userLocationFlow.collect { location ->
                    if (location != null) {
                        _uiState.update { it.copy(locationUi = location.toUi()) }
                    }
                }
            }
        }
    }

    /**
     * Null means the list has not been set up yet; filterNotNull below keeps the pager from
     * starting until initQuery assigns a value.
     */
    private val _inputQuery: MutableStateFlow<PostListQueryInput?> = MutableStateFlow(null)
    /**
     * Read only when a new pager is built, not observed as a flow, so changing it alone starts no
     * new load.
     */
    private val _isBookmarks = MutableStateFlow(false)

    /**
     * Each distinct non-null input cancels the previous pager collection through flatMapLatest and
     * starts a new one. cachedIn keeps loaded pages in viewModelScope, and stateIn with Eagerly
     * collects from creation, holding empty PagingData until the first input.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow: StateFlow<PagingData<PostItemUi>> = _inputQuery
        .filterNotNull()
        .distinctUntilChanged()
        .flatMapLatest { input ->
            repo.getPostsPager(input, _isBookmarks.value)
                .flow
                .map { pagingData ->
                    pagingData.map { it.toUi() }
                }
        }
        .cachedIn(viewModelScope)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PagingData.empty(),
        )

    /**
     * Only the first call has any effect; later calls return at the guard without touching the
     * query or the bookmark flag.
     */
    fun initQuery(
        isPopularEvents: Boolean,
        isPopularDiscounts: Boolean,
        postId: Int?,
        busId: Int?,
        isBookmarks: Boolean,
    ) {
        if (_inputQuery.value != null) {
            return
        }

        // Set before the input is assigned, because flatMapLatest reads this value when the new
        // input arrives.
        _isBookmarks.value = isBookmarks
        // The event flag wins when both flags are true; with neither, the type is ALL.
        val postType =
            if (isPopularEvents) PostType.EVENT else if (isPopularDiscounts) PostType.DISCOUNT else PostType.ALL
        // The location is only sent once a latitude has been set
        val location = _uiState.value.run { if (locationUi.lat > 0) locationUi else null }

        // The location is read once here, so a location that arrives after this call is not sent
        // with the query. A given postId asks for one item; otherwise pages of 10 are requested.
        _inputQuery.value = PostListQueryInput(
            Optional.Absent,
            Optional.presentIfNotNull(postId?.toLong()),
            Optional.presentIfNotNull(busId?.toLong()),
            Optional.Absent,
            postType = Optional.presentIfNotNull(postType.toDto()),
            sort = PostSortType.NEWEST.toDto(),
            latitude = Optional.presentIfNotNull(location?.lat),
            longitude = Optional.presentIfNotNull(location?.lng),
            take = if (postId != null) 1 else 10,
        )
    }

    fun onQueryChange(
        postType: PostType,
        sort: PostSortType,
        term: String,
    ) {
        // On a null input the copy yields null, so calls before initQuery change nothing. An empty
        // term becomes Absent, which clears the search. Input equal to the current one is dropped
        // by distinctUntilChanged and causes no reload.
        _inputQuery.update {
            it?.copy(
                search = Optional.presentIfNotNull(term.ifEmpty { null }),
                postType = Optional.presentIfNotNull(postType.toDto()),
                sort = sort.toDto(),
            )
        }
    }

    /**
     * The map records the last known like state per post. For example, liking post 5 stores 5 to
     * true at once, and if the call fails, 5 to false is written back.
     */
    fun onToggleLike(postId: Int, like: Boolean) {
        doIfLogin(_uiState.value.isLogin) {
            _uiState.update { it.copy(changedLikePostIds = it.changedLikePostIds + (postId to like)) }
            viewModelScope.launch {
                // A status of true gives success. A false status gives a ServerException failure
                // with the server message or a fallback. A thrown exception is logged and replaced
                // by the default failure.
                val result = runCatching {
                    repo.toggleLike(postId).let {
                        if (it.status) Result.success(it.obj)
                        else Result.failure(ServerException(it.message ?: "خطای سیستمی"))
                    }
                }.onFailure { e ->
                    logger("e111")
                    e.printStackTrace()
                }.getOrDefault(Result.failure(Exception("عدم ارتباط با سرور")))
                // Only failure changes the state again; on success the value written beforehand
                // stays.
                if (result.isFailure) {
                    _uiState.update { it.copy(changedLikePostIds = it.changedLikePostIds + (postId to !like)) }
                }
            }
        }
    }

    /**
     * Unlike the toggles, failure removes the post's entry instead of writing the opposite value.
     */
    fun onRegisterEvent(postId: Int) {
        doIfLogin(_uiState.value.isLogin) {
            _uiState.update {
                // The mark is shown before the server answers and is removed if the request fails.
                it.copy(changedRegisteredEventPostIds = it.changedRegisteredEventPostIds + (postId to true))
            }
            viewModelScope.launch {
                // A false status and a thrown exception both end as false.
                val ok = runCatching {
                    repo.registerEvent(postId).status
                }.onFailure { e ->
                    logger("e111")
                    e.printStackTrace()
                }.getOrDefault(false)
                if (!ok) {
                    _uiState.update { it.copy(changedRegisteredEventPostIds = it.changedRegisteredEventPostIds - postId) }
                }
            }
        }
    }

    /**
     * Uses the same write-then-remove pattern as onRegisterEvent, with its own map.
     */
    fun onGetDiscountCode(postId: Int) {
        doIfLogin(_uiState.value.isLogin) {
            _uiState.update {
                // The mark is shown before the server answers and is removed if the request fails.
                it.copy(receivedDiscountCodePostIds = it.receivedDiscountCodePostIds + (postId to true))
            }
            viewModelScope.launch {
                val ok = runCatching {
                    repo.registerDiscount(postId).status
                }.onFailure { e ->
                    logger("e111")
                    e.printStackTrace()
                }.getOrDefault(false)
                if (!ok) {
                    _uiState.update { it.copy(receivedDiscountCodePostIds = it.receivedDiscountCodePostIds - postId) }
                }
            }
        }
    }

    /**
     * Keyed by business id rather than post id; failure writes the opposite follow value back.
     */
    fun onToggleFollow(busId: Int, follow: Boolean) {
        doIfLogin(_uiState.value.isLogin) {
            _uiState.update { it.copy(changedFollowBusIds = it.changedFollowBusIds + (busId to follow)) }
            viewModelScope.launch {
                val result = runCatching {
                    repo.toggleFollow(busId).let {
                        if (it.status) Result.success(it.obj)
                        else Result.failure(ServerException(it.message ?: "خطای سیستمی"))
                    }
                }.onFailure { e ->
                    logger("e111")
                    e.printStackTrace()
                }.getOrDefault(Result.failure(Exception("عدم ارتباط با سرور")))
                if (result.isFailure) {
                    _uiState.update { it.copy(changedFollowBusIds = it.changedFollowBusIds + (busId to !follow)) }
                }
            }
        }
    }

    /**
     * Failure writes the opposite bookmark value back for the post.
     */
    fun onToggleBookmark(postId: Int, bookmark: Boolean) {
        doIfLogin(_uiState.value.isLogin) {
            _uiState.update { it.copy(changedBookmarkPostIds = it.changedBookmarkPostIds + (postId to bookmark)) }
            viewModelScope.launch {
                val result = runCatching {
                    repo.toggleBookmark(postId).let {
                        if (it.status) Result.success(it.obj)
                        else Result.failure(ServerException(it.message ?: "خطای سیستمی"))
                    }
                }.onFailure { e ->
                    logger("e111")
                    e.printStackTrace()
                }.getOrDefault(Result.failure(Exception("عدم ارتباط با سرور")))
                if (result.isFailure) {
                    _uiState.update { it.copy(changedBookmarkPostIds = it.changedBookmarkPostIds + (postId to !bookmark)) }
                }
            }
        }
    }

    /**
     * Records a click on the business element of the given post.
     */
    fun onProfileClicked(postId:Int){
        analyticsTracker.trackClick(
            target = TargetType.Post,
            targetId = postId,
            element = ElementType.Business
        )
    }

    fun onShareClicked(postId: Int) {
        // The share text is the post's share URL; the click is tracked after the share call
        // returns.
        shareText(app, postShareUrl(postId))
        analyticsTracker.trackClick(
            target = TargetType.Post,
            targetId = postId,
            element = ElementType.Share
        )
    }

    fun onPostImpression(
        postId: Int,
        durationMs: Long,
        rank: Int,
        positionType: PositionType?,
    ) {
        // durationMs is narrowed with toInt, so values above Int.MAX_VALUE do not keep their
        // value.
        analyticsTracker.trackView(
            target = TargetType.Post,
            targetId = postId,
            dwellMs = durationMs.toInt(),
            position = positionType,
            rank = rank,
        )
    }

    fun onPostDetailViewed(postId: Int, durationMs: Long) {
        // Sends no rank, and the position is always PostDetails.
        analyticsTracker.trackView(
            target = TargetType.Post,
            targetId = postId,
            dwellMs = durationMs.toInt(),
            position = PositionType.PostDetails,
        )
    }

    /**
     * Each map holds the latest local value per id; a new write for the same id replaces the old
     * one.
     */
    data class UiState(
        val isLogin: Boolean = false,
        val locationUi: UserLocationUi = UserLocationUi(),
        val changedLikePostIds: Map<Int, Boolean> = emptyMap(),
        val changedFollowBusIds: Map<Int, Boolean> = emptyMap(),
        val changedBookmarkPostIds: Map<Int, Boolean> = emptyMap(),
        val changedRegisteredEventPostIds: Map<Int, Boolean> = emptyMap(),
        val receivedDiscountCodePostIds: Map<Int, Boolean> = emptyMap(),
    )
}
