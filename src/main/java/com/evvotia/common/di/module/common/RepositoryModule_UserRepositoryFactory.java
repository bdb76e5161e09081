/*
 * Supplies a UserRepository from RepositoryModule.userRepository, fed by an ApiService, a
 * LastAuthorizedStorage, a UserStorage, a UfsUserContactsStorage and a MailProvider. The factory
 * holds the module and one provider for each dependency. get() resolves them in that order on
 * every call and passes them through the static userRepository method, where checkNotNull turns a
 * null result into a NullPointerException. Because each get() consults the providers again, any
 * change in what they return shows up in the next repository built.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.model.common.MailProvider;
import com.evvotia.common.model.data.storage.db.UserStorage;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.repository.user.UserRepository;

public final class RepositoryModule_UserRepositoryFactory implements Factory<UserRepository> {
    private final RepositoryModule module;
    private final Provider<ApiService> apiServiceProvider;
    /**
     * The storage providers are read in declaration order inside get(): lastAuthorizedStorage,
     * then userStorage, then ufsUserContactsStorage.
     */
    private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;
    private final Provider<UserStorage> userStorageProvider;
    private final Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider;
    /**
     * This field is itself the Provider. Its name matches the type it yields, so
     * mailProvider.get() returns the MailProvider the module receives, not another provider.
     */
    private final Provider<MailProvider> mailProvider;

    /**
     * Private, so create is the only way in; no argument is checked for null here.
     */
    private RepositoryModule_UserRepositoryFactory(
            RepositoryModule module,
            Provider<ApiService> apiServiceProvider,
            Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
            Provider<UserStorage> userStorageProvider,
            Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider,
            Provider<MailProvider> mailProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.lastAuthorizedStorageProvider = lastAuthorizedStorageProvider;
        this.userStorageProvider = userStorageProvider;
        this.ufsUserContactsStorageProvider = ufsUserContactsStorageProvider;
        this.mailProvider = mailProvider;
    }

    public static RepositoryModule_UserRepositoryFactory create(RepositoryModule module,
        Provider<ApiService> apiServiceProvider,
        Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
        Provider<UserStorage> userStorageProvider,
        Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider,
        Provider<MailProvider> mailProvider) {
        return new RepositoryModule_UserRepositoryFactory(module, apiServiceProvider, lastAuthorizedStorageProvider, userStorageProvider, ufsUserContactsStorageProvider, mailProvider);
    }

    /**
     * The mailProvider parameter here is a MailProvider instance, not a Provider, so it goes
     * straight to the module.
     */
    public static UserRepository userRepository(RepositoryModule instance, ApiService apiService, LastAuthorizedStorage lastAuthorizedStorage, UserStorage userStorage, UfsUserContactsStorage ufsUserContactsStorage, MailProvider mailProvider) {
        return Preconditions.checkNotNull(instance.userRepository(apiService, lastAuthorizedStorage, userStorage, ufsUserContactsStorage, mailProvider));
    }

    /**
     * Five provider lookups come before a single module call, and the module is called again on
     * each request.
     */
    @Override
    public UserRepository get() {
        return userRepository(module, apiServiceProvider.get(), lastAuthorizedStorageProvider.get(), userStorageProvider.get(), ufsUserContactsStorageProvider.get(), mailProvider.get());
    }
}
