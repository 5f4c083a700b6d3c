/*
 * Supplies ProfileVM objects to Dagger from three providers, for ProfileRepo, ThemeStore and
 * UserSession, which create stores until get is called.
 */
package com.garmetix.ui.user.profile;

import com.garmetix.data.datastore.ThemeStore;
import com.garmetix.data.datastore.UserSession;
import com.garmetix.domain.repository.ProfileRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileVM_Factory implements Factory<ProfileVM> {
  private final Provider<ProfileRepo> repoProvider;

  private final Provider<ThemeStore> themeStoreProvider;

  private final Provider<UserSession> userSessionProvider;

  private ProfileVM_Factory(Provider<ProfileRepo> repoProvider,
      Provider<ThemeStore> themeStoreProvider, Provider<UserSession> userSessionProvider) {
    this.repoProvider = repoProvider;
    this.themeStoreProvider = themeStoreProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public ProfileVM get() {
    // Each call reads all three providers in constructor order and builds a new ProfileVM; whether
    // the repository, theme store or session is shared between calls depends on how those
    // providers are scoped.
    return newInstance(repoProvider.get(), themeStoreProvider.get(), userSessionProvider.get());
  }

  public static ProfileVM_Factory create(Provider<ProfileRepo> repoProvider,
      Provider<ThemeStore> themeStoreProvider, Provider<UserSession> userSessionProvider) {
    return new ProfileVM_Factory(repoProvider, themeStoreProvider, userSessionProvider);
  }

  /**
   * Builds a ProfileVM straight from dependencies already in hand, with no providers involved.
   */
  public static ProfileVM newInstance(ProfileRepo repo, ThemeStore themeStore,
      UserSession userSession) {
    return new ProfileVM(repo, themeStore, userSession);
  }
}
