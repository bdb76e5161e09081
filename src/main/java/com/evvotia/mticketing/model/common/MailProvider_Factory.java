/*
 * Dagger factory for MailProvider, which takes no dependencies.
 */
package com.evvotia.mticketing.model.common;

import dagger.internal.Factory;

public final class MailProvider_Factory implements Factory<MailProvider> {
  @Override
  public MailProvider get() {
    return newInstance();
  }

  /**
   * Returns the one shared factory held by InstanceHolder; each get on it still creates a fresh
   * MailProvider.
   */
  public static MailProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailProvider newInstance() {
    return new MailProvider();
  }

  public static final class InstanceHolder {
    private static final MailProvider_Factory INSTANCE = new MailProvider_Factory();

    private InstanceHolder() {
    }
  }
}
