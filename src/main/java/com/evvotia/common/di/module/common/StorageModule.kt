/*
 * Builds the app's storage objects from an Android Context, from a single DAO, or from no
 * arguments, and returns each one either as an interface or as its concrete type. The class keeps
 * no state. Every call constructs and returns a new instance. Two callers share one storage only
 * if whoever invokes these methods keeps and reuses the result.
 */
package com.evvotia.common.di.module.common

import android.content.Context

import com.evvotia.common.data.services.common.StationTypeService
import com.evvotia.common.data.storage.DataStorage
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.data.storage.UfsPassengerListStorage
import com.evvotia.common.data.storage.UfsStationStorage
import com.evvotia.common.data.storage.UfsUserContactsStorage
import com.evvotia.common.model.data.storage.common.BuyStorage
import com.evvotia.common.model.data.storage.db.AdviceShowStorage
import com.evvotia.common.model.data.storage.db.AdviceStorage
import com.evvotia.common.model.data.storage.db.AuthorizationStorage
import com.evvotia.common.model.data.storage.db.InsuranceStorage
import com.evvotia.common.model.data.storage.db.PassengerStorage
import com.evvotia.common.model.data.storage.db.UserStorage
import com.evvotia.common.model.data.storage.db.dao.AdviceDao
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao
import com.evvotia.common.model.data.storage.db.dao.PassengerDao
import com.evvotia.common.model.data.storage.db.dao.TokenDao
import com.evvotia.common.model.data.storage.db.dao.UserDao
import com.evvotia.common.model.data.storage.memory.AllowedAppVersionsStorage
import com.evvotia.common.model.data.storage.memory.CommonStorage
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage
import com.evvotia.common.model.data.storage.prefs.ConfigStorage
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.common.model.data.storage.prefs.LastSyncPassengerStorage
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage

class StorageModule {

    /**
     * This uses the same class as provideUfsSettingsStorage but passes the "USER_SEARCH" string. A
     * caller asking for the DataStorage interface receives this instance.
     */
    fun provideUfsInPreferencesDataStorage(context: Context): DataStorage {
        return UfsInPreferencesDataStorage("USER_SEARCH", context)
    }

    /**
     * The return type is the concrete class, unlike the method above, so the two can be told apart
     * by type. The two instances differ only in the string passed to the constructor.
     */
    fun provideUfsSettingsStorage(context: Context): UfsInPreferencesDataStorage {
        return UfsInPreferencesDataStorage("UFS_APP_SETTINGS", context)
    }

    fun provideUfsStationStorage(context: Context): StationStorage {
        // A StationTypeService is created here on every call instead of being received as a
        // parameter. Each station storage therefore gets its own service, and a caller cannot
        // substitute a different one.
        return UfsStationStorage(context, StationTypeService())
    }

    fun provideUfsPassengerListStorage(context: Context): UfsPassengerListStorage {
        return UfsPassengerListStorage(context)
    }

    fun provideAuthSuggestionStorage(context: Context): AuthSuggestionStorage {
        return AuthSuggestionStorage(context)
    }

    fun provideConfigStorage(context: Context): ConfigStorage {
        return ConfigStorage(context)
    }

    /**
     * BuyStorage, AllowedAppVersionsStorage and CommonStorage are built with no arguments, so each
     * call yields a separate object.
     */
    fun provideBuyStorage(): BuyStorage {
        return BuyStorage()
    }

    /**
     * AdviceStorage, AdviceShowStorage, InsuranceStorage, AuthorizationStorage, PassengerStorage
     * and UserStorage each wrap only the DAO passed in. The caller decides which DAO instance, and
     * therefore which backing store, they use.
     */
    fun provideAdviceStorage(dao: AdviceDao): AdviceStorage {
        return AdviceStorage(dao)
    }

    fun provideAdviceShowStorage(dao: AdviceShowDao): AdviceShowStorage {
        return AdviceShowStorage(dao)
    }

    fun provideInsuranceStorage(insuranceDao: InsuranceDao): InsuranceStorage {
        return InsuranceStorage(insuranceDao)
    }

    /**
     * AuthorizationStorage is built over TokenDao, and no other method here takes that DAO.
     */
    fun provideAuthorizationStorage(tokenDao: TokenDao): AuthorizationStorage {
        return AuthorizationStorage(tokenDao)
    }

    fun providePassengerStorage(dao: PassengerDao): PassengerStorage {
        return PassengerStorage(dao)
    }

    fun provideLastSyncOrdersStorage(context: Context): LastSyncOrdersStorage {
        return LastSyncOrdersStorage(context)
    }

    fun provideAllowedAppVersionsStorage(): AllowedAppVersionsStorage {
        return AllowedAppVersionsStorage()
    }

    fun provideUserStorage(userDao: UserDao): UserStorage {
        return UserStorage(userDao)
    }

    fun provideUfsUserContactsStorage(context: Context): UfsUserContactsStorage {
        return UfsUserContactsStorage(context)
    }

    fun provideCommonStorage(): CommonStorage {
        return CommonStorage()
    }

    fun provideLastAuthorizedStorage(context: Context): LastAuthorizedStorage {
        return LastAuthorizedStorage(context)
    }

    /**
     * PassengerInteractorModule's provider also takes a LastSyncPassengerStorage, so the instance
     * the caller keeps from this method can be handed on there.
     */
    fun provideLastSyncPassengerStorage(context: Context): LastSyncPassengerStorage {
        return LastSyncPassengerStorage(context)
    }

    fun provideUuidStorage(context: Context): UfsUuidStorage {
        return UfsUuidStorage(context)
    }
}
