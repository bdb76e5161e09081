/*
 * Provides the PhoneValidationService by handing a ResourceManager, obtained from its provider at
 * call time, to AppModule.providePhoneValidationService.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.common.PhoneValidationService;
import com.evvotia.common.mvp.common.ResourceManager;

public final class AppModule_ProvidePhoneValidationServiceFactory implements Factory<PhoneValidationService> {
  private final AppModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  private AppModule_ProvidePhoneValidationServiceFactory(
      AppModule module, Provider<ResourceManager> resourceManagerProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static AppModule_ProvidePhoneValidationServiceFactory create(
      AppModule module, Provider<ResourceManager> resourceManagerProvider) {
    return new AppModule_ProvidePhoneValidationServiceFactory(module, resourceManagerProvider);
  }

  public static PhoneValidationService providePhoneValidationService(AppModule instance, ResourceManager resourceManager) {
    // The static helper takes a ready ResourceManager and still rejects a null module result with
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneValidationService(resourceManager));
  }

  @Override
  public PhoneValidationService get() {
    // Only here is the ResourceManager provider consulted. Creating the factory therefore does not
    // require a ResourceManager, and each get() resolves one again.
    return providePhoneValidationService(module, resourceManagerProvider.get());
  }
}
