/*
 * Maps the business detail query into a BusDetailModel, and turns edited location and social data
 * back into update DTOs. Social handles lose their known link prefixes when read. Type ids 1 to 4
 * link the reading and writing social mappers, so both must keep the same numbering.
 */
package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.data.remote.model.AddressUpdateRequestDto
import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.data.remote.model.PhoneUpdateRequestDto
import com.garmetix.data.remote.model.SocialUpdateRequestDto
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.business.panel.BusDetailModel
import com.garmetix.domain.model.business.panel.BusLocData
import com.garmetix.domain.model.business.panel.BusPhonesData
import com.garmetix.domain.model.business.panel.BusPrimaryData
import com.garmetix.domain.model.business.panel.BusSocialData
import com.garmetix.graphql.GetBusPanelDetailQuery

private val socialLinkPrefix = Regex(
    """^(https?://)?(www\.)?(instagram\.com/|t\.me/|telegram\.me/|wa\.me/|api\.whatsapp\.com/send\?phone=)""",
    RegexOption.IGNORE_CASE
)

// ---------------- Mapper: GraphQL → Domain ----------------
fun GetBusPanelDetailQuery.Obj.toDomain(): BusDetailModel {
    // Only the first category is read, and its children supply the subcategory ids and titles.
    val category = categories?.firstOrNull()

    // With no category, catId is -1 and both subcategory lists are null.
    val primary = BusPrimaryData(
        title = name.orEmpty(),
        desc = description.orEmpty(),
        catId = category?.id?.toInt() ?: -1,
        catTitle = category?.title.orEmpty(),
        subCatIds = category?.children?.map { it.id.toInt() },
        subCatTitles = category?.children?.map { it.title.orEmpty() }
    )
    // Every phone gets phoneType 1, whatever the server sent, and a null phone list becomes empty.
    val phones = BusPhonesData(
        businessPhones?.map {
            PhoneUpdateRequestDto(
                id = it.id.toInt(),
                isPrimary = it.isPrimary,
                number = it.number.orEmpty(),
                phoneType = 1
            )
        }.orEmpty()
    )

    // Only the first address is read, and its id is 0 when there is none. A null list gives a null
    // loc, but an empty list gives the placeholder location with regionId -1.
    val loc = BusLocData(
        id = businessAddresses?.firstOrNull()?.id?.toInt() ?: 0,
        loc = businessAddresses?.toDomain(),
        address = businessAddresses?.firstOrNull()?.address,
    )

    return BusDetailModel(
        primaryData = primary,
        phonesData = phones,
        locData = loc,
        socialData = businessSocials?.toDomain()
    )

}

/**
 * With no address, regionId is -1 and the texts are empty. Otherwise the neighborhood name fills
 * both regionName and savedName.
 */
fun List<GetBusPanelDetailQuery.BusinessAddress>.toDomain(): UserLocation {
    val first = firstOrNull() ?: return UserLocation(
        lat = null,
        lng = null,
        regionId = -1,
        regionName = "",
        savedName = ""
    )
    return UserLocation(
        lat = first.location?.latitude,
        lng = first.location?.longitude,
        regionId = first.neighborhood?.id?.toInt() ?: -1,
        regionName = first.neighborhood?.name.orEmpty(),
        savedName = first.neighborhood?.name.orEmpty()
    )
}

// ---------------- Domain → Dto (آدرس) ----------------
fun BusLocData.toDto(): AddressUpdateRequestDto {
    // Missing values are sent as 0 or an empty string. With a null loc, the coordinates are 0.0
    // and neighborhoodId is 0, not the -1 that reading uses.
    val safeAddress = address ?: ""
    val safeAddressId = id ?: 0
    return AddressUpdateRequestDto(
        address = safeAddress,
        id = safeAddressId,
        latitude = loc?.lat ?: 0.0,
        longitude = loc?.lng ?: 0.0,
        neighborhoodId = loc?.regionId ?: 0
    )
}

@JvmName("toDomain_2")
fun List<GetBusPanelDetailQuery.BusinessSocial>.toDomain(): BusSocialData {
    // بر اساس type.id: 1=instagram, 2=telegram, 3=whatsapp, 4=website
    fun of(typeId: Int) = firstOrNull { it.type?.id == typeId }
    // Only the first social of each type is used, and a missing type leaves its field null.
    // Website values are kept as they are, while the other three are reduced to handles.
    return BusSocialData(
        instagram = of(1)?.let { IdNameDto(id = it.id.toInt(), name = (it.value.orEmpty()).toSocialId()) },
        telegram = of(2)?.let { IdNameDto(id = it.id.toInt(), name = (it.value.orEmpty()).toSocialId()) },
        whatsapp = of(3)?.let { IdNameDto(id = it.id.toInt(), name = (it.value.orEmpty()).toSocialId()) },
        website = of(4)?.let { IdNameDto(id = it.id.toInt(), name = it.value.orEmpty()) }
    )
}

/**
 * Trimming comes first, so leading spaces cannot stop the anchored prefix from matching.
 */
private fun String.toSocialId(): String =
    trim()
        .replace(socialLinkPrefix, "")
        .trimEnd('/')

// ---------------- Domain → Dto (شبکه‌های اجتماعی) ----------------
// type map: instagram=1, telegram=2, whatsapp=3, website=4
// فقط مواردی که name پر شده‌اند ارسال می‌شوند.
fun BusSocialData.toDto(): List<SocialUpdateRequestDto> {
    val items = listOf(instagram, telegram, whatsapp, website)
    // type is the list position plus 1, so this order must match the type map above. Every entry
    // is sent with isPrimary false.
    return items.mapIndexedNotNull { idx, dto ->
        val name = dto?.name
        // Skipped entries still advance idx, so each item keeps the type that matches its
        // position.
        if (dto == null || name.isNullOrEmpty()) null
        else SocialUpdateRequestDto(
            id = dto.id,
            isPrimary = false,
            type = idx + 1,
            value = name
        )
    }
}
