/*
 * Hilt qualifier that selects the Retrofit from which every API service is created.
 */
package com.garmetix.di

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class NormalRetrofit
