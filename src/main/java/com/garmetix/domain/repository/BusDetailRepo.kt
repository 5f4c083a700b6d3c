/*
 * Declares the calls behind a business detail screen. It loads a business or its partner view and
 * toggles following it. It pages comments and fetches one comment's reply. It likes a comment and
 * posts a comment with a star rating.
 */
package com.garmetix.domain.repository

import androidx.paging.Pager
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.BusDetail
import com.garmetix.domain.model.business.panel.CommentItem

interface BusDetailRepo {
    suspend fun getBusDetail(id: Int): BaseResponse<BusDetail>

    suspend fun getPartnerDetail(busId: Int): BaseResponse<BusDetail>

    suspend fun toggleFollow(busId: Int): BaseResponse<Unit>

    /**
     * The comment pagers are keyed by String, unlike the Int-keyed business list pager, and they
     * take the login flag as an input.
     */
    fun getCommentsPager(busId: Int, isLogin: Boolean): Pager<String, CommentItem>

    fun getPartnerCommentsPager(busId: Int, isLogin: Boolean): Pager<String, CommentItem>

    /**
     * A successful response can still carry a null reply.
     */
    suspend fun getReplyForComment(commentId: Int): BaseResponse<CommentItem?>

    suspend fun toggleLikeComment(commentId: Int): BaseResponse<Unit>

    suspend fun sendComment(busId: Int, message: String, stars: Int): BaseResponse<Int>
}
