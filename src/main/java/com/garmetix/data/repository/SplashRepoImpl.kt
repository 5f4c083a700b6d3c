/*
 * Loads the app configuration through MainApi and hands it back as a Result by wrapping the call
 * in handleOtherRequest.
 */
package com.garmetix.data.repository

import com.garmetix.data.remote.api.MainApi
import com.garmetix.domain.model.AppConfigModel
import com.garmetix.domain.repository.SplashRepo
import com.garmetix.utils.handleOtherRequest
import javax.inject.Inject

class SplashRepoImpl @Inject constructor(
    private val api: MainApi,
) : SplashRepo {
    override suspend fun getAppConfig(): Result<AppConfigModel> = handleOtherRequest {
        api.getAppConfig()
    }
}
