/*
 * Edits a business's details: plain fields go as a form, and addresses, phones and socials each go
 * as one JSON list. Every call names the business in the query, e.g. busId 12 gives
 * ?businessId=12.
 */
package com.garmetix.data.remote.api.buspanel

import com.garmetix.data.remote.model.AddressUpdateRequestDto
import com.garmetix.data.remote.model.PhoneUpdateRequestDto
import com.garmetix.data.remote.model.SocialUpdateRequestDto
import com.garmetix.domain.model.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT
import retrofit2.http.Query

interface BusPanelDetailApi {

    @FormUrlEncoded
    @PUT("business/UpdateBusiness")
    suspend fun updateDetails(
        @Query("businessId") busId: Int,
        @FieldMap params: Map<String, @JvmSuppressWildcards Any?>
    ): Response<BaseResponse<Unit>>

    /**
     * Addresses, like the phones and socials below, are sent together as one list in a single PUT
     * rather than one request each.
     */
    @PUT("businessAddress/updateAddresses")
    suspend fun updateAddresses(
        @Query("businessId") busId: Int,
        @Body addresses: List<AddressUpdateRequestDto>
    ): Response<BaseResponse<Unit>>

    @PUT("businessPhone/updatePhones")
    suspend fun updatePhones(
        @Query("businessId") busId: Int,
        @Body phones: List<PhoneUpdateRequestDto>
    ): Response<BaseResponse<Unit>>

    @PUT("businessSocial/updateBusinessSocials")
    suspend fun updateSocials(
        @Query("businessId") busId: Int,
        @Body socials: List<SocialUpdateRequestDto>
    ): Response<BaseResponse<Unit>>

}
