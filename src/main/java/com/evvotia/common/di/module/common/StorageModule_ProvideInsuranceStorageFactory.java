/*
 * Supplies InsuranceStorage to the Dagger graph by passing the InsuranceDao from
 * insuranceDaoProvider to StorageModule.provideInsuranceStorage. Each get() fetches the DAO and
 * calls the module anew, so any sharing of one storage rests on the module or on a scope around
 * the factory.
 */
package com.evvotia.common.di.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evvotia.common.model.data.storage.db.InsuranceStorage;
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao;

public final class StorageModule_ProvideInsuranceStorageFactory implements Factory<InsuranceStorage> {
  private final StorageModule module;

  private final Provider<InsuranceDao> insuranceDaoProvider;

  private StorageModule_ProvideInsuranceStorageFactory(StorageModule module, Provider<InsuranceDao> insuranceDaoProvider) {
    this.module = module;
    this.insuranceDaoProvider = insuranceDaoProvider;
  }

  @Override
  public InsuranceStorage get() {
    return provideInsuranceStorage(module, insuranceDaoProvider.get());
  }

  public static StorageModule_ProvideInsuranceStorageFactory create(StorageModule module, Provider<InsuranceDao> insuranceDaoProvider) {
    return new StorageModule_ProvideInsuranceStorageFactory(module, insuranceDaoProvider);
  }

  public static InsuranceStorage provideInsuranceStorage(StorageModule instance, InsuranceDao insuranceDao) {
    // The module's result is checked for null before return, so an injected InsuranceStorage is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideInsuranceStorage(insuranceDao));
  }
}
