/*
 * Creates HomeVM objects for Dagger from three providers: a HomeRepo, a UserSession and a
 * PermissionManager. create stores the providers, get resolves all three and forwards them to
 * newInstance, and newInstance holds the single constructor call.
 */
package com.garmetix.ui.home;

import com.garmetix.PermissionManager;
import com.garmetix.data.datastore.UserSession;
import com.garmetix.domain.repository.HomeRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeVM_Factory implements Factory<HomeVM> {
  private final Provider<HomeRepo> repoProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private HomeVM_Factory(Provider<HomeRepo> repoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.repoProvider = repoProvider;
    this.userSessionProvider = userSessionProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public HomeVM get() {
    // Values are fetched in constructor order (repo, session, permission manager) on each call, so
    // this factory caches nothing between calls.
    return newInstance(repoProvider.get(), userSessionProvider.get(), permissionManagerProvider.get());
  }

  public static HomeVM_Factory create(Provider<HomeRepo> repoProvider,
      Provider<UserSession> userSessionProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new HomeVM_Factory(repoProvider, userSessionProvider, permissionManagerProvider);
  }

  /**
   * Static and provider-free, so callers holding the three dependencies can build a HomeVM
   * directly.
   */
  public static HomeVM newInstance(HomeRepo repo, UserSession userSession,
      PermissionManager permissionManager) {
    return new HomeVM(repo, userSession, permissionManager);
  }
}
