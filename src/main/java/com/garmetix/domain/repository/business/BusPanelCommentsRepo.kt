/*
 * Declares comment moderation for a business: a Pager with String keys yields CommentItem pages,
 * while suspend calls fetch the business avatar, fetch or post a reply, and delete a comment.
 */
package com.garmetix.domain.repository.business

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.CommentItem

interface BusPanelCommentsRepo {
    fun pagerFor(busId: Int): Pager<String, CommentItem>
    suspend fun getBusAvatar(): String?
    suspend fun deleteComment(commentId: Int): BaseResponse<Unit>
    suspend fun getReplyForComment(commentId: Int): BaseResponse<CommentItem>
    suspend fun postReply(busId: Int, commentIdToReply: Int, message: String): BaseResponse<Int>
}
