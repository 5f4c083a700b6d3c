/*
 * Converts GraphQL post query results into PostItem domain models for both a post list and a
 * single post. Both mappers take the first media as the cover and compute its width-to-height
 * ratio, with a 16:9 fallback. They fill in the business summary, reaction and comment counts,
 * plus optional event and discount blocks. Utility helpers derive the event duration, the
 * discount's remaining status and whether each end time has passed. Missing business fields fall
 * back to 0, empty strings or false rather than null.
 */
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
 * Returns posts in server order and skips null entries; a null list gives an empty result rather
 * than null.
 */
fun GetPostsQuery.PostsByFilters.toDomain(): List<PostItem> {


    return obj?.mapNotNull { post ->
        if (post == null) return@mapNotNull null
        // Only the first media counts and any further media are ignored; a post with no media gets
        // a null cover and no video.
        val firstMedia = post.medias.firstOrNull()


        // The ratio needs both width and height; for example, 1080 by 1920 gives 0.5625. If either
        // is missing, the 16/9 default (about 1.78) below is used.
        val aspectRatio = if (firstMedia?.width != null && firstMedia.height != null) {
            firstMedia.width.toFloat() / firstMedia.height.toFloat()
        } else null

        val currentEvent = post.postEventDetail
        val currentDiscount = post.postDiscountDetail


        // catIcon and distance are always empty strings here, and isLiked holds only when the
        // user's reaction id is 1.
        PostItem(
            bus = BusSummary(
                busId = post.business?.id?.toInt() ?: 0,
                avatar = post.business?.logo?.url,
                title = post.business?.name ?: "",
                catName = post.business?.categories?.firstOrNull()?.title ?: "",
                catIcon = "",
                distance = "",
                isFollowed = post.business?.isFollowed ?: false
            ),
            id = post.id.toInt(),
            isBookmarked = post.isBookmarked,
            isLiked = post.reactionSummary.userReaction?.id == 1,
            title = post.title,
            desc = post.description ?: "",
            date = post.createdAt,
            coverUrl = firstMedia?.url,
            coverAspectRatio = aspectRatio ?: (16f / 9f),
            // Media type 2 is a video
            video = if (firstMedia != null && firstMedia.mediaType?.id == 2) {
                // The duration is multiplied by 1000 into milliseconds, so 12.5 becomes 12500; a
                // missing duration gives 0.
                PostVideoItem(
                    url = firstMedia.url,
                    posterUrl = firstMedia.mediaPreview?.poster ?: "",
                    durationMs = (firstMedia.duration ?: 0.0).times(1000).toLong()
                )
            } else null,
            statics = PostStatic(
                likeCount = post.reactionSummary.likeCount,
                commentCount = post.commentSummary?.totalCount?.toInt() ?: 0
            ),
            event = currentEvent?.let {
                // An event is built only when the post has event detail. Its location is the
                // neighborhood of the business's first address, and it counts as free exactly when
                // the price equals 0.
                EventItem(
                    title = it.title ?: "",
                    startDateUtc = it.eventStartAt,
                    endDateUtc = it.eventExpireAt,
                    duration =   getTimeDiff(it.eventStartAt, it.eventExpireAt),
                    locName = post.business?.businessAddresses?.firstOrNull()?.neighborhood?.name
                        ?: "",
                    isActive = it.eventExpireAt.isNotExpires(),
                    users = it.registeredCount,
                    capacity = it.capacity,
                    price = it.price,
                    isFree = it.price == 0
                )
            },
            discount = currentDiscount?.let {
                // A discount is built only when discount detail exists; isActive depends only on
                // the expire time, not the start time.
                DiscountItem(
                    title = it.title ?: "",
                    startDateUtc = it.discountStartAt,
                    endDateUtc = it.discountExpireAt,
                    remains = getDiscountStatus(it.discountStartAt, it.discountExpireAt),
                    percent = it.discountPercent,
                    code = it.discountCode ?: "",
                    isActive = it.discountExpireAt.isNotExpires()

                )
            },
        )
    } ?: emptyList()
}

/**
 * Returns null when the result list is null or empty; otherwise it maps only the first post, even
 * if the server returned more.
 */
fun GetSinglePostQuery.PostsByFilters.toDomain(): PostItem? {
    val post = obj?.firstOrNull() ?: return null
    val firstMedia = post.medias.firstOrNull()

    val aspectRatio = if (firstMedia?.width != null && firstMedia.height != null) {
        firstMedia.width.toFloat() / firstMedia.height.toFloat()
    } else null

    val currentEvent = post.postEventDetail
    val currentDiscount = post.postDiscountDetail


    // Mirrors the list mapper field for field, except that video is always null here, so a first
    // media of video type still supplies only the cover URL and ratio.
    return PostItem(
        bus = BusSummary(
            busId = post.business?.id?.toInt() ?: 0,
            avatar = post.business?.logo?.url,
            title = post.business?.name ?: "",
            catName = post.business?.categories?.firstOrNull()?.title ?: "",
            catIcon = "",
            distance = "",
            isFollowed = post.business?.isFollowed ?: false
        ),
        id = post.id.toInt(),
        isBookmarked = post.isBookmarked,
        isLiked = post.reactionSummary.userReaction?.id == 1,
        title = post.title,
        desc = post.description ?: "",
        date = post.createdAt,
        coverUrl = firstMedia?.url,
        coverAspectRatio = aspectRatio ?: (16f / 9f),
        video = null,
        statics = PostStatic(
            likeCount = post.reactionSummary.likeCount,
            commentCount = post.commentSummary?.totalCount?.toInt() ?: 0
        ),
        event = currentEvent?.let {
            EventItem(
                title = it.title ?: "",
                startDateUtc = it.eventStartAt,
                endDateUtc = it.eventExpireAt,
                duration = getTimeDiff(it.eventStartAt, it.eventExpireAt),
                locName = post.business?.businessAddresses?.firstOrNull()?.neighborhood?.name
                    ?: "",
                isActive = it.eventExpireAt.isNotExpires(),
                users = it.registeredCount,
                capacity = it.capacity,
                price = it.price,
                isFree = it.price == 0
            )
        },
        discount = currentDiscount?.let {
            DiscountItem(
                title = it.title ?: "",
                startDateUtc = it.discountStartAt,
                endDateUtc = it.discountExpireAt,
                remains = getDiscountStatus(it.discountStartAt, it.discountExpireAt),
                percent = it.discountPercent,
                code = it.discountCode ?: "",
                isActive = it.discountExpireAt.isNotExpires()

            )
        },
    )

}
