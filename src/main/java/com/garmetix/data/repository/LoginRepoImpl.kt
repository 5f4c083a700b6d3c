/*
 * Handles the login and sign-up flow: it requests a login code, verifies it, registers a user by
 * flattening the profile into indexed form fields, and loads categories and user locations through
 * GraphQL. REST calls go through LoginApi, and GraphQL queries go through ApolloClient wrapped by
 * ApiExecutor. requestVerify is the only method here that stores the auth token. Timer state goes
 * to LoginStore, while the token and profile values go to AuthStore.
 */
package com.garmetix.data.repository

import com.apollographql.apollo.ApolloClient
import com.garmetix.data.datastore.AuthStore
import com.garmetix.data.datastore.LoginStore
import com.garmetix.data.remote.api.LoginApi
import com.garmetix.data.remote.model.LoginRequestDto
import com.garmetix.data.remote.model.VerifyRequestDto
import com.garmetix.data.remote.model.toDomain
import com.garmetix.domain.model.BaseResponse
import com.garmetix.domain.model.FavCatItem
import com.garmetix.domain.model.UserDataModel
import com.garmetix.domain.model.UserLocation
import com.garmetix.domain.model.toDomain
import com.garmetix.domain.repository.LoginRepository
import com.garmetix.graphql.GetAllCatsQuery
import com.garmetix.graphql.GetUserLocationsQuery
import com.garmetix.utils.ApiExecutor
import javax.inject.Inject

class LoginRepoImpl @Inject constructor(
    private val store: AuthStore,
    private val loginStore: LoginStore,
    private val api: LoginApi,
    private val graphql: ApolloClient,
    private val executor: ApiExecutor,
) : LoginRepository {

    override suspend fun requestLogin(mobile: String): BaseResponse<Unit> =
        api.requestLogin(LoginRequestDto(mobile))

    override suspend fun requestVerify(
        mobile: String,
        code: String
    ): BaseResponse<UserDataModel> {
        val response =
            api.requestVerify(VerifyRequestDto(code, mobile)).toDomain { it.toDomain(mobile) }
        val token = response.obj?.token
        // The token is saved only when it is non-blank, but the response is returned unchanged
        // either way, so callers still see failed or tokenless results.
        if (!token.isNullOrBlank()) store.writeToken(token)
        return response
    }

    override suspend fun register(
        request: UserDataModel,
        loc: UserLocation?,
        catFollowList: List<Int>
    ): BaseResponse<Unit> {
        val fields = mutableMapOf<String, Any?>(
            "Name" to (request.name ?: ""),
            "GenderId" to if (request.gender == "مرد") 1 else 2
        )

        // Each id gets an indexed key. For example, [4, 9] yields FollowingCategories[0]=4 and
        // FollowingCategories[1]=9, and an empty list adds nothing.
        catFollowList.forEachIndexed { idx, id ->
            fields["FollowingCategories[$idx]"] = id
        }

        // Location keys are added only when loc is non-null; a null lng or lat becomes 0.0.
        loc?.let {
            fields["UserLocation[Name]"] = it.regionName
            fields["UserLocation[Longitude]"] = it.lng ?: 0.0
            fields["UserLocation[Latitude]"] = it.lat ?: 0.0
            fields["UserLocation[NeighborhoodId]"] = it.regionId
        }

        // Unlike requestLogin and requestVerify, this REST call goes through executor.runRest.
        return executor.runRest {
            api.submitUSer(fields)
        }
    }

    override suspend fun requestCatList(): BaseResponse<List<FavCatItem>> =
        executor.runApollo(
            { graphql.query(GetAllCatsQuery()).execute() }
        ) { it.toDomain() }

    /**
     * ذخیرهٔ دقیق شروع تایمر
     * @param secs ثانیهٔ باقیماندهٔ فعلی
     * @param currentMillis زمان فعلی به میلی‌ثانیه
     */
    override suspend fun saveRemainingSec(secs: Int, currentMillis: Long) {
        loginStore.writeRemainingSecs(secs, currentMillis)
    }

    /**
     * خواندن ثانیه‌های باقی‌مانده
     * @return Pair(remainingSecs, currentMillis)
     */
    override suspend fun getRemainingSec(): Pair<Int, Long> =
        loginStore.readRemainingSecs()

    /**
     * These writers forward straight to AuthStore without checking the id or url.
     */
    override suspend fun writeBusId(id: Int) {
        store.writeBusId(id)
    }

    override suspend fun writeBusAvatar(url: String) {
        store.writeBusAvatar(url)
    }

    override suspend fun writeAvatar(url: String) {
        store.writeAvatar(url)
    }

    override suspend fun writeUserLocation(loc: UserLocation) {
        store.writeUserLocation(loc)
    }

    /**
     * The fetched location is only returned; saving it requires a separate writeUserLocation call.
     */
    override suspend fun getUserLoc(): BaseResponse<UserLocation> = executor.runApollo(
        { graphql.query(GetUserLocationsQuery()).execute() }
    ) { it.toDomain() }

}
