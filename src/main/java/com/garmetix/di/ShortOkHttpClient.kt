/*
 * Qualifier annotation that lets Dagger tell apart two bindings of one type.
 */
package com.garmetix.di

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ShortOkHttpClient
