/*
 * Supplies AppDatabase to the Dagger graph by passing the Context from contextProvider to
 * RoomModule.provideRoom. Each get() calls the module again, so keeping one database across
 * injections depends on any scope around this factory or on the module itself.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import com.evvotia.common.model.data.storage.common.AppDatabase;

public final class RoomModule_ProvideRoomFactory implements Factory<AppDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  private RoomModule_ProvideRoomFactory(RoomModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideRoom(module, contextProvider.get());
  }

  public static RoomModule_ProvideRoomFactory create(RoomModule module, Provider<Context> contextProvider) {
    return new RoomModule_ProvideRoomFactory(module, contextProvider);
  }

  public static AppDatabase provideRoom(RoomModule instance, Context context) {
    // A null database from provideRoom fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRoom(context));
  }
}
