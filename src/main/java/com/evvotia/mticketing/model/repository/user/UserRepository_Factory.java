package com.evvotia.mticketing.model.repository.user;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.model.common.MailProvider;
import com.evvotia.mticketing.model.data.storage.db.UserStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;

import fc.c_2;

import nc.a_2;

/**
 * Builds a UserRepository from five providers, one new instance per get() call.
 */
public final class UserRepository_Factory implements c_2<UserRepository> {
    private final a_2<UserStorage> userStorageProvider;

    private final a_2<ApiService> apiServiceProvider;

    /**
     * Holds the LastAuthorizedStorage dependency, which is passed on as lastAuthorizedStorage in
     * newInstance.
     */
    private final a_2<LastAuthorizedStorage> lastAuthorizationStorageProvider;

    private final a_2<UfsUserContactsStorage> ufsUserContactsStorageProvider;

    private final a_2<MailProvider> mailProvider;

    public UserRepository_Factory(a_2<UserStorage> userStorageProvider, a_2<ApiService> apiServiceProvider,
            a_2<LastAuthorizedStorage> lastAuthorizationStorageProvider,
            a_2<UfsUserContactsStorage> ufsUserContactsStorageProvider, a_2<MailProvider> mailProvider) {
        this.userStorageProvider = userStorageProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.lastAuthorizationStorageProvider = lastAuthorizationStorageProvider;
        this.ufsUserContactsStorageProvider = ufsUserContactsStorageProvider;
        this.mailProvider = mailProvider;
    }

    public static UserRepository_Factory create(a_2<UserStorage> userStorageProvider,
            a_2<ApiService> apiServiceProvider, a_2<LastAuthorizedStorage> lastAuthorizationStorageProvider,
            a_2<UfsUserContactsStorage> ufsUserContactsStorageProvider, a_2<MailProvider> mailProvider) {
        return new UserRepository_Factory(userStorageProvider, apiServiceProvider, lastAuthorizationStorageProvider,
            ufsUserContactsStorageProvider, mailProvider);
    }

    /**
     * Parameter order mirrors the UserRepository constructor. The distinct types make a reordering
     * a compile error.
     */
    public static UserRepository newInstance(UserStorage userStorage, ApiService apiService,
            LastAuthorizedStorage lastAuthorizedStorage, UfsUserContactsStorage ufsUserContactsStorage,
            MailProvider mailProvider) {
        return new UserRepository(userStorage, apiService, lastAuthorizedStorage, ufsUserContactsStorage, mailProvider);
    }

    @Override
    public UserRepository get() {
        // Providers resolve left to right on every call. Nothing is cached between calls.
        return newInstance(userStorageProvider.get(), apiServiceProvider.get(), lastAuthorizationStorageProvider.get(),
            ufsUserContactsStorageProvider.get(), mailProvider.get());
    }
}
