package com.evvotia.common.model.interactor.common;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;

/**
 * Builds a ReauthorizationService from four providers. Every get() call constructs a new instance
 * and asks all four providers again.
 */
public final class ReauthorizationService_Factory implements c_2 {
  private final f_2 authorizationRepositoryProvider;

  private final f_2 additionalDataRepositoryProvider;

  private final f_2 schedulersProvider;

  private final f_2 userLogOutServiceProvider;

  private ReauthorizationService_Factory(
      f_2 authorizationRepositoryProvider,
      f_2 additionalDataRepositoryProvider,
      f_2 schedulersProvider,
      f_2 userLogOutServiceProvider) {
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  /**
   * Arguments must come in this exact order. All four share the type f_2, so a swap compiles but
   * fails at get() with a ClassCastException.
   */
  public static ReauthorizationService_Factory create(
      f_2 authorizationRepositoryProvider,
      f_2 additionalDataRepositoryProvider,
      f_2 schedulersProvider,
      f_2 userLogOutServiceProvider) {
    return new ReauthorizationService_Factory(authorizationRepositoryProvider, additionalDataRepositoryProvider, schedulersProvider, userLogOutServiceProvider);
  }

  public static ReauthorizationService newInstance(AuthorizationRepository authorizationRepository,
      AdditionalDataRepository additionalDataRepository, SchedulersProvider schedulersProvider,
      UserLogOutService userLogOutService) {
    return new ReauthorizationService(authorizationRepository, additionalDataRepository, schedulersProvider, userLogOutService);
  }

  @Override
  public ReauthorizationService get() {
    // Providers are called left to right, and if one throws, the later ones are not called. A null
    // from a provider is passed on unchecked.
    return newInstance((AuthorizationRepository) authorizationRepositoryProvider.get(), (AdditionalDataRepository) additionalDataRepositoryProvider.get(), (SchedulersProvider) schedulersProvider.get(), (UserLogOutService) userLogOutServiceProvider.get());
  }
}
