package com.garmetix.data.remote.mapper

import com.garmetix.domain.model.BusSummary
import com.garmetix.domain.model.DiscountItem
import com.garmetix.domain.model.EventItem
import com.garmetix.domain.model.PostItem
import com.garmetix.domain.model.PostStatic
import com.garmetix.domain.model.PostVideoItem
import com.garmetix.graphql.GetPostsQuery
import com.garmetix.graphql.GetSinglePostQuery
import com.garmetix.utils.getDiscountStatus
import com.garmetix.utils.getTimeDiff
import com.garmetix.utils.isNotExpires

/**
 * Null posts are skipped, and a null list yields an empty one. Missing business fields fall back
 * to 0, an empty string or false.
 */
fun GetPostsQuery.PostsByFilters.toDomain(): List<PostItem> {


    return obj?.mapNotNull { post ->
        if (post == null) return@mapNotNull null
        val firstMedia = post.medias.firstOrNull()


        // Width over height, so 1080 by 1350 gives 0.8. If either side is missing, the ratio falls
        // back to 16/9, about 1.78.
        val aspectRatio = if (firstMedia?.width != null && firstMedia.height != null) {
            firstMedia.width.toFloat() / firstMedia.height.toFloat()
        } else null

        val currentEvent = post.postEventDetail
        val currentDiscount = post.postDiscountDetail


        PostItem(
            summary = BusSummary(
                id = post.business?.id?.toInt() ?: 0,
                busImg = post.business?.logo?.url,
                busName = post.business?.name ?: "",
                cat = post.business?.categories?.firstOrNull()?.title ?: "",
                subCatLabel = "",
                distanceLabel = "",
                followBus = post.business?.isFollowed ?: false
            ),
            id = post.id.toInt(),
            isFav = post.isBookmarked,
            isLike = post.reactionSummary.userReaction?.id == 1,
            subtitle = post.title,
            description = post.description ?: "",
            createdAt = post.createdAt,
            postImgUrl = firstMedia?.url,
            ratio = aspectRatio ?: (16f / 9f),
            // Media type 2 is a video
            video = if (firstMedia != null && firstMedia.mediaType?.id == 2) {
                // The duration is multiplied by 1000 and truncated, so 12.5 becomes 12500. A
                // missing duration gives 0.
                PostVideoItem(
                    videoUrl = firstMedia.url,
                    posterUrl = firstMedia.mediaPreview?.poster ?: "",
                    duration = (firstMedia.duration ?: 0.0).times(1000).toLong()
                )
            } else null,
            postStatic = PostStatic(
                countOfLikes = post.reactionSummary.likeCount,
                countOfComments = post.commentSummary?.totalCount?.toInt() ?: 0
            ),
            eventItem = currentEvent?.let {
                // The location is the neighbourhood of the business's first address, or empty.
                // isFree holds only when the price is exactly 0.
                EventItem(
                    title = it.title ?: "",
                    startAt = it.eventStartAt,
                    expiresAt = it.eventExpireAt,
                    eventDate =   getTimeDiff(it.eventStartAt, it.eventExpireAt),
                    location = post.business?.businessAddresses?.firstOrNull()?.neighborhood?.name
                        ?: "",
                    isInProgress = isNotExpires(it.eventExpireAt),
                    registered = it.registeredCount,
                    capacity = it.capacity,
                    price = it.price,
                    isFree = it.price == 0
                )
            },
            discountItem = currentDiscount?.let {
                // Status and activity are computed once here from the start and expiry values and
                // stored in the item.
                DiscountItem(
                    title = it.title ?: "",
                    discountStartAt = it.discountStartAt,
                    discountExpireAt = it.discountExpireAt,
                    discountStatus = getDiscountStatus(it.discountStartAt, it.discountExpireAt),
                    discountPercent = it.discountPercent,
                    discountCode = it.discountCode ?: "",
                    isActive = isNotExpires(it.discountExpireAt)

                )
            },
        )
    } ?: emptyList()
}

/**
 * Only the first post of the result is used, and an empty or null list gives null. Unlike the list
 * mapper, video is always null here.
 */
fun GetSinglePostQuery.PostsByFilters.toDomain(): PostItem? {
    val post = obj?.firstOrNull() ?: return null
    val firstMedia = post.medias.firstOrNull()

    val aspectRatio = if (firstMedia?.width != null && firstMedia.height != null) {
        firstMedia.width.toFloat() / firstMedia.height.toFloat()
    } else null

    val currentEvent = post.postEventDetail
    val currentDiscount = post.postDiscountDetail


    return PostItem(
        summary = BusSummary(
            id = post.business?.id?.toInt() ?: 0,
            busImg = post.business?.logo?.url,
            busName = post.business?.name ?: "",
            cat = post.business?.categories?.firstOrNull()?.title ?: "",
            subCatLabel = "",
            distanceLabel = "",
            followBus = post.business?.isFollowed ?: false
        ),
        id = post.id.toInt(),
        isFav = post.isBookmarked,
        isLike = post.reactionSummary.userReaction?.id == 1,
        subtitle = post.title,
        description = post.description ?: "",
        createdAt = post.createdAt,
        postImgUrl = firstMedia?.url,
        ratio = aspectRatio ?: (16f / 9f),
        video = null,
        postStatic = PostStatic(
            countOfLikes = post.reactionSummary.likeCount,
            countOfComments = post.commentSummary?.totalCount?.toInt() ?: 0
        ),
        eventItem = currentEvent?.let {
            EventItem(
                title = it.title ?: "",
                startAt = it.eventStartAt,
                expiresAt = it.eventExpireAt,
                eventDate = getTimeDiff(it.eventStartAt, it.eventExpireAt),
                location = post.business?.businessAddresses?.firstOrNull()?.neighborhood?.name
                    ?: "",
                isInProgress = isNotExpires(it.eventExpireAt),
                registered = it.registeredCount,
                capacity = it.capacity,
                price = it.price,
                isFree = it.price == 0
            )
        },
        discountItem = currentDiscount?.let {
            DiscountItem(
                title = it.title ?: "",
                discountStartAt = it.discountStartAt,
                discountExpireAt = it.discountExpireAt,
                discountStatus = getDiscountStatus(it.discountStartAt, it.discountExpireAt),
                discountPercent = it.discountPercent,
                discountCode = it.discountCode ?: "",
                isActive = isNotExpires(it.discountExpireAt)

            )
        },
    )

}
