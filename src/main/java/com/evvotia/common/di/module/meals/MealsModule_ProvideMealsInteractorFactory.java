package com.evvotia.common.di.module.meals;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.meals.MealsInteractor;
import com.evvotia.common.model.repository.meals.MealsRepository;

/**
 * Same shape as the LuckyModule factory but calls MealsModule; keep the two apart when either
 * module changes its provider method.
 */
public final class MealsModule_ProvideMealsInteractorFactory implements c_2 {
  private final MealsModule module;

  private final f_2 mealsRepositoryProvider;

  private final f_2 schedulersProvider;

  private MealsModule_ProvideMealsInteractorFactory(MealsModule module,
      f_2 mealsRepositoryProvider,
      f_2 schedulersProvider) {
    this.module = module;
    this.mealsRepositoryProvider = mealsRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static MealsModule_ProvideMealsInteractorFactory create(MealsModule module,
      f_2 mealsRepositoryProvider,
      f_2 schedulersProvider) {
    return new MealsModule_ProvideMealsInteractorFactory(module, mealsRepositoryProvider, schedulersProvider);
  }

  public static MealsInteractor provideMealsInteractor(MealsModule instance,
      MealsRepository mealsRepository, SchedulersProvider schedulersProvider) {
    return (MealsInteractor) e_2.e(instance.provideMealsInteractor(mealsRepository, schedulersProvider));
  }

  @Override
  public MealsInteractor get() {
    // Each call resolves both dependencies again, repository first, and the casts reject values of
    // other types.
    return provideMealsInteractor(module, (MealsRepository) mealsRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get());
  }
}
