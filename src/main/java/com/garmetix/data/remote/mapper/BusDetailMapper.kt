/*
 * Converts GraphQL results for a business profile, its partners, posts, comments and a comment
 * reply into the app's domain models. Each extension function reads one generated query object and
 * builds the domain object directly. The business-detail mapper calls the partner and social-list
 * mappers in this file; the others stand alone. Nullable server fields become empty strings,
 * zeros, empty lists or null, and numeric type ids choose the media kind, social links and feature
 * flags. The functions share no state, so they can be called in any order.
 */
package com.garmetix.data.remote.mapper

import com.garmetix.data.remote.mapper.buspanel.PartnerStatus
import com.garmetix.data.remote.mapper.buspanel.getDayNameByIndex
import com.garmetix.data.remote.mapper.buspanel.getPartnerStatusById
import com.garmetix.data.remote.mapper.buspanel.removeSeconds
import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.BusDetail
import com.garmetix.domain.model.BusSummary
import com.garmetix.domain.model.DiscountItem
import com.garmetix.domain.model.EventItem
import com.garmetix.domain.model.PostItem
import com.garmetix.domain.model.PostStatic
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.panel.BusSocialData
import com.garmetix.domain.model.business.panel.CommentAuthor
import com.garmetix.domain.model.business.panel.CommentItem
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.WorkingHoursItem
import com.garmetix.domain.model.business.panel.utcToTehran
import com.garmetix.graphql.GetBusDetailCommentsQuery
import com.garmetix.graphql.GetBusDetailQuery
import com.garmetix.graphql.GetBusDetailReplyCommentQuery
import com.garmetix.graphql.GetBusPostsQuery
import com.garmetix.graphql.GetPartnerDetailQuery
import com.garmetix.ui.components.image.ImagesVM
import com.garmetix.utils.getDiscountStatus
import com.garmetix.utils.getTimeDiff
import com.garmetix.utils.isNotExpires

fun GetBusDetailQuery.Data.toDomain(): BusDetail? {
    // If the detail object is missing, the whole result is null, even when the gallery or work
    // times are present.
    val d = detail.obj ?: return null
    // Only the first address is used. When it or its location is absent, lat and lng stay null
    // while region and address ids fall back to 0.
    val address = d.businessAddresses?.firstOrNull()
    val location = address?.location

    return BusDetail(
        id = d.id.toInt(),
        gallery = gallery.obj.orEmpty().map {
            // Media type id 2 is treated as video. The cover then comes from the preview poster
            // and videoUrl gets the media url. Otherwise the cover is the media url itself and
            // videoUrl is null. A null gallery entry still yields an item with an empty cover.
            val isVideo = it?.media?.mediaType?.id == 2
            ImagesVM.MediaItemUi(
                coverUrl = if (isVideo) it?.media?.mediaPreview?.poster ?: "" else it?.media?.url ?: "",
                videoUrl = if (isVideo) it?.media?.url else null
            )
        },
        logo = d.logo?.url,
        title = d.name ?: "",
        rate = d.rating.average,
        totalRateCount = d.rating.ratingCount,
        followersCount = d.followingSummary.totalCount.toInt(),
        isFollowing = d.followingSummary.isFollowed,
        phones = d.businessPhones?.mapNotNull { it.number }.orEmpty(),
        desc = d.description ?: "",
        address = address?.address ?: "",
        location = UserLocation(
            lat = location?.latitude,
            lng = location?.longitude,
            regionId = address?.neighborhood?.id?.toInt()?: 0,
            regionName = address?.neighborhood?.name ?: "",
            savedName = "",
            id = address?.id?.toInt()?: 0
        ),
        website = d.businessSocials?.firstOrNull { it.type?.id?.toInt() == 4 }?.value,
        hasWorkingTimes = !workTimes.obj.isNullOrEmpty(),
        workingHours = workTimes.obj?.mapNotNull {
            // Null day entries are dropped. hasWorkingTimes only checks that the raw list is
            // non-empty, so a list holding only nulls gives hasWorkingTimes true with an empty
            // workingHours.
            if (it == null) return@mapNotNull null
            // Times are trimmed by removeSeconds first, and the built item is passed through
            // utcToTehran before it is collected.
            WorkingHoursItem(
                0,
                dayIndex = it.dayOfWeek.id,
                dayName = getDayNameByIndex(it.dayOfWeek.id),
                isOpen = !it.isClosed,
                opening = removeSeconds(it.openTime),
                closing = removeSeconds(it.closeTime),
                ).utcToTehran()
        }.orEmpty(),
        partners = partners.toDomain(),
        socialData = d.businessSocials?.toDomain(),

        isPartnersEnable = d.businessFeatures?.firstOrNull { it.feature.type?.id?.toInt() == 4 }?.isEnabled ?: false,
        isReserveEnable = d.businessFeatures?.firstOrNull { it.feature.type?.id?.toInt() == 1 }?.isEnabled ?: false
    )
}


