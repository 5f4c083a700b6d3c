/*
 * Holds the state of a search screen that shows either posts or businesses. onTermChange stores
 * the text, and onSearch builds a GraphQL query input for the selected kind and then fires that
 * kind's trigger flow. busesPagingFlow swaps to a new repository pager each time its trigger
 * becomes true. Login status and stored search terms flow in from UserSession and the repository,
 * and bus clicks and impressions go to the analytics tracker.
 */
package com.garmetix.ui.search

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
import com.garmetix.domain.repository.SearchRepo
import com.garmetix.graphql.type.BusinessListQueryInput
import com.garmetix.graphql.type.BusinessSortEnum
import com.garmetix.graphql.type.PostListQueryInput
import com.garmetix.graphql.type.PostSortEnum
import com.garmetix.ui.buslist.BusListItemUi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SearchVM @Inject constructor(
    private val repo: SearchRepo,
    private val userSession: UserSession,
    private val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Single source of screen state, exposed read-only through uiState.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Mirrors the login flag into UiState for as long as the ViewModel's scope is alive.
     */
    init {
        viewModelScope.launch {
            userSession.isLoginFlow().collect { result ->
                _uiState.update { it.copy(isLogin = result) }
            }
        }
    }


    /**
     * Last built query inputs, read when a trigger fires; they stay null until the first search of
     * each kind.
     */
    private val _postInputQuery = MutableStateFlow<PostListQueryInput?>(null)
    private val _busInputQuery = MutableStateFlow<BusinessListQueryInput?>(null)
    /**
     * Upstream stays active for 5 seconds after the last collector leaves and shows an empty list
     * until the repository emits.
     */
    val allTerms: StateFlow<List<String>> = repo.allTermsFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = emptyList()
    )
    private val _triggerPosts = MutableStateFlow<Boolean?>(null)
    /**
     * Starts as false, so the buses list is empty until the first search.
     */
    private val _triggerBuses = MutableStateFlow<Boolean?>(false)

    /**
     * Reads _busInputQuery at trigger time rather than combining with it, so a rebuilt query takes
     * effect only when the trigger emits true again.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val busesPagingFlow: Flow<PagingData<BusListItemUi>> = _triggerBuses
        .flatMapLatest { trigger ->
            if (trigger == true && _busInputQuery.value != null) {
                // Maps each repository item to BusListItemUi inside the paging stream, then
                // cachedIn keeps the loaded pages in viewModelScope for new collectors.
                repo.getBuses(_busInputQuery.value!!).flow
                    .map { pagingData ->
                        pagingData.map { it.toUi() }
                    }
            } else {
                // اگر ترکر false بود، یک فلو خالی برمی‌گردانیم
                emptyFlow()
            }
        }
        .cachedIn(viewModelScope)



    fun onBusCardClicked(busId: Int) {
        analyticsTracker.trackClick(TargetType.Business,busId,ElementType.Business, PositionType.Search)
    }
    /**
     * Forwards the visible duration as an Int together with the item's rank in the list.
     */
    fun onBusImpression(busId: Int,durationMs:Long,rank:Int) {
        analyticsTracker.trackView(TargetType.Business,busId, durationMs.toInt(),
            PositionType.Search,rank)

    }

    /**
     * The changed...Ids maps are keyed by post or business id.
     */
    data class UiState(
        val isLogin: Boolean = false,
        val isLoading: Boolean = false,
        val inIdle: Boolean = true,
        val isLoadingFailedMessage: String? = null,
        val isSearchInPosts: Boolean = false,
        val term: String = "",
        val changedLikePostIds: Map<Int, Boolean> = mapOf(),
        val changedFollowBusIds: Map<Int, Boolean> = mapOf(),
        val changedBookmarkPostIds: Map<Int, Boolean> = mapOf(),
        val changedRegisteredEventPostIds: Map<Int, Boolean> = mapOf(),
        val receivedDiscountCodePostIds: Map<Int, Boolean> = mapOf(),
    )

    /**
     * Always sends the term as Present, even when it is empty.
     */
    private fun rebuildPostQuery() {
        val input = PostListQueryInput(
            search = Optional.Present(_uiState.value.term),
            businessId = Optional.absent(),
            postType = Optional.Absent,
            postId = Optional.Absent,
            sort = PostSortEnum.NEWEST,
            take = 10
        )
        _postInputQuery.value = input
    }

    private fun rebuildBusesQuery() {
        // An empty term becomes null, so search is absent; "shoe" becomes Present("shoe").
        val input = BusinessListQueryInput(
            search = Optional.presentIfNotNull(_uiState.value.term.ifEmpty { null }),
            sort = BusinessSortEnum.POPULARITY_DESC,
            page = 1,
            take = 20
        )
        _busInputQuery.value = input

    }


    fun onPostOrBusSelected(isPost: Boolean) {
        _uiState.update {
            it.copy(isSearchInPosts = isPost)

        }
        // A blank term such as "  " only switches the tab and does not search.
        if (_uiState.value.term.isNotBlank())
            onSearch()
    }

    fun onRemoveOldSearch(term: String) {
        viewModelScope.launch {
            repo.onPostOrBusSelected(term)
        }
    }

    /**
     * Example: with isSearchInPosts false, the buses query is rebuilt and the triggers become
     * posts=false and buses=true.
     */
    fun onSearch() {
        _uiState.update {
            it.copy(inIdle = false)
        }
        // Resetting to null first means a repeat search on the same tab is a change from null back
        // to true rather than the same value again.
        _triggerPosts.value=null
        _triggerBuses.value=null
        val value =_uiState.value.isSearchInPosts
        if(value)
            rebuildPostQuery()
        else
            rebuildBusesQuery()
        viewModelScope.launch {
            _triggerPosts.emit(value)
            _triggerBuses.emit(!value)
        }
    }

    /**
     * Skips the update when the text is unchanged.
     */
    fun onTermChange(term: String) {
        if(_uiState.value.term!=term)
            _uiState.update {it.copy(term = term)}
    }

}
