/*
 * Turns a LuckyModule, a MealsRepository source and a SchedulersProvider source into a
 * MealsInteractor. get() reads both sources in that order, casts them and passes them to the
 * static provideMealsInteractor. That method calls the module's method of the same name and throws
 * through Preconditions.checkNotNullFromProvides if it returns null.
 */
package com.evvotia.common.di.module.lucky;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.meals.MealsInteractor;
import com.evvotia.common.model.repository.meals.MealsRepository;

public final class LuckyModule_ProvideMealsInteractorFactory implements Factory {
  private final LuckyModule module;

  private final Provider mealsRepositoryProvider;

  private final Provider schedulersProvider;

  private LuckyModule_ProvideMealsInteractorFactory(LuckyModule module,
      Provider mealsRepositoryProvider,
      Provider schedulersProvider) {
    this.module = module;
    this.mealsRepositoryProvider = mealsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static LuckyModule_ProvideMealsInteractorFactory create(LuckyModule module,
      Provider mealsRepositoryProvider,
      Provider schedulersProvider) {
    return new LuckyModule_ProvideMealsInteractorFactory(module, mealsRepositoryProvider, schedulersProvider);
  }

  public static MealsInteractor provideMealsInteractor(LuckyModule instance,
      MealsRepository mealsRepository, SchedulersProvider schedulersProvider) {
    // The static form lets a caller that already holds both dependencies skip the Provider layer;
    // a null from the module stops here rather than reaching the caller.
    return (MealsInteractor) Preconditions.checkNotNullFromProvides(instance.provideMealsInteractor(mealsRepository, schedulersProvider));
  }

  @Override
  public MealsInteractor get() {
    return provideMealsInteractor(module, (MealsRepository) mealsRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get());
  }
}
