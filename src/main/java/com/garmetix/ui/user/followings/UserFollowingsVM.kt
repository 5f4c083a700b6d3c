/*
 * Exposes a paged stream of followed businesses and a list of ids the user has unfollowed, and
 * sends unfollow requests to the repository. onUnFollow adds the id to removedIds at once, then
 * calls toggleFollow in viewModelScope. If the server replies with a false status, or the call
 * throws, the id is taken out of the list again.
 */
package com.garmetix.ui.user.followings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.garmetix.domain.model.FollowingBusItem
import com.garmetix.domain.repository.FollowingsRepo
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UserFollowingsVM @Inject constructor(
    private val repo: FollowingsRepo
) : ViewModel() {

    private val _refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * cachedIn keeps loaded pages alive for the ViewModel's lifetime, so a new collector after a
     * configuration change receives the cached pages instead of starting a fresh load.
     */
    val pagingFlow: Flow<PagingData<FollowingBusItem>> = repo.getFollowingsPager().flow
        .cachedIn(viewModelScope)

    /**
     * Ids are appended without a duplicate check, so unfollowing the same id twice stores it
     * twice. The minus in a rollback then removes only the first copy.
     */
    private val _removedIds = MutableStateFlow<List<Int>>(emptyList())
    val removedIds: StateFlow<List<Int>> = _removedIds.asStateFlow()

    fun onUnFollow(busId: Int) {
        // حذف خوش‌بینانه
        _removedIds.update { it + busId }

        viewModelScope.launch {
            val result = try {
                val response = repo.toggleFollow(busId)
                // Only failure matters in the result: a success value from response.obj is never
                // read afterwards.
                if (response.status) {
                    Result.success(response.obj)
                } else {
                    // A null server message falls back to a fixed error text.
                    Result.failure(ServerException(response.message ?: "خطای سیستمی"))
                }
            } catch (e: Throwable) {
                logger("e111")
                e.printStackTrace()
                // The caught error is replaced by a generic exception, so its details survive only
                // in the printed stack trace.
                Result.failure(Exception("عدم ارتباط با سرور"))
            }
            // A successful call leaves the id in removedIds for the rest of the ViewModel's life.
            result.onFailure {
                // rollback
                _removedIds.update { it - busId }
            }
        }
    }


}
