/*
 * Dagger members injector that fills the three dependency fields of a WagonsListFragment. The
 * constructor, or the create factory, stores one Provider per dependency. injectMembers then asks
 * each provider for a value and passes it to the matching static setter, which writes it straight
 * into the fragment field. The static setters can also be called on their own to set a single
 * field without building an injector.
 */
package com.evvotia.mticketing.view.stages.wagons.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;

import javax.inject.Provider;

public final class WagonsListFragment_MembersInjector
    implements MembersInjector<WagonsListFragment> {
  private final Provider<PreferenceInteractor> preferenceInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<WagonsRepository> wagonsRepositoryProvider;

  public WagonsListFragment_MembersInjector(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<WagonsRepository> wagonsRepositoryProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.wagonsRepositoryProvider = wagonsRepositoryProvider;
  }

  public static MembersInjector<WagonsListFragment> create(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<WagonsRepository> wagonsRepositoryProvider) {
    return new WagonsListFragment_MembersInjector(
        preferenceInteractorProvider, schedulersProvider, wagonsRepositoryProvider);
  }

  @Override
  public void injectMembers(WagonsListFragment instance) {
    // Providers are asked for values only when injectMembers runs, not when the injector is built,
    // and the fields are filled in the order they are declared.
    injectPreferenceInteractor(instance, preferenceInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectWagonsRepository(instance, wagonsRepositoryProvider.get());
  }

  public static void injectPreferenceInteractor(
      WagonsListFragment instance, PreferenceInteractor preferenceInteractor) {
    // The field is written directly from another class in the same package, so it cannot be
    // private in WagonsListFragment.
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectSchedulersProvider(
      WagonsListFragment instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectWagonsRepository(
      WagonsListFragment instance, WagonsRepository wagonsRepository) {
    instance.wagonsRepository = wagonsRepository;
  }
}
