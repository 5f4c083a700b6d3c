package com.garmetix.data.remote.mapper

import com.garmetix.data.remote.model.BookmarkAndFollowDto
import com.garmetix.data.remote.model.ReactionDto
import com.garmetix.domain.model.BusItem
import com.garmetix.domain.model.BusSummary
import com.garmetix.domain.model.CatItem
import com.garmetix.domain.model.DiscountItem
import com.garmetix.domain.model.EventItem
import com.garmetix.domain.model.HomeData
import com.garmetix.domain.model.PostItem
import com.garmetix.domain.model.PostStatic
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.panel.BusDiscountData
import com.garmetix.domain.model.business.panel.BusEventData
import com.garmetix.graphql.GetHomeDataQuery
import com.garmetix.graphql.GetHomePostsQuery
import com.garmetix.graphql.GetUserLocationsQuery
import com.garmetix.utils.formatDistance
import com.garmetix.utils.getDiscountStatus
import com.garmetix.utils.getTimeDiff
import com.garmetix.utils.isNotExpires

// Locations without a position or neighborhood are skipped; the result is in reverse order.
fun GetUserLocationsQuery.UserLocations.toDomain(): List<UserLocation> {
    // mapNotNull builds a new list, and asReversed returns a reversed read-only view over it, not
    // a copy. A null obj gives an empty list.
    return (obj?.mapNotNull { item ->
            item?.let { obj ->
                obj.location?.let { location ->
                    obj.neighborhood?.let { neighborhood ->

                        UserLocation(
                            latitude = location.latitude,
                            longitude = location.longitude,
                            id = obj.id.toInt(),
                            name = neighborhood.name,
                            neighborhoodId = neighborhood.id.toInt(),
                            cityName = obj.name,
                            receiveNotification = obj.receiveNotification
                        )
                    }
                }
            }
        } ?: emptyList()).asReversed()
}


/**
 * Each section falls back to an empty list on its own when its obj is null, and null entries
 * inside a section are dropped.
 */
fun GetHomeDataQuery.Data.toDomain(): HomeData {
    return HomeData(
        categories = this.cats.obj?.mapNotNull { it?.toDomain() } ?: emptyList(),
        events = this.events.obj?.mapNotNull { it?.toDomain() } ?: emptyList(),
        topRatedBuses = this.topRatedBuses.obj?.mapNotNull { it?.toDomain() } ?: emptyList(),
        discounts = this.discounts.obj?.mapNotNull { it?.toDomain() } ?: emptyList()

    )
}


/**
 * Rate is always empty and isFollowed always false here. Distance comes from the first address
 * only, and a missing address or distance still goes through formatDistance as null.
 */
fun GetHomeDataQuery.Business.toDomain(): BusSummary {

    return BusSummary(
        id = id.toInt(),
        logo = this.logo?.url,
        name = name,
        category = this.categories?.firstOrNull()?.title ?: "",
        rate = "",
        distance = this.businessAddresses.firstOrNull()?.distanceMeters?.toInt().formatDistance(),

        isFollowed = false

    )
}

/**
 * Same mapping as the Business overload. A change to one should be made to the other so both home
 * sections show businesses alike.
 */
fun GetHomeDataQuery.Business1.toDomain(): BusSummary {
    return BusSummary(
        id = id.toInt(),
        logo = this.logo?.url,
        name = name,
        category = this.categories?.firstOrNull()?.title ?: "",
        rate = "",
        distance = businessAddresses.firstOrNull()?.distanceMeters?.toInt().formatDistance(),
        isFollowed = false

    )
}

// ========== Events ==========

