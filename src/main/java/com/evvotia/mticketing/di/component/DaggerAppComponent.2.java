/*
 * Wires the app's object graph by holding module instances and Provider fields for repositories,
 * services and per-screen subcomponent factories, then assembling composite objects from them on
 * demand. Private methods build an AuthorizationInteractor, its AuthorizationValidationService, a
 * DeepLinkService and a DispatchingAndroidInjector by calling get() on the stored providers each
 * time they run. Every provider a method reads must be assigned before that method is called, or
 * get() throws a NullPointerException. The static builder() is the entry point for obtaining an
 * AppComponent.
 */
package com.evvotia.mticketing.di.component;

import com.google.common.collect.ImmutableMap;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileChangePasswordActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileEditActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileFragment;
import com.evvotia.mticketing.di.module.common.AppModule;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideDeepLinkServiceFactory;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileChangePasswordFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileCityFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileEditFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindWagonsListFragment;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.common.deeplink.DeepLinkService;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationValidationService;
import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;
import com.evvotia.mticketing.model.repository.weather.WeatherRepository;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed as the receiver to the DeepLink provide method, so that module instance's own provide
   * method runs.
   */
  private final AppModule appModule;

  /**
   * Receiver for the interactor provide method; it must be set before authorizationInteractor()
   * runs.
   */
  private final AuthorizationInteractorModule authorizationInteractorModule;

  /**
   * Preferences-backed storage that deepLinkService() reads through get().
   */
  private Provider<UfsInPreferencesDataStorage> provideUfsParamsPrefStorageProvider;

  /**
   * Read by both authorizationInteractor() and deepLinkService(); whether the two receive the same
   * repository depends on how this provider is scoped.
   */
  private Provider<AuthorizationRepository> authorizationRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AnalyticsService> provideAnalyticServiceProvider;

  private Provider<OrderCachedRepository> orderRepositoryProvider;

  private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<EmailValidationService> provideEmailValidationServiceProvider;

  private Provider<PasswordValidationService> providePasswordValidationServiceProvider;

  private Provider<ReauthorizationService> provideReauthorizationServiceProvider;

  private Provider<UserLogOutService> provideUserLogOutServiceProvider;

  /**
   * Each of these Provider fields yields a factory for a per-screen subcomponent that injects the
   * matching activity or fragment.
   */
  private Provider<ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory> userProfileActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent.Factory> userProfileChangePasswordActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent.Factory> userProfileChangePasswordFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory> userProfileCityFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory> userProfileEditActivitySubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory> userProfileEditFragmentSubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory> userProfileFragmentSubcomponentFactoryProvider;

  private Provider<FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory> wagonsListFragmentSubcomponentFactoryProvider;

  private Provider<WagonsRepository> wagonsRepositoryProvider;
  private Provider<WeatherRepository> weatherRepositoryProvider;

  /**
   * Resolves each dependency through its provider and passes them to the module's provide method
   * in its parameter order. The repository, validation, user, reauthorization and log-out
   * arguments are in that sequence. The validation service is built fresh by
   * authorizationValidationService() rather than taken from a provider, so every interactor gets
   * its own validator.
   */
  private AuthorizationInteractor authorizationInteractor() {
    return AuthorizationInteractorModule_ProvideAuthorizationInteractorFactory.provideAuthorizationInteractor(authorizationInteractorModule, authorizationRepositoryProvider.get(), authorizationValidationService(), userRepositoryProvider.get(), provideReauthorizationServiceProvider.get(), provideUserLogOutServiceProvider.get());
  }

  /**
   * Combines the email and password validators into one service; nothing caches the result, so two
   * calls return two distinct objects.
   */
  private AuthorizationValidationService authorizationValidationService() {
    return new AuthorizationValidationService(provideEmailValidationServiceProvider.get(), providePasswordValidationServiceProvider.get());
  }

  /**
   * Returns a new Builder on every call; callers configure the modules on it and then build the
   * component.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Gathers six dependencies (analytics, cached orders, additional data, preference storage,
   * schedulers and authorization repository) and delegates creation to the app module. Because
   * nothing stores the result, each call yields a newly provided DeepLinkService.
   */
  private DeepLinkService deepLinkService() {
    return AppModule_ProvideDeepLinkServiceFactory.provideDeepLinkService(appModule, provideAnalyticServiceProvider.get(), orderRepositoryProvider.get(), additionalDataRepositoryProvider.get(), provideUfsParamsPrefStorageProvider.get(), provideSchedulersProvider.get(), authorizationRepositoryProvider.get());
  }

  /**
   * Creates the injector from the class-keyed map of subcomponent factories. The second map passed
   * in is empty, so only the class-keyed entries are available when the injector looks up a
   * factory.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

}
