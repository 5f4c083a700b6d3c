/*
 * Adds, edits and removes a business's partners. addNewPartner names a user by a String userId and
 * posts that user's services. updatePartner and deletePartner instead name an existing entry by an
 * Int businessEmployeeId.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.business.panel.PartnerServiceItemDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface BusPanelPartnersApi {

    /**
     * Both ids go in the query and the services list goes in the JSON body, e.g. busId 12 and
     * userId u1 give ?businessId=12&userId=u1; Retrofit URL-encodes the values.
     */
    @POST("BusinessEmployee/CreateBusinessEmployeeByServices")
    suspend fun addNewPartner(
        @Query("businessId") busId: Int,
        @Query("userId") userId: String,
        @Body body: List<PartnerServiceItemDto>
    ): Response<BaseResponse<Unit>>

    @PUT("EmployeeService/UpdateEmployeeServices")
    suspend fun updatePartner(
        @Query("businessId") busId: Int,
        @Query("businessEmployeeId") businessEmployeeId: Int,
        @Body body: List<PartnerServiceItemDto>
    ): Response<BaseResponse<Unit>>

    /**
     * Deletion sends no body, only the two ids in the query.
     */
    @DELETE("BusinessEmployee/DeleteBusinessEmployee")
    suspend fun deletePartner(
        @Query("businessId") busId: Int,
        @Query("businessEmployeeId") businessEmployeeId: Int
    ): Response<BaseResponse<Unit>>

}
