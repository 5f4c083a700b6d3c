/*
 * Holds Compose lambdas that are each created once: a close icon, a full-width line of status
 * text, and a preview body that renders InboxScreen with sample data and empty callbacks.
 */
package com.garmetix.ui.user.inbox

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.garmetix.R
import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.InboxActionItem
import com.garmetix.domain.model.InboxItem

/**
 * Each value is a val on an object, so every use of it gets the same lambda instance rather than a
 * new one on each recomposition. In the preview data, the second boolean of each action is true
 * for even indexes, and indexes 0, 3, 6 and 9 get a non-null message.
 */
internal object ComposableSingletonsInboxEntryKt {
    /**
     * The null content description marks the icon as decorative, so accessibility services
     * announce nothing for it.
     */
    val lambda908680837: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.close),
            contentDescription = null
         )
     }

    /**
     * The AnimatedVisibilityScope receiver means this content can only run inside an
     * AnimatedVisibility block. The text fills the width and is aligned to the end.
     */
    val lambda2058514711: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(text = "عملیات با موفقیت انجام شد",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelMedium
         )
     }

    // Preview content: ten sample messages with two actions each
    val lambda1934884289: @Composable () -> Unit = {
        InboxScreen(
            onShowPost = { },
            state = UiState(
                false,
                null,
                List(10) { index ->
                    InboxItem(
                        index,
                        "عنوان $index",
                        "توضیحات پیام",
                        "",
                        IdNameDto(1, ""),
                        List(2) { actionIndex ->
                            InboxActionItem(
                                IdNameDto(1, ""),
                                "اکشن $actionIndex",
                                "",
                                true,
                                index % 2 == 0,
                                if (index % 3 == 0) "شما اجازه این عملیات را ندارید" else null
                            )
                        }
                    )
                }
            ),
            onRetry = { },
            onApiAction = { inboxId, actionId -> },
            onClose = {  }
         )
     }
}
