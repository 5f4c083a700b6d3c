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
    // Each nested let returns null when its value is missing, and that null is what makes
    // mapNotNull drop the entry. A null obj yields an empty list before reversing. asReversed
    // returns a reversed view over the mapped list rather than a copy.
    return (obj?.mapNotNull { item ->
            item?.let { obj ->
                obj.location?.let { location ->
                    obj.neighborhood?.let { neighborhood ->

                        UserLocation(
                            lat = location.latitude,
                            lng = location.longitude,
                            id = obj.id.toInt(),
                            regionName = neighborhood.name,
                            regionId = neighborhood.id.toInt(),
                            savedName = obj.name,
                            notifActive = obj.receiveNotification
                        )
                    }
                }
            }
        } ?: emptyList()).asReversed()
}


/**
 * The four sections are mapped independently, so a null section empties only its own list. A
 * throwing entry, such as an event without detail, makes the whole call fail instead of being
 * skipped.
 */
fun GetHomeDataQuery.Data.toDomain(): HomeData {
    return HomeData(
        cats = this.cats.obj?.mapNotNull { it?.toDomain() } ?: emptyList(),
        events = this.events.obj?.mapNotNull { it?.toDomain() } ?: emptyList(),
        topRatedBuses = this.topRatedBuses.obj?.mapNotNull { it?.toDomain() } ?: emptyList(),
        discounts = this.discounts.obj?.mapNotNull { it?.toDomain() } ?: emptyList()

    )
}


/**
 * catIcon is always empty and isFollowed always false here. Distance comes from the first address
 * only, and a missing address or distance still goes through formatDistance as null.
 */
fun GetHomeDataQuery.Business.toDomain(): BusSummary {

    // busId comes from id.toInt(). catName uses only the first category title, and falls back to
    // an empty string when categories is null or empty.
    return BusSummary(
        busId = id.toInt(),
        avatar = this.logo?.url,
        title = name,
        catName = this.categories?.firstOrNull()?.title ?: "",
        catIcon = "",
        distance = this.businessAddresses.firstOrNull()?.distanceMeters?.toInt().let { formatDistance(it) },

        isFollowed = false

    )
}

/**
 * Same mapping as the Business overload, for a separate generated type of the same shape: catIcon
 * is empty, isFollowed is false and distance comes from the first address. A change to one
 * overload usually needs the same change in the other.
 */
fun GetHomeDataQuery.Business1.toDomain(): BusSummary {
    return BusSummary(
        busId = id.toInt(),
        avatar = this.logo?.url,
        title = name,
        catName = this.categories?.firstOrNull()?.title ?: "",
        catIcon = "",
        distance = businessAddresses.firstOrNull()?.distanceMeters?.toInt().let { formatDistance(it) },
        isFollowed = false

    )
}

// ========== Events ==========

fun GetHomeDataQuery.Obj1.toDomain(): PostItem {


    // Only the first media decides the cover, so a post with no media gets a null coverUrl.
    val media = this.medias.firstOrNull()
    // When the media type id equals 2, the cover is the preview poster instead of the media URL.
    // That comparison is true only when media is non-null, which lets media be smart-cast in the
    // first branch.
    val previewImage =
        if (media?.mediaType?.id == 2)
            media.mediaPreview?.poster
        else
            media?.url

    // isBookmarked is fixed to false and coverAspectRatio to 0f here, unlike the posts-by-filters
    // mapper, which reads the bookmark flag and falls back to 16:9. An entry in the events section
    // must carry postEventDetail, or the !! throws NullPointerException. isFree is true only when
    // price is exactly 0.
    return PostItem(
        bus = business?.toDomain(),
        id = id.toInt(),
        isBookmarked = false,
        isLiked = reactionSummary.userReaction?.id == 1,
        title = title,
        desc = description ?: "",
        date = createdAt,
        coverUrl = previewImage,
        coverAspectRatio = 0f,
        event =
            this.postEventDetail!!.let { eventDetail ->
                EventItem(
                    title = eventDetail.title ?: "",
                    startDateUtc = eventDetail.eventStartAt,
                    endDateUtc = eventDetail.eventExpireAt,
                    duration = getTimeDiff(eventDetail.eventStartAt, eventDetail.eventExpireAt),
                    locName = business?.businessAddresses?.firstOrNull()?.neighborhood?.name ?: "",
                    isActive = eventDetail.eventExpireAt.isNotExpires(),
                    users = eventDetail.registeredCount,
                    capacity = eventDetail.capacity,
                    price = eventDetail.price,
                    isFree = eventDetail.price == 0
                )
            },
        statics = PostStatic(
            likeCount = reactionSummary.likeCount,
            commentCount = commentSummary?.totalCount?.toInt() ?: 0
        )
    )


}

