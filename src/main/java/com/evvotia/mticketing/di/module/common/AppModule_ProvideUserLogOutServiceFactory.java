/*
 * Supplies a UserLogOutService that AppModule assembles from seven storages: user, authorization,
 * passenger, last-authorized, cached orders, Ufs user contacts and buy. The component calls create
 * with the module and one Provider per storage; each get() resolves all seven providers in that
 * fixed order and passes the values to the static provideUserLogOutService. That static method
 * calls the module and throws through checkNotNullFromProvides if the module returns null. The
 * resulting service is also an input of the reauthorization factory, whose get() pulls it from a
 * provider.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.model.data.storage.common.BuyStorage;
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage;
import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage;
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage;
import com.evvotia.mticketing.model.data.storage.db.UserStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.interactor.user.UserLogOutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserLogOutServiceFactory implements Factory<UserLogOutService> {
    private final AppModule module;

    private final Provider<UserStorage> userStorageProvider;

    private final Provider<AuthorizationStorage> authorizationStorageProvider;

    private final Provider<PassengerStorage> passengerStorageProvider;

    private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

    /**
     * Fifth argument to the module method; the field order matches the parameter order of create,
     * the constructor and provideUserLogOutService, and because all seven storage types differ, a
     * swapped argument fails to compile.
     */
    private final Provider<OrderCachedStorage> ordersStorageProvider;

    private final Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider;

    private final Provider<BuyStorage> buyStorageProvider;

    /**
     * Only stores the providers; none is asked for a value here, so building the factory builds no
     * storage.
     */
    public AppModule_ProvideUserLogOutServiceFactory(AppModule module, Provider<UserStorage> userStorageProvider, Provider<AuthorizationStorage> authorizationStorageProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider, Provider<OrderCachedStorage> ordersStorageProvider, Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider, Provider<BuyStorage> buyStorageProvider) {
        this.module = module;
        this.userStorageProvider = userStorageProvider;
        this.authorizationStorageProvider = authorizationStorageProvider;
        this.passengerStorageProvider = passengerStorageProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
        this.ordersStorageProvider = ordersStorageProvider;
        this.ufsUserContactsStorageProvider = ufsUserContactsStorageProvider;
        this.buyStorageProvider = buyStorageProvider;
    }

    public static AppModule_ProvideUserLogOutServiceFactory create(AppModule module, Provider<UserStorage> userStorageProvider, Provider<AuthorizationStorage> authorizationStorageProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider, Provider<OrderCachedStorage> ordersStorageProvider, Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider, Provider<BuyStorage> buyStorageProvider) {
        return new AppModule_ProvideUserLogOutServiceFactory(module, userStorageProvider, authorizationStorageProvider, passengerStorageProvider, lastAuthorizedStorageProvider, ordersStorageProvider, ufsUserContactsStorageProvider, buyStorageProvider);
    }

    public static UserLogOutService provideUserLogOutService(AppModule instance, UserStorage userStorage, AuthorizationStorage authorizationStorage, PassengerStorage passengerStorage, LastAuthorizedStorage lastAuthorizedStorage, OrderCachedStorage ordersStorage, UfsUserContactsStorage ufsUserContactsStorage, BuyStorage buyStorage) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserLogOutService(userStorage, authorizationStorage, passengerStorage, lastAuthorizedStorage, ordersStorage, ufsUserContactsStorage, buyStorage));
    }

    @Override
    public UserLogOutService get() {
        // Arguments evaluate left to right, so the storages are requested from user storage
        // through buy storage on each call, and a provider that throws stops the later ones from
        // being asked.
        return provideUserLogOutService(module, userStorageProvider.get(), authorizationStorageProvider.get(), passengerStorageProvider.get(), lastAuthorizedStorageProvider.get(), ordersStorageProvider.get(), ufsUserContactsStorageProvider.get(), buyStorageProvider.get());
    }
}
