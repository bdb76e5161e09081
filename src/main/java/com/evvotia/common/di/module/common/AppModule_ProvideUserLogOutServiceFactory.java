package com.evvotia.common.di.module.common;

import U5.c_2;
import U5.e_2;
import U5.f_2;

import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.model.data.storage.common.BuyStorage;
import com.evvotia.common.model.data.storage.db.AuthorizationStorage;
import com.evvotia.common.model.data.storage.db.PassengerStorage;
import com.evvotia.common.model.data.storage.db.UserStorage;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.orders.OrdersRepository;

/**
 * Assembles UserLogOutService from seven storage and repository providers. All seven are read on
 * every get, so none is requested until the service is.
 */
public final class AppModule_ProvideUserLogOutServiceFactory implements c_2 {
  private final AppModule module;

  private final f_2 userStorageProvider;

  private final f_2 authorizationStorageProvider;

  private final f_2 passengerStorageProvider;

  private final f_2 lastAuthorizedStorageProvider;

  private final f_2 ufsUserContactsStorageProvider;

  private final f_2 buyStorageProvider;

  private final f_2 ordersRepositoryProvider;

  /**
   * Parameter order must match create and the module method. All seven share type f_2, so swapping
   * two compiles but fails at the casts in get.
   */
  private AppModule_ProvideUserLogOutServiceFactory(AppModule module,
      f_2 userStorageProvider,
      f_2 authorizationStorageProvider,
      f_2 passengerStorageProvider,
      f_2 lastAuthorizedStorageProvider,
      f_2 ufsUserContactsStorageProvider,
      f_2 buyStorageProvider,
      f_2 ordersRepositoryProvider) {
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
    // Providers are read left to right as arguments. If one throws, the later ones are never
    // called and no service is built.
    return provideUserLogOutService(module, (UserStorage) userStorageProvider.get(), (AuthorizationStorage) authorizationStorageProvider.get(), (PassengerStorage) passengerStorageProvider.get(), (LastAuthorizedStorage) lastAuthorizedStorageProvider.get(), (UfsUserContactsStorage) ufsUserContactsStorageProvider.get(), (BuyStorage) buyStorageProvider.get(), (OrdersRepository) ordersRepositoryProvider.get());
  }

  public static AppModule_ProvideUserLogOutServiceFactory create(AppModule module,
      f_2 userStorageProvider,
      f_2 authorizationStorageProvider,
      f_2 passengerStorageProvider,
      f_2 lastAuthorizedStorageProvider,
      f_2 ufsUserContactsStorageProvider,
      f_2 buyStorageProvider,
      f_2 ordersRepositoryProvider) {
    return new AppModule_ProvideUserLogOutServiceFactory(module, userStorageProvider, authorizationStorageProvider, passengerStorageProvider, lastAuthorizedStorageProvider, ufsUserContactsStorageProvider, buyStorageProvider, ordersRepositoryProvider);
  }

  /**
   * Arguments are handed unchanged, in this order, to AppModule.provideUserLogOutService.
   */
  public static UserLogOutService provideUserLogOutService(AppModule instance,
      UserStorage userStorage, AuthorizationStorage authorizationStorage,
      PassengerStorage passengerStorage, LastAuthorizedStorage lastAuthorizedStorage,
      UfsUserContactsStorage ufsUserContactsStorage, BuyStorage buyStorage,
      OrdersRepository ordersRepository) {
    return (UserLogOutService) e_2.e(instance.provideUserLogOutService(userStorage, authorizationStorage, passengerStorage, lastAuthorizedStorage, ufsUserContactsStorage, buyStorage, ordersRepository));
  }
}
