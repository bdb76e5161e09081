/*
 * Supplies a UserLogOutService that AppModule builds from seven dependencies: user, authorization,
 * passenger and last-authorized storages, user contacts storage, buy storage and the orders
 * repository. The private constructor stores one provider per dependency, and create is the only
 * way to obtain a factory. Each get resolves all seven providers, casts each to its expected type
 * and passes them to the static provideUserLogOutService, which calls the module and throws if it
 * returns null.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.model.data.storage.common.BuyStorage;
import com.evvotia.common.model.data.storage.db.AuthorizationStorage;
import com.evvotia.common.model.data.storage.db.PassengerStorage;
import com.evvotia.common.model.data.storage.db.UserStorage;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.orders.OrdersRepository;

public final class AppModule_ProvideUserLogOutServiceFactory implements Factory {
  private final AppModule module;

  /**
   * Each provider is held unresolved until get, so building the factory triggers none of these
   * lookups.
   */
  private final Provider userStorageProvider;

  private final Provider authorizationStorageProvider;

  private final Provider passengerStorageProvider;

  private final Provider lastAuthorizedStorageProvider;

  private final Provider ufsUserContactsStorageProvider;

  private final Provider buyStorageProvider;

  private final Provider ordersRepositoryProvider;

  /**
   * Parameter order must match create and the module method. All seven share type Provider, so swapping
   * two compiles but fails at the casts in get.
   */
  private AppModule_ProvideUserLogOutServiceFactory(AppModule module,
      Provider userStorageProvider,
      Provider authorizationStorageProvider,
      Provider passengerStorageProvider,
      Provider lastAuthorizedStorageProvider,
      Provider ufsUserContactsStorageProvider,
      Provider buyStorageProvider,
      Provider ordersRepositoryProvider) {
    this.module = module;
    this.userStorageProvider = userStorageProvider;
    this.authorizationStorageProvider = authorizationStorageProvider;
    this.passengerStorageProvider = passengerStorageProvider;
    this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
    this.ufsUserContactsStorageProvider = ufsUserContactsStorageProvider;
    this.buyStorageProvider = buyStorageProvider;
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public UserLogOutService get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order. If
    // one cast fails, the providers after it are never called and no service is built. Nothing is
    // cached, so every get asks all seven providers again.
    return provideUserLogOutService(module, (UserStorage) userStorageProvider.get(), (AuthorizationStorage) authorizationStorageProvider.get(), (PassengerStorage) passengerStorageProvider.get(), (LastAuthorizedStorage) lastAuthorizedStorageProvider.get(), (UfsUserContactsStorage) ufsUserContactsStorageProvider.get(), (BuyStorage) buyStorageProvider.get(), (OrdersRepository) ordersRepositoryProvider.get());
  }

  public static AppModule_ProvideUserLogOutServiceFactory create(AppModule module,
      Provider userStorageProvider,
      Provider authorizationStorageProvider,
      Provider passengerStorageProvider,
      Provider lastAuthorizedStorageProvider,
      Provider ufsUserContactsStorageProvider,
      Provider buyStorageProvider,
      Provider ordersRepositoryProvider) {
    // Arguments are forwarded in the same order they were received; this method does no checking
    // of its own, so a null provider surfaces only when get calls it.
    return new AppModule_ProvideUserLogOutServiceFactory(module, userStorageProvider, authorizationStorageProvider, passengerStorageProvider, lastAuthorizedStorageProvider, ufsUserContactsStorageProvider, buyStorageProvider, ordersRepositoryProvider);
  }

  public static UserLogOutService provideUserLogOutService(AppModule instance,
      UserStorage userStorage, AuthorizationStorage authorizationStorage,
      PassengerStorage passengerStorage, LastAuthorizedStorage lastAuthorizedStorage,
      UfsUserContactsStorage ufsUserContactsStorage, BuyStorage buyStorage,
      OrdersRepository ordersRepository) {
    // The seven arguments go to the module unchecked; only the module's return value passes the
    // null check.
    return (UserLogOutService) Preconditions.checkNotNullFromProvides(instance.provideUserLogOutService(userStorage, authorizationStorage, passengerStorage, lastAuthorizedStorage, ufsUserContactsStorage, buyStorage, ordersRepository));
  }
}
