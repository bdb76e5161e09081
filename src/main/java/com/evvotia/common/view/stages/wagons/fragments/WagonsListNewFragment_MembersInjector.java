/*
 * Assigns a WagonsListNewFragment's preference interactor, schedulers provider and wagons
 * repository from three providers; there is no client settings repository. create stores the
 * providers, and each injectMembers call fetches one value per provider and writes it into the
 * fragment through the static inject methods.
 */
package com.evvotia.common.view.stages.wagons.fragments;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.repository.wagons.WagonsRepository;

public final class WagonsListNewFragment_MembersInjector implements MembersInjector {
  /**
   * Held as providers, so a value is requested anew on every injection and sharing depends on the
   * provider.
   */
  private final Provider preferenceInteractorProvider;

  private final Provider schedulersProvider;

  private final Provider wagonsRepositoryProvider;

  private WagonsListNewFragment_MembersInjector(
      Provider preferenceInteractorProvider,
      Provider schedulersProvider,
      Provider wagonsRepositoryProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.wagonsRepositoryProvider = wagonsRepositoryProvider;
  }

  /**
   * The constructor is private, so this is the only way to build an instance; the providers must
   * be passed in the order shown.
   */
  public static MembersInjector create(
      Provider preferenceInteractorProvider,
      Provider schedulersProvider,
      Provider wagonsRepositoryProvider) {
    return new WagonsListNewFragment_MembersInjector(
        preferenceInteractorProvider, schedulersProvider, wagonsRepositoryProvider);
  }

  public static void injectPreferenceInteractor(WagonsListNewFragment instance,
      PreferenceInteractor preferenceInteractor) {
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectSchedulersProvider(WagonsListNewFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectWagonsRepository(WagonsListNewFragment instance,
      WagonsRepository wagonsRepository) {
    instance.wagonsRepository = wagonsRepository;
  }

  /**
   * Casts the untyped argument; any other type throws ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((WagonsListNewFragment) instance);
  }

  /**
   * Makes three get() calls, one per field, in the order interactor, schedulers, repository; a
   * provider returning another type fails at the cast.
   */
  public void injectMembers(WagonsListNewFragment instance) {
    injectPreferenceInteractor(instance, (PreferenceInteractor) preferenceInteractorProvider.get());
    injectSchedulersProvider(instance, (SchedulersProvider) schedulersProvider.get());
    injectWagonsRepository(instance, (WagonsRepository) wagonsRepositoryProvider.get());
  }
}
