/*
 * Supplies BusPanelPushRepoImpl instances to Dagger. The repository has no dependencies, so one
 * shared factory serves all callers, while each get still builds a new repository.
 */
package com.garmetix.data.repository.panel;

import dagger.internal.Factory;

public final class BusPanelPushRepoImpl_Factory implements Factory<BusPanelPushRepoImpl> {
  @Override
  public BusPanelPushRepoImpl get() {
    return newInstance();
  }

  public static BusPanelPushRepoImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BusPanelPushRepoImpl newInstance() {
    return new BusPanelPushRepoImpl();
  }

  /**
   * INSTANCE is built once, when create first touches this holder.
   */
  private static final class InstanceHolder {
    static final BusPanelPushRepoImpl_Factory INSTANCE = new BusPanelPushRepoImpl_Factory();
  }
}
