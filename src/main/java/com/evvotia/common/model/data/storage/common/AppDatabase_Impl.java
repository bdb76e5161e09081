/*
 * Opens the database through the helper factory from Room's configuration, builds every table on a
 * fresh install, turns on foreign keys at each open, and hands out one lazily built DAO per type.
 * Each DAO gets this object as its owner, so all share its connection, transactions and
 * InvalidationTracker; clearAllTables empties every table in one transaction and then compacts the
 * file.
 */
package com.evvotia.common.model.data.storage.common;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evvotia.common.model.data.storage.db.dao.AdviceDao;
import com.evvotia.common.model.data.storage.db.dao.AdviceDao_Impl;
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao;
import com.evvotia.common.model.data.storage.db.dao.AdviceShowDao_Impl;
import com.evvotia.common.model.data.storage.db.dao.CitiesDao;
import com.evvotia.common.model.data.storage.db.dao.CitiesDao_Impl;
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao;
import com.evvotia.common.model.data.storage.db.dao.InsuranceDao_Impl;
import com.evvotia.common.model.data.storage.db.dao.PassengerDao;
import com.evvotia.common.model.data.storage.db.dao.PassengerDao_Impl;
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao;
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao_Impl;
import com.evvotia.common.model.data.storage.db.dao.TariffDao;
import com.evvotia.common.model.data.storage.db.dao.TariffDao_Impl;
import com.evvotia.common.model.data.storage.db.dao.TokenDao;
import com.evvotia.common.model.data.storage.db.dao.TokenDao_Impl;
import com.evvotia.common.model.data.storage.db.dao.UserDao;
import com.evvotia.common.model.data.storage.db.dao.UserDao_Impl;

