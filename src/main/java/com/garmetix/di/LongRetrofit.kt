/*
 * Hilt qualifier that selects the Retrofit built on the long-timeout client.
 */
package com.garmetix.di

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LongRetrofit
