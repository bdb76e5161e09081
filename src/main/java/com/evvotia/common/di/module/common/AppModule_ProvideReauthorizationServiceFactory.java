/*
 * Builds the ReauthorizationService from four collaborators: an authorization repository, an
 * additional data repository, a schedulers provider and a log out service. All four are stored as
 * providers and resolved only inside get(). get() passes them in a fixed order through the static
 * helper to AppModule.provideReauthorizationService. Every parameter type is distinct, so the
 * lists in create, the constructor and the static helper must keep matching order for the code to
 * compile.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;

public final class AppModule_ProvideReauthorizationServiceFactory implements Factory<ReauthorizationService> {
  private final AppModule module;

  private final Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserLogOutService> userLogOutServiceProvider;

  private AppModule_ProvideReauthorizationServiceFactory(
      AppModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
    this.module = module;
    this.authorizationRepositoryProvider = authorizationRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
  }

  public static AppModule_ProvideReauthorizationServiceFactory create(
      AppModule module,
      Provider<AuthorizationRepository> authorizationRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserLogOutService> userLogOutServiceProvider) {
    // create does not validate its arguments, so a null provider only shows up as a
    // NullPointerException once get() calls it.
    return new AppModule_ProvideReauthorizationServiceFactory(module, authorizationRepositoryProvider, additionalDataRepositoryProvider, schedulersProvider, userLogOutServiceProvider);
  }

  public static ReauthorizationService provideReauthorizationService(
      AppModule instance,
      AuthorizationRepository authorizationRepository,
      AdditionalDataRepository additionalDataRepository,
      SchedulersProvider schedulersProvider,
      UserLogOutService userLogOutService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideReauthorizationService(authorizationRepository, additionalDataRepository, schedulersProvider, userLogOutService));
  }

  @Override
  public ReauthorizationService get() {
    // Providers are resolved left to right, from the authorization repository to the log out
    // service. A failure in one stops the rest and prevents the module call, and since nothing is
    // cached, each get() repeats all four lookups.
    return provideReauthorizationService(module, authorizationRepositoryProvider.get(), additionalDataRepositoryProvider.get(), schedulersProvider.get(), userLogOutServiceProvider.get());
  }
}
