/*
 * Gives the home screen one repository for local settings and remote data. Session counts,
 * promotion markers and the push-token flag are read from and written to HomeStore, while location
 * and business id come from AuthStore. Home data and the saved location list are fetched over
 * GraphQL through the executor's runApollo. Location create, edit and delete go over REST through
 * runRest. The push-token upload ties the two stores and the REST API together, clearing a pending
 * flag only after the server accepts it.
 */
package com.garmetix.data.repository

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.ApolloClient
import com.garmetix.data.datastore.AuthStore
import com.garmetix.data.datastore.HomeStore
import com.garmetix.data.remote.api.HomeApi
import com.garmetix.data.remote.mapper.toDomain
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.Data
import com.garmetix.domain.model.FcmTokenDto
import com.garmetix.domain.model.HomeData
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.UserLocationDto
import com.garmetix.domain.repository.HomeRepo
import com.garmetix.graphql.GetHomeDataQuery
import com.garmetix.graphql.GetUserLocationsQuery
import com.garmetix.ui.home.UserLocationUi
import com.garmetix.utils.ApiExecutor
import com.garmetix.utils.ServerException
import com.garmetix.utils.logger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

import javax.inject.Inject

class HomeRepoImpl @Inject constructor(
    private val homeStore: HomeStore,
    private val authStore: AuthStore,
    private val api: HomeApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor
) : HomeRepo {
    override val signupReadFlow: Flow<Boolean> = homeStore.signupReadFlow
    /**
     * Null values in the store are dropped, so collectors receive nothing until a location has
     * been written.
     */
    override val locationFlow: Flow<UserLocation> = authStore.userLocationFlow.filterNotNull()
    /**
     * A missing business id is emitted as -1, so collectors get an Int and must treat -1 as
     * "none".
     */
    override val busIdFlow: Flow<Int> = authStore.busIdFlow.map { it ?: -1 }

    override suspend fun increaseSessionCount(): Int {
        return homeStore.increaseSessionCount()
    }

    override suspend fun getSessionCount(): Int {
        return homeStore.getSessionCount()
    }

    override suspend fun setBusSignupPromoted() {
        homeStore.setBusSignupPromoted()
    }

    override suspend fun setNotifPermissionLastPromotedSession(sessionCount: Int) {
        homeStore.setNotifPermissionLastPromotedSession(sessionCount)
    }

    override suspend fun getNotifPermissionLastPromotedSession(): Int {
        return homeStore.getNotifPermissionLastPromotedSession()
    }

    override suspend fun getHomeData(loc: UserLocationUi?): BaseResponse<HomeData> {
        // Only a location with a positive latitude is sent. A null location, or a latitude of 0.0
        // or -3.5, becomes null, and then lat, lng and regionId are all left absent from the
        // query.
        val userLoc = if (loc != null && loc.lat > 0) loc else null
        return executor.runApollo(call = {
            val response = graphql.query(
                GetHomeDataQuery(
                    lat = Optional.presentIfNotNull(userLoc?.lat),
                    lng = Optional.presentIfNotNull(userLoc?.lng),
                    regionId = Optional.presentIfNotNull(userLoc?.regionId?.toLong())
                )
            ).execute()
            // Remember the user's business id when the home data includes one
            val busId =
                response.data?.userBuses?.obj?.userBusinesses?.firstOrNull()?.businessId?.toInt()
            if (busId != null) authStore.writeBusId(busId)
            response
        }, map = {
            it.toDomain()
        })
    }

    override suspend fun getUserLocs(): BaseResponse<List<UserLocation>> {
        return executor.runApollo({
            graphql.query(GetUserLocationsQuery()).execute()
        }, map = { query ->
            query.userLocations.toDomain()
        })
    }

    override suspend fun createUserLoc(body: UserLocationDto): BaseResponse<Int?> {
        // The create, edit and delete calls pass the API result straight through runRest and add
        // no mapping of their own.
        return executor.runRest {
            api.createUserLocation(body)
        }
    }

    override suspend fun editUserLoc(body: UserLocationDto): BaseResponse<Unit> {
        return executor.runRest {
            api.updateUserLocation(body)
        }
    }

    override suspend fun removeUserLoc(id: Int): BaseResponse<Unit> {
        return executor.runRest { api.removeUserLocation(id) }
    }

    override suspend fun writeUserLocation(loc: UserLocation) {
        authStore.writeUserLocation(loc)
    }

    override suspend fun sendFcmToken(lat: Double, lng: Double) {
        // The upload is skipped unless the stored flag asks for a send and a non-blank token is
        // stored.
        if (!homeStore.needSendFcmToken()) return
        val token = homeStore.getFcmToken()
        if (token.isNullOrBlank()) return
        // A response whose status is false becomes a failed Result, and so does any thrown error.
        // Neither case reaches the caller.
        val result = try {
            val body = executor.runRest {
                api.sendFcmToken(
                    FcmTokenDto(
                        Data(lat, lng), token = token,
                    )
                )
            }
            if (body.status) Result.success(body.obj)
            else Result.failure(ServerException(body.message ?: "خطای سیستمی"))
        } catch (e: Throwable) {
            logger("e111")
            e.printStackTrace()
            Result.failure(Exception("عدم ارتباط با سرور"))
        }
        // The flag is cleared only on success, so after a failure the next call tries the upload
        // again.
        if (result.isSuccess) homeStore.setNeedSendFcmToken(false)
    }

    /**
     * Setting the flag back to true makes the next sendFcmToken call upload the token again.
     */
    override suspend fun setNeedResendFcm() {
        homeStore.setNeedSendFcmToken(true)
    }

}
