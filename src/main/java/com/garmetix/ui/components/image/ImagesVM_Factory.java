/*
 * Creates ImagesVM objects for Dagger from a Context provider and a coil ImageLoader provider.
 * create captures the two providers, get resolves both on every call, and newInstance alone calls
 * the ImagesVM constructor.
 */
package com.garmetix.ui.components.image;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImagesVM_Factory implements Factory<ImagesVM> {
  private final Provider<Context> appProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private ImagesVM_Factory(Provider<Context> appProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.appProvider = appProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public ImagesVM get() {
    // The Context comes first and the ImageLoader second, matching newInstance's parameter order.
    return newInstance(appProvider.get(), imageLoaderProvider.get());
  }

  public static ImagesVM_Factory create(Provider<Context> appProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ImagesVM_Factory(appProvider, imageLoaderProvider);
  }

  public static ImagesVM newInstance(Context app, ImageLoader imageLoader) {
    return new ImagesVM(app, imageLoader);
  }
}
