/*
 * Keeps one shared composable lambda that builds a single comment with its author and shows it
 * through ProfileCommentItemScreen for a logged-in user. The item, the reply map and the liked
 * list all use id 0, so the reply and the liked mark attach to this comment. The like and delete
 * callbacks do nothing, and the trailing message is empty.
 */
@file:Suppress("NOTHING_TO_INLINE", "ObjectPropertyName", "RemoveRedundantQualifierName", "DEPRECATION")

package com.garmetix.ui.components

import androidx.compose.runtime.Composable
import com.garmetix.ui.business.panel.comments.CommentAuthorUi
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.business.panel.comments.CommentReplyUi
import kotlin.random.Random

internal object ComposableSingletonsCommentKt {
    val commentLambda: @Composable () -> Unit = @Composable {
        val author: CommentAuthorUi = CommentAuthorUi(
            "کاربر $0",
            "https://picsum.photos/200",
        )
        // Random.nextDouble(5.0) gives a value from 0 inclusive up to 5 exclusive and is drawn
        // again on each recomposition, so the shown rating can change from one recomposition to
        // the next.
        val item: CommentItemUi = CommentItemUi(
            id = 0, // id
            author = author, // author
            rate = Random.nextDouble(5.0), // rating
            date = "$1 ساعت پیش", // timeAgo
            message = "از خدمات شما بسیار راضی هستم\uD83D\uDE4F", // text
            isLiked = false, // isLiked
        )
        // The item itself has isLiked false, while likedByMe lists its id 0, so the screen gets
        // both signals for the same comment.
        ProfileCommentItemScreen(
            item, // item
            true, // isLoggedIn
            {
                commentId: Int,
                liked: Boolean ->
            }, // onToggleLike
            mapOf<Int, CommentReplyUi>(
                0 to CommentReplyUi(
                    message = "fgef", // text
                ),
            ), // repliesByItemId
            listOf<Int>(
                0,
            ), // likedByMe
            {
                id: Int ->
            }, // onDeleteComment
            "", // message
        )
    }
}