// ========== Discounts ==========

fun GetHomeDataQuery.Obj2.toDomain(): PostItem {


    // Same cover rule as the event mapper: the poster for media type id 2, otherwise the first
    // media URL, otherwise null.
    val media = this.medias.firstOrNull()
    val previewImage =
        if (media?.mediaType?.id == 2)
            media.mediaPreview?.poster
        else
            media?.url


    // Mirrors the event mapper but fills discount instead of event. postDiscountDetail must be
    // present or the !! throws, and a null discount code becomes an empty string. remains is
    // computed from both the start and expiry instants, while isActive looks only at the expiry.
    return PostItem(
        bus = business?.toDomain(),
        id = id.toInt(),
        isBookmarked = false,
        isLiked = reactionSummary.userReaction?.id == 1,
        title = title,
        desc = description ?: "",
        date = createdAt,
        coverUrl = previewImage,
        coverAspectRatio = 0f,
        discount =
            this.postDiscountDetail!!.let { discountDetail ->
                DiscountItem(
                    title = discountDetail.title ?: "",
                    startDateUtc = discountDetail.discountStartAt,
                    endDateUtc = discountDetail.discountExpireAt,
                    remains = getDiscountStatus(
                        discountDetail.discountStartAt, discountDetail.discountExpireAt
                    ),
                    percent = discountDetail.discountPercent,
                    code = discountDetail.discountCode ?: "",
                    isActive = discountDetail.discountExpireAt.isNotExpires()
                )
            },
        statics = PostStatic(
            likeCount = reactionSummary.likeCount,
            commentCount = commentSummary?.totalCount?.toInt() ?: 0
        )
    )


}

/**
 * Null title and image become empty strings, so a category always has non-null text and icon
 * fields.
 */
fun GetHomeDataQuery.Obj.toDomain(): CatItem {
    return CatItem(
        title = title ?: "",
        icon = image ?: "",
        id = id.toInt()
    )
}

/**
 * A missing cover becomes an empty string here, unlike BusSummary, whose avatar stays nullable.
 * rate is taken directly from rating.average, and distance follows the same first-address rule as
 * the summaries.
 */
fun GetHomeDataQuery.Obj3.toDomain(): BusItem {
    return BusItem(
        id = id.toInt(),
        title = name,
        desc = description ?: "",
        cover = cover?.url ?: "",
        catName = categories?.firstOrNull()?.title ?: "",
        distance = businessAddresses.firstOrNull()?.distanceMeters?.toInt().let { formatDistance(it) },
        rate = rating.average
    )
}

/**
 * The cover is always the first media URL, with no poster substitution. The bookmark and follow
 * flags come from the response, while catName, catIcon and distance are empty. Event and discount
 * are each optional, so a post may carry one, both or neither without throwing.
 */