/**
 * Room's implementation of AppDatabase, schema version 21: the tables that the DAO
 * implementations read and write, in the form that the migrations leave them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Order matters: dropAllTables walks it from the end, so risks go before policies and policies
  // before products, children before the parents their foreign keys name. The tracker and
  // clearAllTables use the same list, so a table missing here is neither observed nor cleared.
  private static final String[] TABLES = {"user", "token", "advice", "advice_show", "cities",
      "promo_actions", "passengers", "trip_tariff", "insurance_product", "insurance_product_policy",
      "insurance_product_policy_risk"};

  // Volatile so the double-checked locking in the getter publishes a fully built object: a thread
  // that sees non-null skips the lock, one that sees null rechecks under synchronized(this), and
  // only one instance is stored.
  private volatile UserDao _userDao;

  private volatile TokenDao _tokenDao;

  private volatile AdviceDao _adviceDao;

  private volatile CitiesDao _citiesDao;

  private volatile AdviceShowDao _adviceShowDao;

  private volatile PromoActionsDao _promoActionsDao;

  private volatile PassengerDao _passengerDao;

  private volatile TariffDao _tariffDao;

  private volatile InsuranceDao _insuranceDao;

  // Room calls this while building the database; the returned helper opens the named file and
  // routes creation, opening and version changes to the callback made below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(21) sets the schema version the callback works with; the two strings passed after
    // it are the identity hashes RoomOpenHelper checks against the one recorded in the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // id is AUTOINCREMENT, so SQLite never hands out a deleted id again; besides it only email
        // and customerId are required, and every corporate_ column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `middleName` TEXT, `phone` TEXT, `gender` TEXT, `birthDate` INTEGER, `cityName` TEXT, `cityId` INTEGER, `customerId` INTEGER NOT NULL, `agreementForBuying` INTEGER, `agreementForAds` INTEGER, `corporate_memberId` INTEGER, `corporate_memberName` TEXT, `corporate_phone` TEXT, `corporate_balance` REAL, `corporate_creditLimit` REAL)");
        // id is a plain primary key without AUTOINCREMENT, so a second row with the same id breaks
        // the key unless the write replaces the old one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `token` (`id` INTEGER NOT NULL, `token` TEXT NOT NULL, `expires` INTEGER NOT NULL, `refreshToken` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `advice` (`id` INTEGER NOT NULL, `header` TEXT, `shortDescription` TEXT, `fullDescription` TEXT, `priority` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `advice_show` (`id` INTEGER NOT NULL, `isShown` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is the text cityId, not the integer id, so id may repeat across rows while
        // cityId may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cities` (`id` INTEGER NOT NULL, `cityId` TEXT NOT NULL, `cityNameRu` TEXT NOT NULL, `stationNameRu` TEXT NOT NULL, `cityNameEn` TEXT NOT NULL, `cityNameDe` TEXT NOT NULL, `countryCode` INTEGER NOT NULL, `stationCode` INTEGER NOT NULL, `range` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `deleted` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`cityId`))");
        // Every column is nullable, the key too; a nullable INTEGER PRIMARY KEY is still the rowid
        // alias, so a row inserted with a null id gets the next rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `promo_actions` (`id` INTEGER, `name` TEXT, `mobilePictureURL` TEXT, `shortText` TEXT, `termsMobile` TEXT, `termsSite` TEXT, `active` INTEGER, `activeFrom` INTEGER, `activeTo` INTEGER, `sort` INTEGER, `alias` TEXT, `url` TEXT, `sitePictureURL` TEXT, `priceText` TEXT, `periodText` TEXT, `promoCode` TEXT, `additionalTerms` TEXT, `vkUrl` TEXT, `facebookUrl` TEXT, `instagramUrl` TEXT, `trains` TEXT, `cities` TEXT, PRIMARY KEY(`id`))");
        // pid is the row key; id is a separate NOT NULL integer with no unique constraint, so
        // several rows may carry the same id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `passengers` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastName` TEXT NOT NULL, `firstName` TEXT NOT NULL, `middleName` TEXT, `id` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isDebugOnly` INTEGER NOT NULL, `gender` TEXT, `birthDate` INTEGER, `updateDate` INTEGER NOT NULL, `isCorporate` INTEGER NOT NULL, `email` TEXT, `phone` TEXT, `millitaryCategory` TEXT, `dateOfDuty` INTEGER, `document_number` TEXT, `document_citizenship` TEXT, `document_type` TEXT, `loyalty_card_number` TEXT, `loyalty_card_type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trip_tariff` (`code` INTEGER NOT NULL, `nameRu` TEXT NOT NULL, `nameEn` TEXT NOT NULL, `nameDe` TEXT NOT NULL, `type` TEXT NOT NULL, `ageFrom` INTEGER, `ageTo` INTEGER, `ageFromEnabled` INTEGER, `ageToEnabled` INTEGER, `chooseDescriptionRu` TEXT, `chooseDescriptionEn` TEXT, `chooseDescriptionDe` TEXT, `confirmDescriptionRu` TEXT, `confirmDescriptionEn` TEXT, `confirmDescriptionDe` TEXT, `sortOrder` INTEGER NOT NULL, `nonRefundable` INTEGER, PRIMARY KEY(`code`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_product` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `isSelectedByDefault` INTEGER, `price` REAL, `conditionsUrl` TEXT, `orderId` INTEGER NOT NULL, `lastUpdate` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_product_orderId` ON `insurance_product` (`orderId`)");
        // Deleting a product removes its policies, and changing a product's pid rewrites their
        // productId; both cascades act only while foreign_keys is ON, which onOpen sets at each
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_product_policy` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `price` REAL, `passengerName` TEXT, `supplier` TEXT, `productId` INTEGER NOT NULL, FOREIGN KEY(`productId`) REFERENCES `insurance_product`(`pid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_product_policy_productId` ON `insurance_product_policy` (`productId`)");
        // Same cascade one level down, so deleting a product clears its policies and, through
        // them, their risks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_product_policy_risk` (`pid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `type` TEXT, `sumInsured` REAL, `policyId` INTEGER NOT NULL, FOREIGN KEY(`policyId`) REFERENCES `insurance_product_policy`(`pid`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_product_policy_risk_policyId` ON `insurance_product_policy_risk` (`policyId`)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        for (int i = TABLES.length - 1; i >= 0; i--) {
          db.execSQL("DROP TABLE IF EXISTS `" + TABLES[i] + "`");
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      // mDatabase is set first so statements can run, then foreign keys are turned on, since
      // SQLite leaves them off on each new connection and the cascades rely on them; the tracker
      // is set up last.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase db) {
      }
    }, "21", "21");
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers hear only about tables named in TABLES.
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless main-thread queries were allowed,
    // since clearing and vacuuming can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign key checks to commit lets the loop delete parents before children; by
      // commit every child row is gone, so nothing is left to violate.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws: without setTransactionSuccessful the whole clear rolls
      // back, yet the checkpoint and VACUUM below still run.
      super.endTransaction();
      // A full WAL checkpoint writes the emptied pages into the main file; the cursor is closed at
      // once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one; otherwise it rebuilds the file without the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // The unlocked check is the fast path once the DAO exists; every getter below repeats this
    // pattern, all locking this database object.
    if (_userDao == null) {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
      }
    }
    return _userDao;
  }

  @Override
  public TokenDao tokenDao() {
    if (_tokenDao == null) {
      synchronized (this) {
        if (_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
      }
    }
    return _tokenDao;
  }

  @Override
  public AdviceDao adviceDao() {
    if (_adviceDao == null) {
      synchronized (this) {
        if (_adviceDao == null) {
          _adviceDao = new AdviceDao_Impl(this);
        }
      }
    }
    return _adviceDao;
  }

  @Override
  public CitiesDao citiesDao() {
    if (_citiesDao == null) {
      synchronized (this) {
        if (_citiesDao == null) {
          _citiesDao = new CitiesDao_Impl(this);
        }
      }
    }
    return _citiesDao;
  }

  @Override
  public AdviceShowDao adviceShowDao() {
    if (_adviceShowDao == null) {
      synchronized (this) {
        if (_adviceShowDao == null) {
          _adviceShowDao = new AdviceShowDao_Impl(this);
        }
      }
    }
    return _adviceShowDao;
  }

  @Override
  public PromoActionsDao promoActionsDao() {
    if (_promoActionsDao == null) {
      synchronized (this) {
        if (_promoActionsDao == null) {
          _promoActionsDao = new PromoActionsDao_Impl(this);
        }
      }
    }
    return _promoActionsDao;
  }

  @Override
  public PassengerDao passengerDao() {
    if (_passengerDao == null) {
      synchronized (this) {
        if (_passengerDao == null) {
          _passengerDao = new PassengerDao_Impl(this);
        }
      }
    }
    return _passengerDao;
  }

  @Override
  public TariffDao tariffDao() {
    if (_tariffDao == null) {
      synchronized (this) {
        if (_tariffDao == null) {
          _tariffDao = new TariffDao_Impl(this);
        }
      }
    }
    return _tariffDao;
  }

  @Override
  public InsuranceDao insuranceDao() {
    // Built on the first call with this database as its owner and returned unchanged on every
    // later call.
    if (_insuranceDao == null) {
      synchronized (this) {
        if (_insuranceDao == null) {
          _insuranceDao = new InsuranceDao_Impl(this);
        }
      }
    }
    return _insuranceDao;
  }
}
