/*
 * Makes MailProvider instances without arguments; create always hands back the same factory
 * object, and each get builds a new MailProvider.
 */
package com.evvotia.common.model.common;

import dagger.internal.Factory;

public final class MailProvider_Factory implements Factory<MailProvider> {
  @Override
  public MailProvider get() {
    return newInstance();
  }

  public static MailProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailProvider newInstance() {
    return new MailProvider();
  }

  /**
   * Loading this holder class builds the shared factory on first use.
   */
  public static final class InstanceHolder {
    static final MailProvider_Factory INSTANCE = new MailProvider_Factory();

    private InstanceHolder() {}
  }
}
