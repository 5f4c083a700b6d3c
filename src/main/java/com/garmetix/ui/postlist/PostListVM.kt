/*
 * Holds the post list's filter state (post type, search term and sort) as StateFlows that the UI
 * can collect. Each value has its own setter, and the three never affect each other.
 */
package com.garmetix.ui.postlist

import androidx.lifecycle.ViewModel
import com.garmetix.ui.business.panel.post.PostSortType
import com.garmetix.ui.business.panel.post.PostType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class PostListVM @Inject constructor() : ViewModel() {

    private val _postType = MutableStateFlow(PostType.ALL)
    val postType: StateFlow<PostType> = _postType

    /**
     * Maps two flags to a post type and replaces any earlier choice.
     */
    fun setFilters(isPopularEvents: Boolean, isPopularDiscounts: Boolean) {
        // Events take priority: setFilters(true, true) yields EVENT, and (false, false) yields
        // ALL.
        _postType.value = when {
            isPopularEvents -> PostType.EVENT
            isPopularDiscounts -> PostType.DISCOUNT
            else -> PostType.ALL
        }
    }

    fun onPostTypeChange(type: PostType) {
        // MutableStateFlow already ignores a write of an equal value, so this early return only
        // skips that redundant write.
        if(postType.value == type)
            return
        _postType.value = type
    }

    private val _term = MutableStateFlow("")
    val term: StateFlow<String> = _term
    fun onTermChange(term: String) {
        if(this.term.value == term)
            return
        _term.value = term
    }


    private val _sort = MutableStateFlow(PostSortType.NEWEST)
    val sort: StateFlow<PostSortType> = _sort
    fun onSortChange(sort: PostSortType) {
        if(this.sort.value == sort)
            return
        _sort.value = sort
    }

}
