/*
 * Assigns a WagonsListFragment's preference interactor, schedulers provider, wagons repository and
 * client settings repository from four providers. create captures the providers.
 * injectMembers(Object) casts to the fragment and delegates to the typed overload. That overload
 * asks each provider for a value and hands it to the matching static inject method. The static
 * methods write the fragment's fields directly and can also be called one at a time.
 */
package com.evvotia.common.view.stages.wagons.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;

public final class WagonsListFragment_MembersInjector implements MembersInjector {
  /**
   * Providers are stored rather than their values, so every injectMembers call asks each provider
   * again; whether two fragments share an instance depends on that provider.
   */
  private final Provider preferenceInteractorProvider;

  private final Provider schedulersProvider;

  private final Provider wagonsRepositoryProvider;

  private final Provider clientSettingsRepositoryProvider;

  private WagonsListFragment_MembersInjector(
      Provider preferenceInteractorProvider,
      Provider schedulersProvider,
      Provider wagonsRepositoryProvider,
      Provider clientSettingsRepositoryProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.wagonsRepositoryProvider = wagonsRepositoryProvider;
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
  }

  /**
   * The constructor is private, so this is the only way to build an instance; the four providers
   * must be passed in this order.
   */
  public static MembersInjector create(
      Provider preferenceInteractorProvider,
      Provider schedulersProvider,
      Provider wagonsRepositoryProvider,
      Provider clientSettingsRepositoryProvider) {
    return new WagonsListFragment_MembersInjector(
        preferenceInteractorProvider, schedulersProvider, wagonsRepositoryProvider, clientSettingsRepositoryProvider);
  }

  /**
   * Each static setter writes one field directly, so it works on a fragment whose other
   * dependencies are left untouched.
   */
  public static void injectClientSettingsRepository(WagonsListFragment instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectPreferenceInteractor(WagonsListFragment instance,
      PreferenceInteractor preferenceInteractor) {
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectSchedulersProvider(WagonsListFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectWagonsRepository(WagonsListFragment instance,
      WagonsRepository wagonsRepository) {
    instance.wagonsRepository = wagonsRepository;
  }

  /**
   * Entry point of the untyped interface; passing anything other than a WagonsListFragment throws
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((WagonsListFragment) instance);
  }

  /**
   * Fields are filled in a fixed order, preference interactor first and client settings repository
   * last; a cast throws ClassCastException if a provider yields an object of another type.
   */
  public void injectMembers(WagonsListFragment instance) {
    injectPreferenceInteractor(instance, (PreferenceInteractor) preferenceInteractorProvider.get());
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    injectWagonsRepository(instance, (WagonsRepository) wagonsRepositoryProvider.get());
    injectClientSettingsRepository(instance, (ClientSettingsRepository) clientSettingsRepositoryProvider.get());
  }
}
