/*
 * Supplies a PhoneValidationService that the module builds from a ResourceManager. Each get()
 * takes the ResourceManager from its provider and passes it through the static
 * providePhoneValidationService, which calls the module and throws NullPointerException if it
 * returns null. Nothing is cached, so repeated calls repeat both the lookup and the module call.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.model.interactor.common.PhoneValidationService;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePhoneValidationServiceFactory
    implements Factory<PhoneValidationService> {
  private final AppModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AppModule_ProvidePhoneValidationServiceFactory(
      AppModule module, Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static AppModule_ProvidePhoneValidationServiceFactory create(
      AppModule module, Provider<ResourceManager> resourceManagerProvider) {
    return new AppModule_ProvidePhoneValidationServiceFactory(module, resourceManagerProvider);
  }

  /**
   * Callable with an explicit ResourceManager, bypassing the stored provider.
   */
  public static PhoneValidationService providePhoneValidationService(
      AppModule instance, ResourceManager resourceManager) {
    return Preconditions.checkNotNull(
        instance.providePhoneValidationService(resourceManager));
  }

  @Override
  public PhoneValidationService get() {
    return providePhoneValidationService(module, resourceManagerProvider.get());
  }
}
