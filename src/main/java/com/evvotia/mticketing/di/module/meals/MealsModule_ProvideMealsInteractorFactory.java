/*
 * Builds a MealsInteractor: get resolves a MealsRepository and a SchedulersProvider from their
 * providers and hands both to MealsModule.provideMealsInteractor, which must not return null. The
 * create method only wires the module and the two providers together, so any work happens in get.
 */
package com.evvotia.mticketing.di.module.meals;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.meals.MealsInteractor;
import com.evvotia.mticketing.model.repository.meals.MealsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MealsModule_ProvideMealsInteractorFactory
    implements Factory<MealsInteractor> {
  private final MealsModule module;

  private final Provider<MealsRepository> mealsRepositoryProvider;

  /**
   * This field is a Provider of SchedulersProvider, so get must call it to obtain the
   * SchedulersProvider object itself.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  public MealsModule_ProvideMealsInteractorFactory(MealsModule module,
      Provider<MealsRepository> mealsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.module = module;
    this.mealsRepositoryProvider = mealsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MealsInteractor get() {
    // Left-to-right evaluation resolves the repository before the schedulers, and nothing is
    // cached between calls.
    return provideMealsInteractor(module, mealsRepositoryProvider.get(), schedulersProvider.get());
  }

  public static MealsModule_ProvideMealsInteractorFactory create(MealsModule module,
      Provider<MealsRepository> mealsRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new MealsModule_ProvideMealsInteractorFactory(module, mealsRepositoryProvider, schedulersProvider);
  }

  public static MealsInteractor provideMealsInteractor(MealsModule instance,
      MealsRepository mealsRepository, SchedulersProvider schedulersProvider) {
    // checkNotNull turns a null interactor from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNull(instance.provideMealsInteractor(mealsRepository, schedulersProvider));
  }
}