/**
 * For each type id, the first matching entry wins and later duplicates are ignored. Ids 1 to 4 map
 * to instagram, telegram, whatsapp and website; type 4 is also what fills BusDetail.website.
 */
fun List<GetBusDetailQuery.BusinessSocial>.toDomain(): BusSocialData {
    // Each lookup scans the whole list on its own. Entries whose type id is outside 1 to 4, or
    // null, are ignored.
    val instagram = firstOrNull { it.type?.id?.toInt() == 1 }
    val telegram = firstOrNull { it.type?.id?.toInt() == 2 }
    val whatsapp = firstOrNull { it.type?.id?.toInt() == 3 }
    val website = firstOrNull { it.type?.id?.toInt() == 4 }
    // A type with no entry leaves its field null, while a found entry with a null value becomes an
    // IdNameDto with an empty name.
    return BusSocialData(
        website = website?.let { IdNameDto(id = it.id.toInt(), name = it.value ?: "") },
        telegram = telegram?.let { IdNameDto(id = it.id.toInt(), name = it.value ?: "") },
        whatsapp = whatsapp?.let { IdNameDto(id = it.id.toInt(), name = it.value ?: "") },
        instagram = instagram?.let { IdNameDto(id = it.id.toInt(), name = it.value ?: "") }
    )
}

fun GetBusDetailQuery.Partners.toDomain(): List<PartnerItem> {
    return obj?.mapNotNull {
        // The status is resolved only for non-null entries, so a null entry gets a null status and
        // fails the ACTIVE check below.
        val partnerStatus = it?.let { getPartnerStatusById(it.employeeStatus.id) }
        // Only partners whose status maps to ACTIVE are kept. For example, three entries where one
        // is null and one has another status yield a single PartnerItem. The id is the partner
        // business id, while employeeId is the link record's id.
        if (it != null && partnerStatus == PartnerStatus.ACTIVE) {
                val b = it.business
                PartnerItem(
                    id = b.id.toInt(),
                    employeeId = it.id.toInt(),
                    status = partnerStatus,
                    name = b.name ?: "",
                    mobile = "",
                    avatar = b.logo?.url,
                    rate = b.rating.average,
                )
            } else null
        }.orEmpty()
}

/**
 * Only id, gallery, logo, name, rating and description come from the query. Every other field gets
 * a fixed default. Here lat and lng are 0.0 and website is an empty string, whereas the
 * business-detail mapper leaves them null when absent.
 */
fun GetPartnerDetailQuery.Data.toDomain(): BusDetail? {
    val d = detail.obj ?: return null
    return BusDetail(
        id = d.id.toInt(),
        gallery = gallery.obj.orEmpty().map {
            val isVideo = it?.media?.mediaType?.id == 2
            ImagesVM.MediaItemUi(
                coverUrl = if (isVideo) it?.media?.mediaPreview?.poster ?: "" else it?.media?.url ?: "",
                videoUrl = if (isVideo) it?.media?.url else null
            )
        },
        logo = d.logo?.url,
        title = d.name ?: "",
        rate = d.rating.average,
        totalRateCount = d.rating.ratingCount,
        followersCount = 0,
        isFollowing = false,
        phones = emptyList(),
        desc = d.description ?: "",
        address = "",
        location = UserLocation(
            lat = 0.0,
            lng = 0.0,
            regionId = 0,
            regionName = "",
            savedName = "",
            id = 0
        ),
        website = "",
        hasWorkingTimes = false,
        workingHours = emptyList(),
        partners = emptyList(),
        socialData = null,
        isPartnersEnable = false,
        isReserveEnable = false
    )
}

