/*
 * Dagger factory that builds a UserRepository from user storage, the API service, last-authorized
 * storage, user contacts storage and a mail provider. create keeps one provider per dependency.
 * get resolves each of them and hands the results to newInstance, which calls the repository
 * constructor. A new UserRepository is created on every get call.
 */
package com.evvotia.common.model.repository.user;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.model.common.MailProvider;
import com.evvotia.common.model.data.storage.db.UserStorage;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserStorage> userStorageProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Named lastAuthorizationStorage but typed LastAuthorizedStorage. The same name is kept through
   * create and newInstance.
   */
  private final Provider<LastAuthorizedStorage> lastAuthorizationStorageProvider;

  private final Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider;

  /**
   * Despite its name, this field holds a Provider of MailProvider, not a MailProvider. get unwraps
   * it with mailProvider.get() like the other fields.
   */
  private final Provider<MailProvider> mailProvider;

  private UserRepository_Factory(Provider<UserStorage> userStorageProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LastAuthorizedStorage> lastAuthorizationStorageProvider,
      Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider,
      Provider<MailProvider> mailProvider) {
    this.userStorageProvider = userStorageProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.lastAuthorizationStorageProvider = lastAuthorizationStorageProvider;
    this.ufsUserContactsStorageProvider = ufsUserContactsStorageProvider;
    this.mailProvider = mailProvider;
  }

  @Override
  public UserRepository get() {
    // Each provider is asked once per call, in the order the UserRepository constructor expects.
    return newInstance(userStorageProvider.get(), apiServiceProvider.get(),
        lastAuthorizationStorageProvider.get(), ufsUserContactsStorageProvider.get(),
        mailProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserStorage> userStorageProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<LastAuthorizedStorage> lastAuthorizationStorageProvider,
      Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider,
      Provider<MailProvider> mailProvider) {
    return new UserRepository_Factory(userStorageProvider, apiServiceProvider, lastAuthorizationStorageProvider, ufsUserContactsStorageProvider, mailProvider);
  }

  /**
   * Takes the resolved objects in the same order that get passes them, matching the UserRepository
   * constructor.
   */
  public static UserRepository newInstance(UserStorage userStorage, ApiService apiService,
      LastAuthorizedStorage lastAuthorizationStorage,
      UfsUserContactsStorage ufsUserContactsStorage, MailProvider mailProvider) {
    return new UserRepository(userStorage, apiService, lastAuthorizationStorage, ufsUserContactsStorage, mailProvider);
  }
}