fun GetHomeDataQuery.Obj1.toDomain(): PostItem {


    val media = this.medias.firstOrNull()
    val previewImage =
        if (media?.mediaType?.id == 2)
            media.mediaPreview?.poster
        else
            media?.url

    // Requires postEventDetail to be non-null. A null one throws, and mapNotNull does not catch
    // it, so the whole HomeData mapping fails instead of one event being dropped.
    return PostItem(
        business = business?.toDomain(),
        id = id.toInt(),
        title = title,
        description = description ?: "",
        createdAt = createdAt,
        previewImage = previewImage,
        aspectRatio = 0f,
        eventInfo =
            this.postEventDetail!!.let { eventDetail ->
                EventItem(
                    title = eventDetail.title ?: "",
                    eventStartAt = eventDetail.eventStartAt,
                    eventExpireAt = eventDetail.eventExpireAt,
                    duration = getTimeDiff(eventDetail.eventStartAt, eventDetail.eventExpireAt),
                    location = business?.businessAddresses?.firstOrNull()?.neighborhood?.name ?: "",
                    notExpiredYet = eventDetail.eventExpireAt.isNotExpires(),
                    registeredCount = eventDetail.registeredCount,
                    capacity = eventDetail.capacity,
                    price = eventDetail.price,
                    isFree = eventDetail.price == 0
                )
            },
        desAndCom = PostStatic(
            likeCount = reactionSummary.likeCount,
            commentCount = commentSummary?.totalCount?.toInt() ?: 0
        )
    )


}

// ========== Discounts ==========

fun GetHomeDataQuery.Obj2.toDomain(): PostItem {


    val media = this.medias.firstOrNull()
    val previewImage =
        if (media?.mediaType?.id == 2)
            media.mediaPreview?.poster
        else
            media?.url


    // Requires postDiscountDetail to be non-null. A null one throws out of the whole HomeData
    // mapping rather than skipping this discount.
    return PostItem(
        business = business?.toDomain(),
        id = id.toInt(),
        title = title,
        description = description ?: "",
        createdAt = createdAt,
        previewImage = previewImage,
        aspectRatio = 0f,
        discountInfo =
            this.postDiscountDetail!!.let { discountDetail ->
                DiscountItem(
                    title = discountDetail.title ?: "",
                    discountStartAt = discountDetail.discountStartAt,
                    discountExpireAt = discountDetail.discountExpireAt,
                    discountStatus = getDiscountStatus(
                        discountDetail.discountStartAt, discountDetail.discountExpireAt
                    ),
                    discountPercent = discountDetail.discountPercent,
                    discountCode = discountDetail.discountCode ?: "",
                    notExpiredYet = discountDetail.discountExpireAt.isNotExpires()
                )
            },
        desAndCom = PostStatic(
            likeCount = reactionSummary.likeCount,
            commentCount = commentSummary?.totalCount?.toInt() ?: 0
        )
    )


}

/**
 * A null title or image becomes an empty string, so callers never see null names or cover urls.
 */
fun GetHomeDataQuery.Obj.toDomain(): CatItem {
    return CatItem(
        name = title ?: "",
        coverImageUrl = image ?: "",
        id = id.toInt()
    )
}

/**
 * reviewNumbers holds the rating average, and a missing cover url becomes an empty string.
 */
fun GetHomeDataQuery.Obj3.toDomain(): BusItem {
    return BusItem(
        id = id.toInt(),
        name = name,
        description = description ?: "",
        cover = cover?.url ?: "",
        category = categories?.firstOrNull()?.title ?: "",
        distance = businessAddresses.firstOrNull()?.distanceMeters?.toInt().formatDistance(),
        reviewNumbers = rating.average
    )
}

