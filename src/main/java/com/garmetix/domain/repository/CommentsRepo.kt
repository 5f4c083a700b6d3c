/*
 * Declares the post comment calls: delete, like toggle, sending a comment or reply, loading
 * replies and paging top comments by post.
 */
package com.garmetix.domain.repository

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.CommentItem

interface CommentsRepo {


    suspend fun deleteComment(commentId: Int): BaseResponse<Unit>

    suspend fun toggleLike(commentId: Int): BaseResponse<Unit>

    suspend fun sendComment(
        postId: Int,
        parentCommentId: Int?,
        message: String
    ): BaseResponse<Int>

    /**
     * Both cursor values are nullable, and the returned reply list may itself be null.
     */
    suspend fun getReplyComments(
        parentCommentId: Int,
        beforeId: Int?,
        beforeDate: String?,
    ): BaseResponse<List<CommentItem>?>

    fun getCommentsPager(postId: Int, isLogin: Boolean): Pager<String, CommentItem>
}
