/*
 * Fills the seven dependency fields of a SysInfoFragment through Dagger's MembersInjector
 * contract. The constructor and create only keep the Providers. injectMembers resolves each one
 * with get() in declaration order and passes the result to a static setter that assigns one field
 * of the fragment. Because get() runs on every injectMembers call, injecting the same fragment
 * twice resolves all seven values again and overwrites the earlier ones.
 */
package com.evvotia.mticketing.view.pages.sysinfo.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.evvotia.mticketing.data.storage.UfsServerSwitcher;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;

public final class SysInfoFragment_MembersInjector implements MembersInjector<SysInfoFragment> {
  private final Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  private final Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  /**
   * Holds the Provider for the UfsServerSwitcher that ends up in the fragment's uss field;
   * injectUss is its matching setter.
   */
  private final Provider<UfsServerSwitcher> ussProvider;

  private final Provider<PassengerInteractor> passengerInteractorProvider;

  /**
   * Despite its name, this field is the Provider of a SchedulersProvider, not the
   * SchedulersProvider itself. The same holds for apiProvider below, which wraps an ApiProvider.
   */
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UserLogOutService> userLogOutServiceProvider;

  private final Provider<ApiProvider> apiProvider;

  public SysInfoFragment_MembersInjector(
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<UfsServerSwitcher> ussProvider,
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserLogOutService> userLogOutServiceProvider,
      Provider<ApiProvider> apiProvider) {
    // References are stored with no null checks. A null argument surfaces as a
    // NullPointerException from get() inside injectMembers, not here.
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.additionalDataRepositoryProvider = additionalDataRepositoryProvider;
    this.ussProvider = ussProvider;
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SysInfoFragment> create(
      Provider<ClientSettingsRepository> clientSettingsRepositoryProvider,
      Provider<AdditionalDataRepository> additionalDataRepositoryProvider,
      Provider<UfsServerSwitcher> ussProvider,
      Provider<PassengerInteractor> passengerInteractorProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UserLogOutService> userLogOutServiceProvider,
      Provider<ApiProvider> apiProvider) {
    // Arguments pass unchanged to the constructor and must match its order, though swapping any
    // two of the seven distinct Provider types is a compile error.
    return new SysInfoFragment_MembersInjector(
        clientSettingsRepositoryProvider,
        additionalDataRepositoryProvider,
        ussProvider,
        passengerInteractorProvider,
        schedulersProvider,
        userLogOutServiceProvider,
        apiProvider);
  }

  @Override
  public void injectMembers(SysInfoFragment instance) {
    // There is no rollback if a get() throws. With a failing PassengerInteractor Provider, the
    // client settings repository, additional data repository and uss are already assigned, while
    // the last four fields stay untouched.
    injectClientSettingsRepository(instance, clientSettingsRepositoryProvider.get());
    injectAdditionalDataRepository(instance, additionalDataRepositoryProvider.get());
    injectUss(instance, ussProvider.get());
    injectPassengerInteractor(instance, passengerInteractorProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectUserLogOutService(instance, userLogOutServiceProvider.get());
    injectApiProvider(instance, apiProvider.get());
  }

  public static void injectClientSettingsRepository(SysInfoFragment instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
  }

  public static void injectAdditionalDataRepository(SysInfoFragment instance,
      AdditionalDataRepository additionalDataRepository) {
    instance.additionalDataRepository = additionalDataRepository;
  }

  public static void injectUss(SysInfoFragment instance, UfsServerSwitcher uss) {
    instance.uss = uss;
  }

  public static void injectPassengerInteractor(SysInfoFragment instance,
      PassengerInteractor passengerInteractor) {
    instance.passengerInteractor = passengerInteractor;
  }

  public static void injectSchedulersProvider(SysInfoFragment instance,
      SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectUserLogOutService(SysInfoFragment instance,
      UserLogOutService userLogOutService) {
    instance.userLogOutService = userLogOutService;
  }

  public static void injectApiProvider(SysInfoFragment instance, ApiProvider apiProvider) {
    // Here apiProvider is the resolved ApiProvider value, not the Provider field of the same name,
    // which a static method cannot reach.
    instance.apiProvider = apiProvider;
  }
}
