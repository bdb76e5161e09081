/*
 * Produces a UserRepository by passing five dependencies to RepositoryModule.userRepository: API
 * service, last-authorized storage, user storage, user contacts storage and mail provider. The
 * constructor and create store the module and the five providers without resolving them. get()
 * fetches all five and forwards them to the static userRepository, which can also be called with
 * ready-made instances and rejects a null result.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.model.common.MailProvider;
import com.evvotia.mticketing.model.data.storage.db.UserStorage;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.repository.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider;

  private final Provider<UserStorage> userStorageProvider;

  private final Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider;

  /**
   * This field is a Provider<MailProvider>. Its name omits the extra Provider suffix that the
   * other fields carry, so do not confuse it with the MailProvider instance itself.
   */
  private final Provider<MailProvider> mailProvider;

  public RepositoryModule_UserRepositoryFactory(RepositoryModule module,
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

  @Override
  public UserRepository get() {
    // The dependencies are resolved left to right in field order before the module method runs.
    // The factory stores nothing, so each call produces whatever the module returns at that time.
    return userRepository(module, apiServiceProvider.get(), lastAuthorizedStorageProvider.get(), userStorageProvider.get(), ufsUserContactsStorageProvider.get(), mailProvider.get());
  }

  public static RepositoryModule_UserRepositoryFactory create(RepositoryModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<LastAuthorizedStorage> lastAuthorizedStorageProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<UfsUserContactsStorage> ufsUserContactsStorageProvider,
      Provider<MailProvider> mailProvider) {
    return new RepositoryModule_UserRepositoryFactory(module, apiServiceProvider, lastAuthorizedStorageProvider, userStorageProvider, ufsUserContactsStorageProvider, mailProvider);
  }

  public static UserRepository userRepository(RepositoryModule instance, ApiService apiService,
      LastAuthorizedStorage lastAuthorizedStorage, UserStorage userStorage,
      UfsUserContactsStorage ufsUserContactsStorage, MailProvider mailProvider) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, and
    // otherwise returns the repository unchanged.
    return Preconditions.checkNotNullFromProvides(instance.userRepository(apiService, lastAuthorizedStorage, userStorage, ufsUserContactsStorage, mailProvider));
  }
}
