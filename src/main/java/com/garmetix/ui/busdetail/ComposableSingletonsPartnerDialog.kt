/*
 * Supplies composable lambdas for the partner dialog: a white close icon, a full-width text,
 * loading and empty rows for a lazy list, and a preview. The preview renders PartnerDialog with a
 * logged-out, loaded state whose isWritingComment is true and rate is 3. It passes an eight-entry
 * gallery and a comments list from getFakeComments wrapped by rememberFakeCommentsPagingItems,
 * with canLoadMore false and every callback empty. None of the list rows here call animateItem, so
 * they snap into place instead of animating.
 */
package com.garmetix.ui.busdetail

import androidx.compose.foundation.layout.fillMaxWidth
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
import com.garmetix.ui.components.Empty
import com.garmetix.ui.components.SimpleLoading
import com.garmetix.ui.components.image.ImagesVM

/**
 * The white tint is fixed and ignores the theme, unlike the primary-tinted icons of the bus detail
 * screen; the null description leaves it unlabelled for accessibility.
 */
internal val CloseIcon: @Composable () -> Unit =
    {
        Icon(
            painterResource(R.drawable.close),
            null,
            tint = androidx.compose.ui.graphics.Color.White
        )
    }

// Preview with placeholder data and no-op callbacks
internal val PartnerDialogPreview: @Composable () -> Unit =
    {
        PartnerDialog(
            state = PartnerDialogUiState(
                isLogin = false,
                isLoading = false,
                isLoadingFailedMessage = null,
                data = BusDetailUi(
                    id = 0,
                    gallery = List(8) { ImagesVM.MediaItemUi("", "f") },
                    logo = "",
                    title = "نیما کاظمی",
                    rate = 3.5,
                    totalRateCount = 50,
                    followersCount = 0,
                    isFollowing = false,
                    desc = "پروفایل شخصی کسب و کار",
                    hasWorkingTimes = false,
                    isPartnersEnable = false,
                    isReserveEnable = false
                ),
                isCommentsSelected = false,
                isWritingComment = true,
                comment = "",
                rate = 3,
                isSendingComment = false
            ),
            showReserve = true,
            onReserve = {},
            onBack = {},
            onCommentsClick = {},
            onPostsClick = {},
            onMediaClick = { _, _, _ -> },
            items = rememberFakeCommentsPagingItems(getFakeComments()),
            canLoadMore = false,
            onRetry = {},
            onReportComment = {},
            onLikeComment = {},
            onWriteComment = {},
            onLoadComments = {}
        )
    }
/**
 * Full-width 12sp text, the same content as SendCommentPlaceholderText.
 */
internal val ShareTextPlaceholder: @Composable () -> Unit =
    {
        Text(
            "تجربه خود را با دیگران به اشتراک بگذارید...",
            modifier = Modifier.fillMaxWidth(),
            fontSize = 12.sp,
        )
    }
/**
 * Loading row without animateItem; the LazyItemScope receiver only lets it fill an item slot.
 */
internal val LoadingItem: @Composable LazyItemScope.() -> Unit =
    {
        SimpleLoading(
            Modifier.fillMaxWidth()
        )
    }
/**
 * Same message and padding as EmptyItem but without item animation.
 */
internal val EmptyCommentsItem: @Composable LazyItemScope.() -> Unit =
    {
        Empty(
            Modifier.padding(horizontal = 16.dp),
            "نظری یافت نشد"
        )
    }
/**
 * Identical to LoadingItem, held as a second instance.
 */
internal val LoadingItemB: @Composable LazyItemScope.() -> Unit =
    {
        SimpleLoading(
            Modifier.fillMaxWidth()
        )
    }
