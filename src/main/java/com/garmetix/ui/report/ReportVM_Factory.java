/*
 * Builds ReportVM instances for Dagger: create wraps a ReportRepo provider, and each get call
 * pulls a ReportRepo from it and passes it to newInstance, so every call yields a new view model.
 */
package com.garmetix.ui.report;

import com.garmetix.domain.repository.ReportRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportVM_Factory implements Factory<ReportVM> {
  private final Provider<ReportRepo> repoProvider;

  private ReportVM_Factory(Provider<ReportRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ReportVM get() {
    return newInstance(repoProvider.get());
  }

  public static ReportVM_Factory create(Provider<ReportRepo> repoProvider) {
    return new ReportVM_Factory(repoProvider);
  }

  public static ReportVM newInstance(ReportRepo repo) {
    return new ReportVM(repo);
  }
}
