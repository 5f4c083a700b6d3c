/*
 * Converts GraphQL query results for the business panel into domain models, and converts a domain
 * post back into the DTOs used to create it. Reading runs from toBusDomain through the discount
 * and event detail mappers, so each BusPost carries only the details the server returned. Writing
 * runs from BusPost.toDto, which builds the nested discount or event DTO from the post's own title
 * and description. The boolean flips are mirrored: isPaid becomes isFree on the way in, and isFree
 * becomes isPaid on the way out.
 */
package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.data.remote.model.CreateDiscountDto
import com.garmetix.data.remote.model.CreateEventDto
import com.garmetix.data.remote.model.CreatePostDto
import com.garmetix.domain.model.PostStatic
import com.garmetix.domain.model.business.panel.BusDiscountData
import com.garmetix.domain.model.business.panel.BusEventData
import com.garmetix.domain.model.business.panel.BusPost
import com.garmetix.domain.model.business.panel.RegisteredItem
import com.garmetix.domain.model.business.panel.RegisteredUserItem
import com.garmetix.domain.model.business.panel.UserAvatar
import com.garmetix.graphql.GetBusPanelPostsQuery
import com.garmetix.graphql.GetRegisteredUsersQuery
import com.garmetix.utils.isNotExpires

/**
 * Returns an empty list when obj is null; a null post is skipped without dropping the rest of the
 * page.
 */
fun GetBusPanelPostsQuery.PostsByFilters.toBusDomain(): List<BusPost> {
    val posts = this.obj ?: return emptyList()
    return posts.mapNotNull { post ->
        if (post == null) return@mapNotNull null
        val firstMedia = post.medias.firstOrNull()
        // A first media with type id 2 contributes its preview poster as the cover, and any other
        // type contributes its url; with no media the cover is null.
        val imageUrl: String? = if (firstMedia?.mediaType?.id == 2) {
            firstMedia.mediaPreview?.poster
        } else {
            firstMedia?.url
        }
        // Width over height, so 1080 by 1920 gives 0.5625; a missing size or a zero height yields
        // null instead of dividing by zero.
        val aspectRatio = if (firstMedia?.height != null && firstMedia.width != null && firstMedia.height != 0) {
            firstMedia.width.toFloat() / firstMedia.height.toFloat()
        } else null
        BusPost(
            id = post.id.toInt(),
            title = post.title,
            desc = post.description,
            dateUtc = post.createdAt,
            coverUrl = imageUrl,
            hasVideo = post.medias.any { it.mediaType.id ==2 },
            aspectRatio = aspectRatio,
            statics = PostStatic(
                likeCount = post.reactionSummary.likeCount,
                commentCount = post.commentSummary?.totalCount?.toInt() ?: 0
            ),
            discountData = post.postDiscountDetail?.toDomain(),
            eventData = post.postEventDetail?.toDomain()
        )
    }
}

/**
 * isActive comes from isNotExpires on the expiry value each time this runs, and a null discount
 * code becomes an empty string.
 */
fun GetBusPanelPostsQuery.PostDiscountDetail.toDomain(): BusDiscountData {
    return BusDiscountData(
        percent = discountPercent,
        code = discountCode ?: "",
        startDateUtc = discountStartAt,
        endDateUtc = discountExpireAt,
        isActive = discountExpireAt.isNotExpires()
    )
}

fun GetBusPanelPostsQuery.PostEventDetail.toDomain(): BusEventData {
    return BusEventData(
        startDateUtc = eventStartAt,
        endDateUtc = eventExpireAt,
        isActive = eventExpireAt.isNotExpires(),
        users = registeredCount,
        capacity = capacity,
        price = price,
        isFree = !isPaid
    )
}

/**
 * Returns an empty list when obj is null; entries that are null or have no user are dropped, and a
 * missing user id becomes an empty string.
 */
fun GetRegisteredUsersQuery.PostEventRegisteredUsers.toDomain(): List<RegisteredItem> {
    val items = this.obj ?: return emptyList()
    return items.mapNotNull { registered ->
        val registrant = registered?.user ?: return@mapNotNull  null
        RegisteredItem(
            id = registered.id.toInt(),
            createdAt = registered.createdAt,
            user = RegisteredUserItem(
                avatar = UserAvatar(registrant.avatar?.url),
                id = registrant.id ?: "",
                name = registrant.name,
                number = registrant.userName
            )
        )
    }
}

fun BusPost.toDto(busId: Int): CreatePostDto {
    // A null description is sent as an empty string, both in the nested DTOs and in the description
    // field.
    val discountDto = discountData?.toDto(title, desc.orEmpty())
    val eventDto = eventData?.toDto(title, desc.orEmpty())
    // If both details are present the type is 1 while both nested DTOs are still sent; a post with
    // neither gets 0.
    val postType = when {
        discountData != null -> 1
        eventData != null -> 2
        else -> 0
    }
    return CreatePostDto(
        id = id,
        title = title,
        description = desc.orEmpty(),
        businessId = busId,
        postType = postType,
        postDiscountDetail = discountDto, postEventDetail = eventDto
    )
}

fun BusDiscountData.toDto(title: String, desc: String): CreateDiscountDto {
    return CreateDiscountDto(
        title = title,
        description = desc,
        discountCode = code,
        discountPercent = percent,
        discountStartAt = startDateUtc,
        discountExpireAt = endDateUtc
    )
}

fun BusEventData.toDto(title: String, desc: String): CreateEventDto {
    return CreateEventDto(
        title = title,
        description = desc,
        capacity = capacity,
        price = price,
        isPaid = !isFree,
        eventStartAt = startDateUtc,
        eventExpireAt = endDateUtc
    )
}
