/*
 * Dagger factory that builds a new UserContactsStorageCache through its no-argument constructor on
 * every get, while create hands out one shared factory instance held lazily in InstanceHolder.
 */
package com.evvotia.common.model.data.storage.memory;

import dagger.internal.Factory;

public final class UserContactsStorageCache_Factory implements Factory<UserContactsStorageCache> {
  @Override
  public UserContactsStorageCache get() {
    return newInstance();
  }

  public static UserContactsStorageCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserContactsStorageCache newInstance() {
    return new UserContactsStorageCache();
  }

  public static final class InstanceHolder {
    private static final UserContactsStorageCache_Factory INSTANCE = new UserContactsStorageCache_Factory();

    private InstanceHolder() {}
  }
}
