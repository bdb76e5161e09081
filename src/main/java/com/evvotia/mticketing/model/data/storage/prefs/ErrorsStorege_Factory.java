/*
 * Creates ErrorsStorege objects on demand, each from the Context that the held provider returns at
 * that moment.
 */
package com.evvotia.mticketing.model.data.storage.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorsStorege_Factory implements Factory<ErrorsStorege> {
  private final Provider<Context> contextProvider;

  public ErrorsStorege_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorsStorege get() {
    // Nothing is cached here, so two calls yield two distinct ErrorsStorege objects even if the
    // provider hands back the same Context.
    return newInstance(contextProvider.get());
  }

  public static ErrorsStorege_Factory create(Provider<Context> contextProvider) {
    return new ErrorsStorege_Factory(contextProvider);
  }

  public static ErrorsStorege newInstance(Context context) {
    return new ErrorsStorege(context);
  }
}
