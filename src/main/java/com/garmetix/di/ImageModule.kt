/*
 * Builds the one Coil ImageLoader shared across the app, with a memory cache and a disk cache each
 * sized as a fraction of what the device offers.
 */
package com.garmetix.di

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ImageModule {

    @Provides
    @Singleton
    fun provideImageLoader(@ApplicationContext context: Context): ImageLoader {
        return ImageLoader.Builder(context)
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(0.40) // %40 از حافظه RAM اپ
                    .build()
            }
            .diskCache {
                // Images are kept in cacheDir/image_cache, which Android may clear when storage is
                // low, so any cached image can vanish and must be fetchable again.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache"))
                    .maxSizePercent(0.10) // %10 از حجم دیسک
                    .build()
            }
            .build()
    }
}
