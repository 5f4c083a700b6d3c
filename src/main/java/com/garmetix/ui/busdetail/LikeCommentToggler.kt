/*
 * Sends a like toggle for one comment to the repository. Server errors and thrown errors become
 * failures the same way as in the follow toggle. On failure, the opposite of the requested like
 * value is recorded for the comment in changedLikeCommentsIds. A success leaves the UI state
 * untouched.
 */
package com.garmetix.ui.busdetail

import com.garmetix.utils.ServerException
import com.garmetix.utils.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class LikeCommentToggler(
    private val vm: BusDetailVM,
    private val commentId: Int,
    private val like: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = try {
            val response = vm.repo.toggleLikeComment(commentId)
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

        // Revert the locally toggled like state when the request fails
        result.onFailure {
            // Storing !like puts the comment back to the value it had before the requested change.
            vm._uiState.update { state ->
                state.copy(
                    changedLikeCommentsIds = state.changedLikeCommentsIds.plus(
                        Pair(
                            commentId,
                            !like
                        )
                    )
                )
            }
        }
    }
}
