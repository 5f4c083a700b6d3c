/*
 * Hilt qualifier that selects the OkHttp client with ten-minute read timeouts.
 */
package com.garmetix.di

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LongOkHttpClient
