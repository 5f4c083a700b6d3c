/*
 * Converts the GraphQL category tree used in business signup into domain categories with their
 * requirements, and builds the multipart form sent from a signup draft. The category mapping keeps
 * two levels: top categories and their direct children. The form uses indexed field names such as
 * BusinessPhones[0].Number, with each list numbered from zero in the order its entries are added.
 */
package com.garmetix.data.remote.mapper

import com.garmetix.domain.model.business.BusCatItem
import com.garmetix.domain.model.business.BusCatRequirement
import com.garmetix.domain.model.business.BusSignupDraft
import com.garmetix.domain.model.business.BusSubCatItem
import com.garmetix.domain.model.business.Type
import com.garmetix.graphql.GetBusSignupAllCatsQuery
import okhttp3.MultipartBody

/**
 * Null top-level categories are dropped, children are mapped without null checks, and a null
 * requirement list becomes empty.
 */
fun GetBusSignupAllCatsQuery.Data.toDomain(): List<BusCatItem> =
    categoryByType.obj.orEmpty().mapNotNull { cat ->
        cat ?: return@mapNotNull null
        BusCatItem(
            id = cat.id.toInt(),
            title = cat.title ?: "",
            icon = cat.image ?: "",
            catRequirements = cat.categoryRequirements.orEmpty().map { it.toDomain() },
            subCats = cat.children.map { sub ->
                BusSubCatItem(
                    id = sub.id.toInt(),
                    title = sub.title ?: "",
                    icon = sub.image ?: "",
                    catRequirements = sub.categoryRequirements.orEmpty().map { it.toDomain() },
                )
            },
        )
    }

fun GetBusSignupAllCatsQuery.CategoryRequirement.toDomain() = BusCatRequirement(
    id = id.toInt(),
    title = title ?: "",
    description = description,
    isRequired = isRequired,
    type = this.type?.toDomain(),
)

/**
 * Maps the same fields as the function above, for the second generated requirement type.
 */
fun GetBusSignupAllCatsQuery.CategoryRequirement1.toDomain() = BusCatRequirement(
    id = id.toInt(),
    title = title ?: "",
    description = description,
    isRequired = isRequired,
    type = this.type?.toDomain(),
)


fun GetBusSignupAllCatsQuery.Type.toDomain() = Type(
    id = id,
    name = name ?: "",
)

fun GetBusSignupAllCatsQuery.Type1.toDomain() = Type(
    id = id,
    name = name ?: "",
)

fun busSignupDraftToMultipartBody(data: BusSignupDraft): MultipartBody {
    return MultipartBody.Builder().setType(MultipartBody.FORM).apply {

        addFormDataPart("BusinessTypeId", data.type.id.toString())
        addFormDataPart("Name", data.title)
        addFormDataPart("Description", data.desc)


        addFormDataPart("BusinessAddresses[0].Address", data.address)
        addFormDataPart("BusinessAddresses[0].Latitude", data.lat.toString())
        addFormDataPart("BusinessAddresses[0].Longitude", data.lng.toString())
        addFormDataPart("BusinessAddresses[0].NeighborhoodId", data.locId.toString())


        // The logo part comes ready-built from the draft and is skipped when null.
        data.logoPart?.let { part ->
            addPart(part)
        }

        data.subCatIds.forEachIndexed { index, id ->
            addFormDataPart("BusinessCategories[$index].CategoryId", id.toString())
        }

        // Documents without a file part are dropped before indexing, so the indices stay
        // contiguous: if documents 0 and 2 have parts, they are sent as index 0 and index 1.
        data.documents.filter { it.part != null }.forEachIndexed { index, ui ->
            val part = ui.part!!
            addPart(part)
            addFormDataPart(
                "BusinessDocuments[$index].CategoryRequirementId", ui.id.toString()
            )
        }


        data.phones.forEachIndexed { index, phone ->
            addFormDataPart("BusinessPhones[$index].Number", phone)
            addFormDataPart("BusinessPhones[$index].PhoneType", "1")
            // Only the first phone is marked primary, and every phone is sent with type 1.
            addFormDataPart("BusinessPhones[$index].IsPrimary", (index == 0).toString())
        }


        // Blank social values are dropped before indexing. If only telegram and website are set,
        // they go out as index 0 with type 2 and index 1 with type 4, and none is marked primary.
        listOf(
            "1" to data.instagram,
            "2" to data.telegram,
            "3" to data.whatsapp,
            "4" to data.website,
        )
            .filter { (_, v) -> v.isNotBlank() }
            .forEachIndexed { index, (type, value) ->
                addFormDataPart("BusinessSocials[$index].Type", type)
                addFormDataPart("BusinessSocials[$index].Value", value)
                addFormDataPart("BusinessSocials[$index].IsPrimary", "false")
            }
    }.build()
}
