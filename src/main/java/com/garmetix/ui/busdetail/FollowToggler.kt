/*
 * Toggles the follow state of the business held by the view model and writes the outcome into its
 * UI state. A false response status becomes a ServerException carrying the server message or a
 * fallback text, and any thrown error becomes a generic connection failure. Success flips
 * isFollowing and adjusts followersCount, while either outcome clears isLoadingFollow.
 */
package com.garmetix.ui.busdetail

import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FollowToggler(private val vm: BusDetailVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            val response = vm.repo.toggleFollow(vm._busId.value)
            if (response.status) {
                Result.success(response.obj)
            } else {
                Result.failure(ServerException(response.message ?: "خطای سیستمی"))
            }
        } catch (e: Throwable) {
            logger("e111")
            e.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }

        result.onSuccess {
            // The count moves according to the old isFollowing value: not following with 4
            // followers gives 5, and following with 0 followers gives -1, which is clamped to 0.
            vm._uiState.update { state ->
                state.copy(
                    isLoadingFollow = false,
                    data = state.data.copy(
                        isFollowing = !state.data.isFollowing,
                        followersCount = (state.data.followersCount + if (!state.data.isFollowing) 1 else -1).coerceAtLeast(
                            0
                        )
                    )
                )
            }
        }

        result.onFailure {
            vm._uiState.update { state -> state.copy(isLoadingFollow = false) }
        }
    }

}