// Extension functions for GetBusPostsQuery
fun GetBusPostsQuery.PostsByFilters.toDomain(): List<PostItem> {
    // A null posts object maps to an empty list, and null posts inside it are skipped.
    return obj?.mapNotNull { item ->
        if (item == null) return@mapNotNull null
        // Only the first media item sets the cover and ratio. For example, 1080 by 1350 gives 0.8.
        // A missing width or height leaves ratio null, so the default 16/9 (about 1.78) is used
        // below.
        val media = item.medias.firstOrNull()
        val width = media?.width?.toFloat()
        val height = media?.height?.toFloat()
        val ratio = if (width != null && height != null) width / height else null

        // Map event detail
        val eventDetail = item.postEventDetail?.let { ev ->
            EventItem(
                title = ev.title ?: "",
                startDateUtc = ev.eventStartAt,
                endDateUtc = ev.eventExpireAt,
                duration = getTimeDiff(ev.eventStartAt, ev.eventExpireAt),
                locName = "",
                isActive = ev.eventExpireAt.isNotExpires(),
                users = ev.registeredCount,
                capacity = ev.capacity,
                price = ev.price,
                isFree = ev.price == 0
            )
        }

        // Map discount detail
        val discountDetail = item.postDiscountDetail?.let { disc ->
            DiscountItem(
                title = disc.title ?: "",
                startDateUtc = disc.discountStartAt,
                endDateUtc = disc.discountExpireAt,
                remains = getDiscountStatus(disc.discountStartAt, disc.discountExpireAt),
                percent = disc.discountPercent,
                code = disc.discountCode ?: "",
                isActive = disc.discountExpireAt.isNotExpires()
            )
        }

        // The business summary carries only the logo and name, with 0 and empty placeholders
        // elsewhere. A post counts as liked when the user's reaction id is 1, and a missing
        // comment summary gives a count of 0.
        PostItem(
            bus = BusSummary(
                0,
                item.business?.logo?.url,
                item.business?.name ?: "",
                "",
                "",
                "",
                true
            ),
            id = item.id.toInt(),
            isBookmarked = item.isBookmarked,
            isLiked = item.reactionSummary.userReaction?.id?.toInt() == 1,
            title = item.title,
            desc = item.description ?: "",
            date = item.createdAt,
            coverUrl = media?.url,
            coverAspectRatio = ratio ?: (16f / 9f),
            null,
            statics = PostStatic(
                likeCount = item.reactionSummary.likeCount,
                commentCount = item.commentSummary?.totalCount?.toInt() ?: 0
            ),
            event = eventDetail,
            discount = discountDetail
        )
    } ?: emptyList()
}

fun GetBusDetailCommentsQuery.Data.toDomain(): List<CommentItem> {
    // Pending comments never report replies or likes and are flagged isPending. Their avatar may
    // stay null, unlike active comments, which fall back to an empty string.
    val pendingComments = pendings?.obj?.mapNotNull {
        if (it == null) return@mapNotNull null
        CommentItem(
            id = it.id.toInt(),
            hasReply = false,
            author = CommentAuthor(
                name = it.commenter.name,
                avatar = it.commenter.avatar?.url
            ),
            rate = it.rating.stars,
            date = it.createdAt,
            message = it.content,
            reply = null,
            isAuthor = it.isAuthor,
            likeCount = 0,
            isPending = true
        )
    }.orEmpty()
    // hasReply is set when totalReplyCount is positive; for example, 3 replies give true and 0
    // gives false. isLiked follows the same rule as posts, reaction id 1.
    val activeComments = comments.obj?.mapNotNull {
        if (it == null) return@mapNotNull null
        CommentItem(
            id = it.id.toInt(),
            hasReply = it.totalReplyCount > 0,
            author = CommentAuthor(
                name = it.commenter.name,
                avatar = it.commenter.avatar?.url ?: ""
            ),
            rate = it.rating.stars,
            date = it.createdAt,
            message = it.content,
            reply = null,
            isAuthor = it.isAuthor,
            likeCount = it.reaction.likeCount,
            isLiked = it.reaction.userRection?.id?.toInt() == 1
        )
    }.orEmpty()
    // Pending comments are placed before active ones. Each group keeps the server order, and
    // either group becomes empty when its object is null.
    return pendingComments + activeComments
}


fun GetBusDetailReplyCommentQuery.CommentRepliesFlatWithReplyTo.toDomain(): CommentItem? {
    // Only the first reply is mapped. A null or empty list gives null. Author name, avatar and
    // rating are not read from the query and are left blank or 0.0.
    val item = obj?.firstOrNull() ?: return null
    return CommentItem(
        id = item.id.toInt(),
        hasReply = false,
        author = CommentAuthor(
            name = "",
            avatar = ""
        ),
        rate = 0.0,
        date = item.createdAt,
        message = item.content,
        isAuthor = item.isAuthor,
        reply = null
    )
}