fun GetHomePostsQuery.PostsByFilters.toDomain(): List<PostItem> {
    return obj?.mapNotNull { post ->
        post?.let {
            // Only the first media is used. Its url is taken as the preview here regardless of
            // media type, unlike the home events and discounts.
            val media = post.medias.firstOrNull()
            val eventDetail = post.postEventDetail
            val discountDetail = post.postDiscountDetail


            // Business is never null here. A post without one gets a BusSummary with id 0, an
            // empty name and isFollowed false. A post may carry event info, discount info, both or
            // neither.
            PostItem(
                id = post.id.toInt(),
                title = post.title,
                description = post.description ?: "",
                previewImage = media?.url,
                desAndCom = PostStatic(
                    likeCount = post.reactionSummary.likeCount,
                    commentCount = post.commentSummary?.totalCount?.toInt() ?: 0
                ),

                business = BusSummary(
                    id = post.business?.id?.toInt() ?: 0,
                    logo = post.business?.logo?.url,
                    name = post.business?.name ?: "",
                    category = "",
                    rate = "",
                    distance = "",
                    isFollowed = post.business?.isFollowed ?: false
                ),

                isBookmarked = post.isBookmarked,
                isLiked = post.reactionSummary.userReaction?.id == 1,
                createdAt = post.createdAt,

                // Falls back to 16:9 when the media size is unknown
                aspectRatio = run {
                    // Ratio is width over height, e.g. 1080 by 1350 gives 0.8. If either side is
                    // missing it falls back to 16/9, about 1.78.
                    val width = media?.width?.toFloat()
                    val height = media?.height?.toFloat()
                    if (width != null && height != null) {
                        width / height
                    } else {
                        16f / 9f
                    }
                },

                eventInfo = eventDetail?.let { eventDetail ->
                    EventItem(
                        title = eventDetail.title ?: "",
                        eventStartAt = eventDetail.eventStartAt,
                        eventExpireAt = eventDetail.eventExpireAt,
                        duration = getTimeDiff(
                            startAt = eventDetail.eventStartAt,
                            endAt = eventDetail.eventExpireAt
                        ),
                        location = post.business?.businessAddresses?.firstOrNull()?.neighborhood?.name
                            ?: "",
                        notExpiredYet = eventDetail.eventExpireAt.isNotExpires(),
                        registeredCount = eventDetail.registeredCount,
                        capacity = eventDetail.capacity,
                        price = eventDetail.price,
                        isFree = eventDetail.price == 0
                    )
                },
                discountInfo = discountDetail?.let { discountDetail ->
                    DiscountItem(
                        title = discountDetail.title ?: "",
                        discountStartAt = discountDetail.discountStartAt,
                        discountExpireAt = discountDetail.discountExpireAt,
                        discountStatus = getDiscountStatus(
                            discountDetail.discountStartAt,
                            discountDetail.discountExpireAt
                        ),
                        discountPercent = discountDetail.discountPercent,
                        discountCode = discountDetail.discountCode ?: "",
                        notExpiredYet = discountDetail.discountExpireAt.isNotExpires()
                    )
                }
            )
        }
    } ?: emptyList()

}

/**
 * Unlike EventItem, this carries no title, duration or location. isFree holds only when price is
 * exactly 0.
 */
fun GetHomePostsQuery.PostEventDetail.toDomain(): BusEventData = BusEventData(
    eventStartAt = eventStartAt,
    eventExpireAt = eventExpireAt,
    notExpiredYet = eventExpireAt.isNotExpires(),
    registeredCount = registeredCount,
    capacity = capacity,
    price = price,
    isFree = price == 0
)

/**
 * A null discount code becomes an empty string. Unlike DiscountItem, no discount status is derived
 * here.
 */
fun GetHomePostsQuery.PostDiscountDetail.toDomain(): BusDiscountData = BusDiscountData(
    discountPercent = discountPercent,
    discountCode = discountCode ?: "",
    discountStartAt = discountStartAt,
    discountExpireAt = discountExpireAt,
    notExpiredYet = discountExpireAt.isNotExpires()
)


/**
 * For posts, likes and bookmarks both pass 2 as the first argument, and comments pass 3. Both like
 * builders pass 1 as the last argument.
 */
fun toLikePostDto(postId: Int) = ReactionDto(2, postId, 1)
fun toLikeCommentDto(commentId: Int) = ReactionDto(3, commentId, 1)
/**
 * Follows pass 1 as the first argument where post bookmarks pass 2, so the two must not be
 * swapped.
 */
fun toBookmarkDto(postId: Int) = BookmarkAndFollowDto(2, postId)
fun toFollowDto(busId: Int) = BookmarkAndFollowDto(1, busId)
