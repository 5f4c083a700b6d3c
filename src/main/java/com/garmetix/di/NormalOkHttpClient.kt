/*
 * Hilt qualifier that selects the authenticated OkHttp client with ten-second timeouts.
 */
package com.garmetix.di

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NormalOkHttpClient
