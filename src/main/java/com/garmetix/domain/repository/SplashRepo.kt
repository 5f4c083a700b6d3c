/*
 * Loads the app config, returning Kotlin's Result rather than the BaseResponse used elsewhere.
 */
package com.garmetix.domain.repository

import com.garmetix.domain.model.AppConfigModel

interface SplashRepo {
    suspend fun getAppConfig(): Result<AppConfigModel>
}
