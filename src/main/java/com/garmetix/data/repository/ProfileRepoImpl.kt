package com.garmetix.data.repository

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.datastore.AuthStore
import com.garmetix.data.datastore.HomeStore
import com.garmetix.data.remote.api.HomeApi
import com.garmetix.data.remote.api.ProfileApi
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.data.remote.model.UserDetailModelResponse
import com.garmetix.data.remote.model.toDomain
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.UserLocationDto
import com.garmetix.domain.repository.ProfileRepo
import com.garmetix.graphql.GetUserDetailQuery
import com.garmetix.graphql.GetUserLocationsQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ProfileRepoImpl @Inject constructor(
    private val authStore: AuthStore,
    private val api: ProfileApi,
    private val homeApi: HomeApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor,
    private val homeStore: HomeStore,
) : ProfileRepo {

    /**
     * The first lambda runs the query and the second converts its result to the domain type.
     */
    override suspend fun getUserDetail(): BaseResponse<UserDetailModelResponse> = executor.runApollo({
        graphql.query(GetUserDetailQuery()).execute()
    }) {
        it.toDomain()
    }

    // Name and gender are sent as plain-text multipart fields next to the avatar
    override suspend fun editUserDetail(name: String, genderId: Int, avatar: MultipartBody.Part?): BaseResponse<Unit> =
        executor.runRest {
            // The avatar may be null and is passed through unchanged, while genderId is sent as
            // decimal text, so 2 becomes "2".
            api.submitUser(
                avatar,
                name.toRequestBody("text/plain".toMediaType()),
                genderId.toString().toRequestBody("text/plain".toMediaType()),
            )
        }

    override suspend fun logout() {
        authStore.logout()
    }

    override suspend fun getUserLocs(): BaseResponse<List<UserLocation>> = executor.runApollo({
        graphql.query(GetUserLocationsQuery()).execute()
    }) {
        it.userLocations.toDomain()
    }

    /**
     * The nullable Int returned by the location API is passed through unchanged.
     */
    override suspend fun createUserLoc(body: UserLocationDto): BaseResponse<Int?> =
        executor.runRest { homeApi.createUserLocation(body) }

    override suspend fun editUserLoc(body: UserLocationDto): BaseResponse<Unit> =
        executor.runRest { homeApi.updateUserLocation(body) }

    override suspend fun removeUserLoc(id: Int): BaseResponse<Unit> =
        executor.runRest { homeApi.removeUserLocation(id) }

    /**
     * Stores the location only in authStore and sends nothing to the server.
     */
    override suspend fun writeUserLocation(loc: UserLocation) {
        authStore.writeUserLocation(loc)
    }

    /**
     * Only sets a flag in homeStore and does not send the token itself.
     */
    override suspend fun setNeedResendFcm() {
        homeStore.setNeedSendFcmToken(true)
    }
}
