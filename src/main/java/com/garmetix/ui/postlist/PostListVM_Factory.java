/*
 * Builds PostListVM, which takes no dependencies; create returns one shared stateless factory from
 * InstanceHolder, while get still makes a new PostListVM on every call.
 */
package com.garmetix.ui.postlist;

import dagger.internal.Factory;

public final class PostListVM_Factory implements Factory<PostListVM> {
  @Override
  public PostListVM get() {
    return newInstance();
  }

  public static PostListVM_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostListVM newInstance() {
    return new PostListVM();
  }

  private static final class InstanceHolder {
    static final PostListVM_Factory INSTANCE = new PostListVM_Factory();
  }
}
