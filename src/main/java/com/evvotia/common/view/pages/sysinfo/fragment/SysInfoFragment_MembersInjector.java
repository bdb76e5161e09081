/*
 * Fills six fields of a SysInfoFragment, among them the client settings repository, uss, the
 * passenger interactor and the log-out service, from six providers. create stores the providers
 * without asking them for anything. injectMembers later takes one value from each provider per
 * call and passes it to a static setter that writes one field. The setters can also be used alone
 * to put a chosen value into one field. They write the fields directly, so those fields are
 * reachable from this package.
 */
package com.evvotia.common.view.pages.sysinfo.fragment;

import dagger.MembersInjector;

import dagger.internal.Provider;

import com.evvotia.common.data.storage.UfsServerSwitcher;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;

public final class SysInfoFragment_MembersInjector implements MembersInjector {
  private final Provider clientSettingsRepositoryProvider;

  /**
   * Named after the target field uss, whose type is UfsServerSwitcher.
   */
  private final Provider ussProvider;

  private final Provider passengerInteractorProvider;

  /**
   * Holds the Provider itself; its value goes into the fragment's field named schedulersProvider.
   */
  private final Provider schedulersProvider;

  private final Provider userLogOutServiceProvider;

  /**
   * Named exactly like the target field apiProvider rather than with an added suffix. It still
   * holds the Provider, and the ApiProvider value comes from get.
   */
  private final Provider apiProvider;

  /**
   * Stores the six providers in the order given, without null checks. A null provider fails only
   * when injectMembers reaches it.
   */
  private SysInfoFragment_MembersInjector(
      Provider clientSettingsRepositoryProvider,
      Provider ussProvider,
      Provider passengerInteractorProvider,
      Provider schedulersProvider,
      Provider userLogOutServiceProvider,
      Provider apiProvider) {
    this.clientSettingsRepositoryProvider = clientSettingsRepositoryProvider;
    this.ussProvider = ussProvider;
    this.passengerInteractorProvider = passengerInteractorProvider;
    this.schedulersProvider = schedulersProvider;
    this.userLogOutServiceProvider = userLogOutServiceProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * The arguments must follow the constructor's order. They all have the same raw type, so a swap
   * compiles and fails only at the cast during injection.
   */
  public static MembersInjector create(Provider clientSettingsRepositoryProvider,
      Provider ussProvider, Provider passengerInteractorProvider,
      Provider schedulersProvider, Provider userLogOutServiceProvider,
      Provider apiProvider) {
    return new SysInfoFragment_MembersInjector(clientSettingsRepositoryProvider, ussProvider, passengerInteractorProvider, schedulersProvider, userLogOutServiceProvider, apiProvider);
  }

  public static void injectClientSettingsRepository(SysInfoFragment instance,
      ClientSettingsRepository clientSettingsRepository) {
    instance.clientSettingsRepository = clientSettingsRepository;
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

  /**
   * The parameter shares the name apiProvider with the injector's field, but here it is the
   * ApiProvider value, not the provider.
   */
  public static void injectApiProvider(SysInfoFragment instance, ApiProvider apiProvider) {
    instance.apiProvider = apiProvider;
  }

  /**
   * A target of another type throws ClassCastException. A null target passes the cast and fails at
   * the first field write.
   */
  @Override
  public void injectMembers(Object target) {
    injectMembers((SysInfoFragment)target);
  }

  /**
   * Each get result is cast to the field's type before assignment. The fields are set top to
   * bottom, so if a provider throws partway through, the fragment is left half-filled.
   */
  public void injectMembers(SysInfoFragment instance) {
    injectClientSettingsRepository(instance, (ClientSettingsRepository)clientSettingsRepositoryProvider.get());
    injectUss(instance, (UfsServerSwitcher)ussProvider.get());
    injectPassengerInteractor(instance, (PassengerInteractor)passengerInteractorProvider.get());
    injectSchedulersProvider(instance, (SchedulersProvider)schedulersProvider.get());
    injectUserLogOutService(instance, (UserLogOutService)userLogOutServiceProvider.get());
    injectApiProvider(instance, (ApiProvider)apiProvider.get());
  }
}
