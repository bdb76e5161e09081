/*
 * Builds the app's storage objects on demand: each provide method calls one constructor and
 * returns a new instance. Each factory takes nothing, an Android Context, or a DAO as its only
 * input. The module keeps no state and its methods don't call each other, so they can be invoked
 * in any order.
 */
package com.evvotia.mticketing.di.module.common

import android.content.Context

import com.evvotia.mticketing.data.services.common.StationTypeService
import com.evvotia.mticketing.data.storage.DataStorage
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.evvotia.mticketing.data.storage.UfsPassengerListStorage
import com.evvotia.mticketing.data.storage.UfsStationStorage
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage
import com.evvotia.mticketing.model.data.storage.common.BuyStorage
import com.evvotia.mticketing.model.data.storage.db.AdviceShowStorage
import com.evvotia.mticketing.model.data.storage.db.AdviceStorage
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage
import com.evvotia.mticketing.model.data.storage.db.InsuranceStorage
import com.evvotia.mticketing.model.data.storage.db.OrderCachedStorage
import com.evvotia.mticketing.model.data.storage.db.PassengerStorage
import com.evvotia.mticketing.model.data.storage.db.UserStorage
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceShowDao
import com.evvotia.mticketing.model.data.storage.db.dao.InsuranceDao
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao
import com.evvotia.mticketing.model.data.storage.db.dao.TokenDao
import com.evvotia.mticketing.model.data.storage.db.dao.UserDao
import com.evvotia.mticketing.model.data.storage.memory.AllowedAppVersionsStorage
import com.evvotia.mticketing.model.data.storage.memory.CommonStorage
import com.evvotia.mticketing.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.mticketing.model.data.storage.prefs.ConfigStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage

/**
 * Holds no fields, so every factory depends only on its parameters and one module instance can
 * serve all calls.
 */
class StorageModule {

    /**
     * These four storages take no constructor arguments, so each call simply creates another
     * object.
     */
    fun provideOrderStorage() = OrderCachedStorage()

    fun provideBuyStorage() = BuyStorage()

    fun provideCommonStorage() = CommonStorage()

    fun provideAllowedAppVersionsStorage() = AllowedAppVersionsStorage()

    /**
     * From here to provideLastSyncPassengerStorage, each storage receives whatever Context the
     * caller passes in.
     */
    fun provideConfigStorage(context: Context) = ConfigStorage(context)

    fun provideUfsUserContactsStorage(context: Context) = UfsUserContactsStorage(context)

    fun provideLastSyncOrdersStorage(context: Context) = LastSyncOrdersStorage(context)

    fun provideLastAuthorizedStorage(context: Context) = LastAuthorizedStorage(context)

    fun provideUuidStorage(context: Context) = UfsUuidStorage(context)

    fun provideUfsPassengerListStorage(context: Context) = UfsPassengerListStorage(context)

    fun provideAuthSuggestionStorage(context: Context) = AuthSuggestionStorage(context)

    fun provideLastSyncPassengerStorage(context: Context) = LastSyncPassengerStorage(context)

    /**
     * The string argument is the only difference from provideUfsSettingsStorage. The declared
     * DataStorage return type hides the concrete class from callers, while the settings factory
     * below exposes UfsInPreferencesDataStorage.
     */
    fun provideUfsInPreferencesDataStorage(context: Context): DataStorage = UfsInPreferencesDataStorage("USER_SEARCH", context)

    /**
     * This is the same class as above with a different name string and its concrete type visible,
     * so two separate instances exist side by side.
     */
    fun provideUfsSettingsStorage(context: Context) = UfsInPreferencesDataStorage("UFS_APP_SETTINGS", context)

    /**
     * A new StationTypeService is created inline on every call instead of being taken as a
     * parameter, so callers cannot supply their own.
     */
    fun provideUfsStationStorage(context: Context): StationStorage = UfsStationStorage(context, StationTypeService())

    /**
     * The remaining factories each wrap a DAO supplied by the caller, so a DAO must be available
     * before any of them can be called.
     */
    fun provideAuthorizationStorage(tokenDao: TokenDao) = AuthorizationStorage(tokenDao)

    fun provideAdviceStorage(dao: AdviceDao) = AdviceStorage(dao)

    fun provideAdviceShowStorage(dao: AdviceShowDao) = AdviceShowStorage(dao)

    fun providePassengerStorage(dao: PassengerDao) = PassengerStorage(dao)

    fun provideUserStorage(userDao: UserDao) = UserStorage(userDao)

    fun provideInsuranceStorage(insuranceDao: InsuranceDao) = InsuranceStorage(insuranceDao)
}
