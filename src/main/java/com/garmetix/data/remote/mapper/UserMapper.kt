/*
 * Converts GraphQL results for a user's inbox, followed businesses, bookmarked posts and favourite
 * categories into domain lists, and turns ids into follow-toggle request DTOs. Each list mapper
 * follows one pattern: a null obj gives an empty list, and null or incomplete entries are dropped
 * through mapNotNull. Missing optional strings become empty strings, and ids are converted with
 * toInt. The bookmark mapper does the most work: it builds cover, video, event and discount data
 * from a post's first media and its optional detail blocks, using date helpers from utils. The
 * functions keep no state and can be called in any order.
 */
package com.garmetix.data.remote.mapper

import com.garmetix.data.remote.model.BookmarkAndFollowDto
import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.BusSummary
import com.garmetix.domain.model.DiscountItem
import com.garmetix.domain.model.EventItem
import com.garmetix.domain.model.FavCatItem
import com.garmetix.domain.model.FollowingBusItem
import com.garmetix.domain.model.InboxActionItem
import com.garmetix.domain.model.InboxItem
import com.garmetix.domain.model.PostItem
import com.garmetix.domain.model.PostStatic
import com.garmetix.domain.model.PostVideoItem
import com.garmetix.graphql.GetBookmarksQuery
import com.garmetix.graphql.GetUserFavCatsQuery
import com.garmetix.graphql.GetUserFollowingsQuery
import com.garmetix.graphql.GetUserInboxQuery
import com.garmetix.utils.getDiscountStatus
import com.garmetix.utils.getTimeDiff
import com.garmetix.utils.isNotExpires

/**
 * Builds one InboxItem per non-null entry; a missing type or action name becomes an empty string,
 * and each action's style is stored by its name.
 */
fun GetUserInboxQuery.UserInboxes.toDomain(): List<InboxItem> {
    return obj?.mapNotNull { item ->
        item?.let {
            InboxItem(
                id = it.id.toInt(),
                title = it.title,
                desc = it.description,
                referenceId = it.referenceId,
                type = IdNameDto(
                    id = it.type.id,
                    name = it.type.name ?: ""
                ),
                actions = it.actions.map { action ->
                    InboxActionItem(
                        action = IdNameDto(
                            id = action.action.id,
                            name = action.action.name ?: ""
                        ),
                        title = action.title,
                        style = action.style.name
                    )
                }
            )
        }
    } ?: emptyList()
}

/**
 * Entries without a business are skipped, and createdAt comes from the follow entry rather than
 * the business.
 */
fun GetUserFollowingsQuery.UserFollows.toDomain(): List<FollowingBusItem> {
    return obj?.mapNotNull { item ->
        val bus = item?.business ?: return@mapNotNull null
        // locName uses only the neighborhood of the first business address, or an empty string
        // when there is none.
        FollowingBusItem(
            id = bus.id.toInt(),
            title = bus.name,
            logo = bus.logo?.url,
            rating = bus.rating.average,
            locName = bus.businessAddresses.firstOrNull()?.neighborhood?.name ?: "",
            createdAt = item!!.createdAt
        )
    } ?: emptyList()
}

/**
 * Every post is marked isBookmarked because it comes from the bookmark list; entries without a
 * post are dropped.
 */
fun GetBookmarksQuery.UserBookmarks.toDomain(): List<PostItem> {
    return obj?.mapNotNull { item ->
        val post = item?.post ?: return@mapNotNull null

        // Only the first media is read, for the cover, the aspect ratio and the video; a duration
        // of 12.5 becomes 12500 ms and a missing duration becomes 0.
        val media = post.medias.firstOrNull()
        val width = media?.width?.toFloat()
        val height = media?.height?.toFloat()
        // With width 1080 and height 1350 the ratio is 0.8; if either value is missing it is null,
        // and the fixed fallback below is used.
        val imageRatio = if (width != null && height != null) width / height else null
        val postEventDetail = post.postEventDetail
        val postDiscountDetail = post.postDiscountDetail

        // Media type 2 is a video
        val video = media
            ?.takeIf { it.mediaType?.id == 2}
            ?.let { v ->
                PostVideoItem(
                    url = v.url,
                    posterUrl = v.mediaPreview?.poster ?: "",
                    durationMs = (v.duration?.toDouble() ?: 0.0).times(1000).toLong()
                )
            }

        // Without a business, busId is 0 and the text fields are empty; distance and catIcon are
        // always empty here, and isLiked is true only when the user's reaction id is 1.
        PostItem(
            bus = BusSummary(
                busId = post.business?.id?.toInt() ?: 0,
                avatar = post.business?.logo?.url,
                title = post.business?.name ?: "",
                catName = post.business?.categories?.firstOrNull()?.title ?: "",
                distance = "",
                catIcon = "",
                isFollowed = post.business?.isFollowed ?: false
            ),
            id = post.id.toInt(),
            isBookmarked = true,
            isLiked = post.reactionSummary.userReaction?.id == 1,
            title = post.title,
            desc = post.description ?: "",
            date = item!!.createdAt,
            coverUrl = media?.url,
            coverAspectRatio = imageRatio ?: 1.7777777777777777f,
            video = video,
            statics = PostStatic(
                likeCount = post.reactionSummary.likeCount,
                commentCount = post.commentSummary?.totalCount?.toInt() ?: 0
            ),
            event = postEventDetail?.let {
                // duration and isActive both come from the event's start and expiry through the
                // utils helpers, and isFree holds only when the price is exactly 0.
                EventItem(
                    title = postEventDetail.title ?: "",
                    startDateUtc = postEventDetail.eventStartAt,
                    endDateUtc = postEventDetail.eventExpireAt,
                    duration = getTimeDiff(
                        postEventDetail.eventStartAt,
                        postEventDetail.eventExpireAt
                    ),
                    locName = post.business?.businessAddresses?.firstOrNull()?.neighborhood?.name
                        ?: "",
                    isActive = postEventDetail.eventExpireAt.isNotExpires(),
                    users = postEventDetail.registeredCount,
                    capacity = postEventDetail.capacity,
                    price = postEventDetail.price,
                    isFree = postEventDetail.price == 0
                )
            },
            discount = postDiscountDetail?.let {
                // remains is worked out by getDiscountStatus from the start and expiry, and
                // isActive depends only on the expiry date.
                DiscountItem(
                    title = postDiscountDetail.title ?: "",
                    startDateUtc = postDiscountDetail.discountStartAt,
                    endDateUtc = postDiscountDetail.discountExpireAt,
                    remains = getDiscountStatus(
                        postDiscountDetail.discountStartAt,
                        postDiscountDetail.discountExpireAt
                    ),
                    percent = postDiscountDetail.discountPercent,
                    code = postDiscountDetail.discountCode ?: "",
                    isActive = postDiscountDetail.discountExpireAt.isNotExpires()
                )
            }
        )
    } ?: emptyList()
}

/**
 * Null categories are dropped, and a missing title or image becomes an empty string.
 */
fun GetUserFavCatsQuery.CategoryByType.toDomain(): List<FavCatItem> {
    return obj?.mapNotNull { item ->
        item?.let {
            FavCatItem(
                id = it.id.toInt(),
                title = it.title ?: "",
                icon = it.image ?: "",
                isFollowed = it.isFollowed
            )
        }
    } ?: emptyList()
}

/**
 * Each id becomes a targetId paired with targetType 4. An empty list gives an empty
 * result.
 */
fun List<Int>.toToggleFollowsDto(): List<BookmarkAndFollowDto> {
    return map { id ->
        BookmarkAndFollowDto(targetType = 4, targetId = id)
    }
}
