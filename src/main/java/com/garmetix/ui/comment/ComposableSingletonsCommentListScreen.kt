/*
 * Holds prebuilt composable lambdas as object-level vals, so each one is created once and the same
 * instance can be reused wherever it is passed. The LazyItemScope ones are row content for a lazy
 * list: loading rows, an empty-state row and a blank spacer row. The plain ones fill slots with a
 * close icon and placeholder text. The last two render a comment item and a whole list from fixed
 * sample data, with callbacks that do nothing.
 */
package com.garmetix.ui.comment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garmetix.R
import com.garmetix.ui.business.panel.comments.CommentAuthorUi
import com.garmetix.ui.business.panel.comments.CommentItemUi
import com.garmetix.ui.business.panel.comments.CommentReplyUi
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading

// Composable lambdas shared by the comment list screen and its previews.
internal object ComposableSingletonsCommentListScreen {
    /**
     * Padded variant of loadingItem below, with 32dp above and below and 16dp at the sides.
     */
    val loadingItemWithPadding: @Composable LazyItemScope.() -> Unit = {
        SimpleLoading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp, horizontal = 16.dp)
        )
    }

    /**
     * Shown when there are no comments; 8dp side padding and fixed text.
     */
    val emptyItem: @Composable (LazyItemScope.() -> Unit) = {
        Empty(modifier = Modifier.padding(horizontal = 8.dp), text = "هنوز نظری ثبت نشده‌است")
    }

    val loadingItem: @Composable (LazyItemScope.() -> Unit) = {
        SimpleLoading(modifier = Modifier.fillMaxWidth())
    }

    /**
     * Adds 200dp of empty height as a row.
     */
    val spacerItem: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(200.dp))
    }

    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    val closeIcon: @Composable (() -> Unit) = {
        Icon(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null,
        )
    }

    val writeCommentPlaceholder: @Composable (() -> Unit) = {
        Text(
            text = "نظر خود را بنویسید...",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 12.sp
        )

    }

    /**
     * Sets isAuthor to true and attaches a reply, with no-op callbacks, so the preview fills those
     * fields without side effects.
     */
    val sampleCommentItem: @Composable (() -> Unit) = {
        CommentItemScreen(
            item = CommentItemUi(
                author = CommentAuthorUi(
                    name = "سینا کاویانی"
                ),
                date = "۲ ساعت پیش",
                rate = 0.0,
                reply = CommentReplyUi(
                    name = "آرش نیک‌پور",
                    date = "۱ روز قبل",
                    message = "پاسخ به نظر اصلی",
                ),
                id = 20,
                message = "مطلب بسیار جالبی بود ممنونم",
                isAuthor = true,
            ),
            isLiked = true,
            onLike = { _, _ -> },
            onReply = { },
            onDelete = { _ -> },
        )

    }

    /**
     * Arguments are positional, so their order must track CommentsList's parameter order;
     * same-typed lambdas would swap silently.
     */
    val fakeCommentsList: @Composable (() -> Unit) = {
        CommentsList(
            {},
            {},
            true,
            true,
            false,
            null,
            rememberFakePagingItems(fakeList),
            CommentItemUi(
                author = CommentAuthorUi(
                    name = "سینا کاویانی"
                ),
                message = "نظر شما به نظر بنده بسیار نزدیک است",
            ),
            { _, _ -> },
            { _ -> },
            { _ -> },
            { _ -> },
            {},
            emptyMap(),
            emptySet(),
            "",
            "",
            { _ -> },
            {},
        )
    }

}
