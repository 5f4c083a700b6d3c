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
 * Returns null when obj is null, and also when any single post is null, because the return inside
 * map exits the whole function.
 */
fun GetBusPanelPostsQuery.PostsByFilters.toBusDomain(): List<BusPost>? {
    val posts = this.obj ?: return null
    return posts.map { post ->
        if (post == null) return null
        val firstMedia = post.medias.firstOrNull()
        // Only the first media is used. Media type 2 is what isVideo counts as video; for it the
        // preview poster is shown instead of the url.
        val imageUrl: String? = if (firstMedia?.mediaType?.id == 2) {
            firstMedia.mediaPreview?.poster
        } else {
            firstMedia?.url
        }
        // Width over height, e.g. 1080x1350 gives 0.8. It is null when either side is missing or
        // height is 0, which avoids a division by zero.
        val aspectRatio = if (firstMedia?.height != null && firstMedia.width != null && firstMedia.height != 0) {
            firstMedia.width.toFloat() / firstMedia.height.toFloat()
        } else null
        BusPost(
            id = post.id.toInt(),
            title = post.title,
            desc = post.description,
            createdAt = post.createdAt,
            imageUrl = imageUrl,
            isVideo = post.medias.any { it.mediaType.id ==2 },
            aspectRatio = aspectRatio,
            staticPost = PostStatic(
                likeCount = post.reactionSummary.likeCount,
                commentCount = post.commentSummary?.totalCount?.toInt() ?: 0
            ),
            discountData = post.postDiscountDetail?.toDomain(),
            eventData = post.postEventDetail?.toDomain()
        )
    }
}

fun GetBusPanelPostsQuery.PostDiscountDetail.toDomain(): BusDiscountData {
    return BusDiscountData(
        percent = discountPercent,
        code = discountCode ?: "",
        startDateUtc = discountStartAt,
        endDateUtc = discountExpireAt,
        isExpired = isNotExpires(discountExpireAt)
    )
}

fun GetBusPanelPostsQuery.PostEventDetail.toDomain(): BusEventData {
    return BusEventData(
        startDateUtc = eventStartAt,
        endDateUtc = eventExpireAt,
        isExpired = isNotExpires(eventExpireAt),
        registeredCount = registeredCount,
        capacity = capacity,
        price = price,
        isFree = !isPaid
    )
}

/**
 * A null obj yields an empty list. Entries without a user are dropped rather than mapped with
 * blank fields.
 */
fun GetRegisteredUsersQuery.PostEventRegisteredUsers.toDomain(): List<RegisteredItem> {
    val items = this.obj ?: return emptyList()
    return items.mapNotNull { registered ->
        val registrant = registered?.user ?: return@mapNotNull  null
        RegisteredItem(
            id = registered.id.toInt(),
            registeredAtUtc = registered.createdAt,
            registrant = RegisteredUserItem(
                avatar = UserAvatar(registrant.avatar?.url),
                nationalCode = registrant.id ?: "",
                fullName = registrant.name,
                userName = registrant.userName
            )
        )
    }
}

fun BusPost.toDto(busId: Int): CreatePostDto {
    // A null description is sent as an empty string, both in the nested DTOs and in the continent
    // field.
    val discountDto = discountData?.toDto(title, desc.orEmpty())
    val eventDto = eventData?.toDto(title, desc.orEmpty())
    // Discount takes precedence, so a post carrying both details is sent as type 1. Both nested
    // DTOs are still built and sent.
    val postType = when {
        discountData != null -> 1
        eventData != null -> 2
        else -> 0
    }
    return CreatePostDto(
        id = id,
        title = title,
        continent = desc.orEmpty(),
        businessId = busId,
        postType = postType,
        createDiscountDto = discountDto, createEventDto = eventDto
    )
}

fun BusDiscountData.toDto(title: String, desc: String): CreateDiscountDto {
    return CreateDiscountDto(
        header = title,
        description = desc,
        discountCode = code,
        discountPercent = percent,
        startDateUtc = startDateUtc,
        endDateUtc = endDateUtc
    )
}

fun BusEventData.toDto(title: String, desc: String): CreateEventDto {
    return CreateEventDto(
        header = title,
        description = desc,
        capacity = capacity,
        price = price,
        isPaid = !isFree,
        startDateUtc = startDateUtc,
        endDateUtc = endDateUtc
    )
}
