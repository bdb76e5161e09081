/*
 * Supplies a MealsRepository on demand by pulling an ApiService, an AuthorizationRepository and a
 * ReauthorizationService from their providers and passing them to
 * RepositoryModule.mealsRepository. The constructor and create only store the module and the three
 * providers, so no dependency is resolved until get() runs. get() delegates to the static
 * mealsRepository, which can also be called directly with ready-made dependencies. That method
 * stops a null result from the module from reaching the caller.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.meals.MealsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_MealsRepositoryFactory implements Factory<MealsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<ReauthorizationService> reauthorizationServiceProvider;

  public RepositoryModule_MealsRepositoryFactory(RepositoryModule module, Provider<ApiService> apiServiceProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ReauthorizationService> reauthorizationServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.reauthorizationServiceProvider = reauthorizationServiceProvider;
  }

  @Override
  public MealsRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order API service,
    // authorization repository, reauthorization service. The factory keeps no instance, so every
    // get() goes through the module method again.
    return mealsRepository(module, apiServiceProvider.get(), authorizationRepositoryProvider.get(), reauthorizationServiceProvider.get());
  }

  public static RepositoryModule_MealsRepositoryFactory create(RepositoryModule module, Provider<ApiService> apiServiceProvider, Provider<AuthorizationRepository> authorizationRepositoryProvider, Provider<ReauthorizationService> reauthorizationServiceProvider) {
    return new RepositoryModule_MealsRepositoryFactory(module, apiServiceProvider, authorizationRepositoryProvider, reauthorizationServiceProvider);
  }

  public static MealsRepository mealsRepository(RepositoryModule instance, ApiService apiService, AuthorizationRepository authorizationRepository, ReauthorizationService reauthorizationService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, and
    // otherwise returns the repository unchanged.
    return Preconditions.checkNotNullFromProvides(instance.mealsRepository(apiService, authorizationRepository, reauthorizationService));
  }
}
