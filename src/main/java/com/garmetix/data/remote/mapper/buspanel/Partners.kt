/*
 * Converts partner-related query results into domain objects for the business panel. Employee
 * status ids become PartnerStatus through getPartnerStatusById. The list mappers turn a null
 * result into an empty list and drop null entries. String ids go through toInt, which throws on
 * non-numeric text.
 */
package com.garmetix.data.remote.mapper.buspanel

import com.garmetix.data.remote.model.IdNameDto
import com.garmetix.domain.model.business.panel.PartnerAsBus
import com.garmetix.domain.model.business.panel.PartnerItem
import com.garmetix.domain.model.business.panel.PartnerService
import com.garmetix.graphql.GetBusPartnersQuery
import com.garmetix.graphql.GetBusProvidedServicesQuery
import com.garmetix.graphql.GetPartnerServicesQuery
import com.garmetix.graphql.SearchUserByPhoneQuery

/**
 * Keeps every non-null employee whatever its status. A missing user gives an empty name, with no
 * username fallback.
 */
internal fun GetBusPartnersQuery.BusinessEmployees.toDomain(): List<PartnerItem> = obj
    ?.filterNotNull()
    ?.map { item ->
        PartnerItem(
            id = item.id.toInt(),
            name = item.user?.name ?: "",
            mobile = item.user?.userName ?: "",
            avatar = item.user?.avatar?.url,
            status = getPartnerStatusById(item.employeeStatus.id)
        )
    } ?: emptyList()

/**
 * Keeps only status id 12, so every returned item is ACTIVE. id and employeeId both take the
 * employee record id. A blank or null name falls back to the username.
 */
internal fun GetBusPartnersQuery.BusinessEmployees.toEmployeeList(): List<PartnerItem> = this.obj
    ?.filterNotNull()
    ?.filter { it.employeeStatus.id == 12 }
    ?.map {
        // Only this list sets employeeId, and it holds the same record id as id.
        PartnerItem(
            id = it.id.toInt(),
            employeeId = it.id.toInt(),
            status = getPartnerStatusById(it.employeeStatus.id),
            name = it.user?.name?.takeIf { name -> name.isNotBlank() } ?: it.user?.userName ?: "",
            mobile = it.user?.userName ?: "",
            avatar = it.user?.avatar?.url
        )
    } ?: emptyList()

/**
 * For example, 11 gives WAITING. Any id other than 12, 7 or 11 gives UNKNOWN instead of throwing.
 */
internal fun getPartnerStatusById(id: Int): PartnerStatus = when (id) {
    12 -> PartnerStatus.ACTIVE
    7 -> PartnerStatus.REJECTED
    11 -> PartnerStatus.WAITING
    else -> PartnerStatus.UNKNOWN
}


/**
 * A null obj gives null rather than an empty item. isActive uses the same status id 6 test as the
 * overview mapper.
 */
internal fun SearchUserByPhoneQuery.BusinessByUserName.toDomain(): PartnerAsBus? = this.obj?.let {
    PartnerAsBus(
        userId = it.id ?: "",
        busTitle = it.business.name ?: "",
        busLogo = it.business.logo?.url,
        isActive = it.business.businessStatus.id == 6,
    )
}


internal fun GetPartnerServicesQuery.EmployeeServices.toDomain(): List<PartnerService> = this.obj
    ?.mapNotNull { it ->
        it?.let {
            // price and duration stay null when the service has no employeeService record.
            PartnerService(
                id = it.id.toInt(),
                title = it.title,
                isSelected = it.isSelected,
                price = it.employeeService?.price,
                duration = it.employeeService?.duration
            )
        }
    } ?: emptyList()


internal fun GetBusProvidedServicesQuery.BusinessServices.toDomain() : List<IdNameDto>
= this.obj?.mapNotNull { it ->
    it?.let {
        // A missing service still yields an entry with id 0 and an empty name, so several such
        // entries can share id 0.
        IdNameDto(
            id = it.service?.id?.toInt() ?: 0,
            name = it.service?.title ?: ""
        )
    }
} ?: emptyList()
