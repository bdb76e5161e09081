/*
 * Builds UserRepository instances for Dagger from five providers: user database storage, the API
 * service, last-authorized preferences, user contacts storage and the mail provider. get()
 * resolves every provider on each call and passes the values through newInstance to the
 * UserRepository constructor. This factory keeps no result, so repeated get() calls produce
 * separate repositories.
 */
package com.evvotia.mticketing.model.repository.user;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.model.common.MailProvider;
import com.evvotia.mticketing.model.data.storage.db.UserStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Serves as a Provider<UserRepository> as well as a Factory, so another factory can hold it and
 * defer creation until get() is called.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
    private final Provider<UserStorage> userStorageProvider;

    private final Provider<ApiService> apiServiceProvider;

    /**
     * The field name says LastAuthorization while the stored type and the newInstance parameter
     * say LastAuthorized; the field's type is what decides which dependency is wired.
     */
    private final Provider<LastAuthorizedStorage> lastAuthorizationStorageProvider;

    private final Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider;

    private final Provider<MailProvider> mailProvider;

    public UserRepository_Factory(Provider<UserStorage> userStorageProvider, Provider<ApiService> apiServiceProvider,
            Provider<LastAuthorizedStorage> lastAuthorizationStorageProvider,
            Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider, Provider<MailProvider> mailProvider) {
        this.userStorageProvider = userStorageProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.lastAuthorizationStorageProvider = lastAuthorizationStorageProvider;
        this.ufsUserContactsStorageProvider = ufsUserContactsStorageProvider;
        this.mailProvider = mailProvider;
    }

    public static UserRepository_Factory create(Provider<UserStorage> userStorageProvider,
            Provider<ApiService> apiServiceProvider, Provider<LastAuthorizedStorage> lastAuthorizationStorageProvider,
            Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider, Provider<MailProvider> mailProvider) {
        return new UserRepository_Factory(userStorageProvider, apiServiceProvider, lastAuthorizationStorageProvider,
            ufsUserContactsStorageProvider, mailProvider);
    }

    /**
     * Takes user storage first and the API service second, the reverse of the repository factories
     * above. Callers must follow this signature, though the distinct parameter types make a
     * misordered call fail to compile.
     */
    public static UserRepository newInstance(UserStorage userStorage, ApiService apiService,
            LastAuthorizedStorage lastAuthorizedStorage, UfsUserContactsStorage ufsUserContactsStorage,
            MailProvider mailProvider) {
        return new UserRepository(userStorage, apiService, lastAuthorizedStorage, ufsUserContactsStorage, mailProvider);
    }

    @Override
    public UserRepository get() {
        // Queries each provider once per call, in the constructor's parameter order; a failure
        // from any provider stops construction.
        return newInstance(userStorageProvider.get(), apiServiceProvider.get(), lastAuthorizationStorageProvider.get(),
            ufsUserContactsStorageProvider.get(), mailProvider.get());
    }
}
