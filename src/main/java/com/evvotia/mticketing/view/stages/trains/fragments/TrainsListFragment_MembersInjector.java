/*
 * Sets the five dependencies of a TrainsListFragment: a preference interactor, schedulers, a
 * minimum prices interactor, and the trains and wagons repositories. One Provider per dependency
 * is kept in a final field; injectMembers resolves them one after another and passes each value to
 * a static setter that assigns the fragment's field. The static setters can also be used alone to
 * set one field. Because the fields are assigned from outside TrainsListFragment, they must be
 * visible to this package.
 */
package com.evvotia.mticketing.view.stages.trains.fragments;

import dagger.MembersInjector;

import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor;
import com.evvotia.mticketing.model.repository.trains.TrainsRepository;
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository;
import javax.inject.Provider;

public final class TrainsListFragment_MembersInjector
    implements MembersInjector<TrainsListFragment> {
  /**
   * Each field stores a Provider, not the dependency, so values are resolved lazily at injection
   * time; whether get() returns a fresh or a shared object depends on the binding's scope.
   */
  private final Provider<PreferenceInteractor> preferenceInteractorProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<MinPricesInteractor> minPricesInteractorProvider;

  private final Provider<TrainsRepository> trainsRepositoryProvider;

  private final Provider<WagonsRepository> wagonsRepositoryProvider;

  public TrainsListFragment_MembersInjector(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MinPricesInteractor> minPricesInteractorProvider,
      Provider<TrainsRepository> trainsRepositoryProvider,
      Provider<WagonsRepository> wagonsRepositoryProvider) {
    this.preferenceInteractorProvider = preferenceInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.minPricesInteractorProvider = minPricesInteractorProvider;
    this.trainsRepositoryProvider = trainsRepositoryProvider;
    this.wagonsRepositoryProvider = wagonsRepositoryProvider;
  }

  public static MembersInjector<TrainsListFragment> create(
      Provider<PreferenceInteractor> preferenceInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<MinPricesInteractor> minPricesInteractorProvider,
      Provider<TrainsRepository> trainsRepositoryProvider,
      Provider<WagonsRepository> wagonsRepositoryProvider) {
    // Does exactly what the constructor does; the five Providers must be passed in this order.
    return new TrainsListFragment_MembersInjector(
        preferenceInteractorProvider,
        schedulersProvider,
        minPricesInteractorProvider,
        trainsRepositoryProvider,
        wagonsRepositoryProvider);
  }

  @Override
  public void injectMembers(TrainsListFragment instance) {
    // Every Provider is called once per injection, strictly in this order; if one get() throws,
    // the fields before it are already set and the ones after it are left as they were.
    injectPreferenceInteractor(instance, preferenceInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectMinPricesInteractor(instance, minPricesInteractorProvider.get());
    injectTrainsRepository(instance, trainsRepositoryProvider.get());
    injectWagonsRepository(instance, wagonsRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check; calling it again simply replaces the previous value.
   */
  public static void injectMinPricesInteractor(TrainsListFragment instance,
      MinPricesInteractor minPricesInteractor) {
    instance.minPricesInteractor = minPricesInteractor;
  }

  public static void injectPreferenceInteractor(TrainsListFragment instance,
      PreferenceInteractor preferenceInteractor) {
    instance.preferenceInteractor = preferenceInteractor;
  }

  public static void injectSchedulersProvider(TrainsListFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectTrainsRepository(TrainsListFragment instance,
      TrainsRepository trainsRepository) {
    instance.trainsRepository = trainsRepository;
  }

  public static void injectWagonsRepository(TrainsListFragment instance,
      WagonsRepository wagonsRepository) {
    instance.wagonsRepository = wagonsRepository;
  }
}
