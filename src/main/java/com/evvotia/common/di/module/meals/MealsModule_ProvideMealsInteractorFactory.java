/*
 * Produces a MealsInteractor from a MealsModule. get() takes a MealsRepository and then a
 * SchedulersProvider from their raw Providers, casts them, and routes them through the static
 * provideMealsInteractor. That method calls the module and passes the result through
 * Preconditions.checkNotNullFromProvides. The factory keeps no built instance, so repeated get()
 * calls each reach the module.
 */
package com.evvotia.common.di.module.meals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.meals.MealsInteractor;
import com.evvotia.common.model.repository.meals.MealsRepository;

public final class MealsModule_ProvideMealsInteractorFactory implements Factory {
  private final MealsModule module;

  private final Provider mealsRepositoryProvider;

  private final Provider schedulersProvider;

  private MealsModule_ProvideMealsInteractorFactory(MealsModule module,
      Provider mealsRepositoryProvider,
      Provider schedulersProvider) {
    this.module = module;
    this.mealsRepositoryProvider = mealsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MealsModule_ProvideMealsInteractorFactory create(MealsModule module,
      Provider mealsRepositoryProvider,
      Provider schedulersProvider) {
    return new MealsModule_ProvideMealsInteractorFactory(module, mealsRepositoryProvider, schedulersProvider);
  }

  public static MealsInteractor provideMealsInteractor(MealsModule instance,
      MealsRepository mealsRepository, SchedulersProvider schedulersProvider) {
    return (MealsInteractor) Preconditions.checkNotNullFromProvides(instance.provideMealsInteractor(mealsRepository, schedulersProvider));
  }

  @Override
  public MealsInteractor get() {
    // Arguments are evaluated left to right, so the repository source is asked before the
    // schedulers source; a wrong type from either shows up as a ClassCastException here.
    return provideMealsInteractor(module, (MealsRepository) mealsRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get());
  }
}