fun GetHomePostsQuery.PostsByFilters.toDomain(): List<PostItem> {
    return obj?.mapNotNull { post ->
        post?.let {
            val media = post.medias.firstOrNull()
            val eventDetail = post.postEventDetail
            val discountDetail = post.postDiscountDetail


            // A BusSummary is always created, even when business is null; it then gets busId 0, an
            // empty title, a null avatar and isFollowed false.
            PostItem(
                id = post.id.toInt(),
                title = post.title,
                desc = post.description ?: "",
                coverUrl = media?.url,
                statics = PostStatic(
                    likeCount = post.reactionSummary.likeCount,
                    commentCount = post.commentSummary?.totalCount?.toInt() ?: 0
                ),

                bus = BusSummary(
                    busId = post.business?.id?.toInt() ?: 0,
                    avatar = post.business?.logo?.url,
                    title = post.business?.name ?: "",
                    catName = "",
                    catIcon = "",
                    distance = "",
                    isFollowed = post.business?.isFollowed ?: false
                ),

                isBookmarked = post.isBookmarked,
                isLiked = post.reactionSummary.userReaction?.id == 1,
                date = post.createdAt,

                // Falls back to 16:9 when the media size is unknown
                coverAspectRatio = run {
                    // Example: a 1080 by 1350 media gives 1080 / 1350 = 0.8, while a missing width
                    // or height gives 16 / 9 ≈ 1.78. Float division does not throw, so a height of
                    // 0 with a positive width yields Infinity, and 0 by 0 yields NaN.
                    val width = media?.width?.toFloat()
                    val height = media?.height?.toFloat()
                    if (width != null && height != null) {
                        width / height
                    } else {
                        16f / 9f
                    }
                },

                event = eventDetail?.let { eventDetail ->
                    EventItem(
                        title = eventDetail.title ?: "",
                        startDateUtc = eventDetail.eventStartAt,
                        endDateUtc = eventDetail.eventExpireAt,
                        duration = getTimeDiff(
                            fromUtc = eventDetail.eventStartAt,
                            toUtc = eventDetail.eventExpireAt
                        ),
                        locName = post.business?.businessAddresses?.firstOrNull()?.neighborhood?.name
                            ?: "",
                        isActive = eventDetail.eventExpireAt.isNotExpires(),
                        users = eventDetail.registeredCount,
                        capacity = eventDetail.capacity,
                        price = eventDetail.price,
                        isFree = eventDetail.price == 0
                    )
                },
                discount = discountDetail?.let { discountDetail ->
                    DiscountItem(
                        title = discountDetail.title ?: "",
                        startDateUtc = discountDetail.discountStartAt,
                        endDateUtc = discountDetail.discountExpireAt,
                        remains = getDiscountStatus(
                            discountDetail.discountStartAt,
                            discountDetail.discountExpireAt
                        ),
                        percent = discountDetail.discountPercent,
                        code = discountDetail.discountCode ?: "",
                        isActive = discountDetail.discountExpireAt.isNotExpires()
                    )
                }
            )
        }
    } ?: emptyList()

}

/**
 * Maps the event detail into the business panel model, which carries no title, duration or
 * location name. isActive depends only on the expiry, and isFree on a price of exactly 0.
 */
fun GetHomePostsQuery.PostEventDetail.toDomain(): BusEventData = BusEventData(
    startDateUtc = eventStartAt,
    endDateUtc = eventExpireAt,
    isActive = eventExpireAt.isNotExpires(),
    users = registeredCount,
    capacity = capacity,
    price = price,
    isFree = price == 0
)

/**
 * Discount counterpart of the panel mapper above: a null code becomes an empty string, and
 * isActive depends only on the expiry instant.
 */
fun GetHomePostsQuery.PostDiscountDetail.toDomain(): BusDiscountData = BusDiscountData(
    percent = discountPercent,
    code = discountCode ?: "",
    startDateUtc = discountStartAt,
    endDateUtc = discountExpireAt,
    isActive = discountExpireAt.isNotExpires()
)


/**
 * The receiver Int becomes the second ReactionDto argument. The post and comment like builders
 * differ only in the first constant, and both pass the same third constant.
 */
fun Int.toLikePostDto() = ReactionDto(2, this, 1)
fun Int.toLikeCommentDto() = ReactionDto(3, this, 1)
/**
 * Bookmark and follow requests share BookmarkAndFollowDto and differ only in the first constant,
 * with the receiver Int passed as the second argument.
 */
fun Int.toBookmarkDto() = BookmarkAndFollowDto(2, this)
fun Int.toFollowDto() = BookmarkAndFollowDto(1, this)
