/*
 * Qualifier annotation, kept in class files, distinguishing bindings that share a type.
 */
package com.garmetix.di

import jakarta.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ShortRetrofit
