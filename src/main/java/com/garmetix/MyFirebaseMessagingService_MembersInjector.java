/*
 * Sets the preferences DataStore and ImageLoader fields of a MyFirebaseMessagingService. create
 * wraps the two providers. injectMembers reads one value from each, first setting and then
 * imageLoader, and passes it to a static setter that assigns the field directly. Both fields must
 * therefore be visible from this package.
 */
package com.garmetix;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import coil.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DataStore<Preferences>> settingProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private MyFirebaseMessagingService_MembersInjector(Provider<DataStore<Preferences>> settingProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.settingProvider = settingProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Each call asks both providers again. If the first get throws, neither field is assigned; if
   * the second throws, only setting is.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectSetting(instance, settingProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<DataStore<Preferences>> settingProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new MyFirebaseMessagingService_MembersInjector(settingProvider, imageLoaderProvider);
  }

  public static void injectSetting(MyFirebaseMessagingService instance,
      DataStore<Preferences> setting) {
    instance.setting = setting;
  }

  public static void injectImageLoader(MyFirebaseMessagingService instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
