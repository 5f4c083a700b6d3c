/*
 * Builds IntroVM instances for Dagger: create wraps a LoginStore provider, and each get call pulls
 * a LoginStore from that provider and hands it to newInstance, so every get call yields a new view
 * model.
 */
package com.garmetix.ui.intro;

import com.garmetix.data.datastore.LoginStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntroVM_Factory implements Factory<IntroVM> {
  private final Provider<LoginStore> dataStoreProvider;

  private IntroVM_Factory(Provider<LoginStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public IntroVM get() {
    return newInstance(dataStoreProvider.get());
  }

  public static IntroVM_Factory create(Provider<LoginStore> dataStoreProvider) {
    return new IntroVM_Factory(dataStoreProvider);
  }

  public static IntroVM newInstance(LoginStore dataStore) {
    return new IntroVM(dataStore);
  }
}
