/*
 * Stores PromoActionDataEntity objects as rows of the promo_actions table on a Room database and
 * reads them back. It offers single and bulk insert, update and delete, a whole-table wipe,
 * blocking reads, and RxJava Flowable reads that run the query again whenever the table changes.
 * The constructor builds three entity adapters and one shared statement once; each owns a
 * parameterized SQL string and, where needed, a bind routine that copies entity fields into
 * 1-based placeholders. Reads find each column by name on a cursor and copy it into a new entity
 * field by field. One instance of each of the three converters is shared by every writer and
 * reader, turning DateTime values and the trains and cities lists into longs or strings and back.
 * Every write and every blocking read runs in its own transaction, which commits only if
 * setTransactionSuccessful is reached before endTransaction.
 */
package com.evvotia.common.model.data.storage.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RxRoom;

import com.evvotia.common.entity.promo_actions.data.PromoActionDataEntity;
import com.evvotia.common.entity.promo_actions.data.PromoActionTrainDataEntity;
import com.evvotia.common.model.data.storage.common.DateTimeRoomConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements PromoActionsDao against one RoomDatabase. The unchecked-warning suppression covers
 * the raw and generic casts Room utilities may need. Every public method opens and closes its own
 * transaction, so a caller who wants several calls to be atomic must wrap them in an outer
 * transaction on the same database; SQLite nests them as one.
 */
@SuppressWarnings("unchecked")
public final class PromoActionsDao_Impl implements PromoActionsDao {
    /**
     * The database that every adapter, statement, cursor query and transaction here uses. The
     * constructor hands this same instance to all four statement holders, so they all compile
     * against it and share its transaction on the calling thread.
     */
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement and its bind routine. The adapter keeps one compiled
     * statement and reuses it across calls, so the bind routine must set all 22 placeholders on
     * every call; any slot left unset could keep a value from the previous entity.
     */
    private final EntityInsertionAdapter<PromoActionDataEntity> __insertionAdapterOfPromoActionDataEntity;

    /**
     * Removes rows by id only. Its bind routine reads nothing from the passed entity except getId,
     * so every other field of that entity has no effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<PromoActionDataEntity> __deletionAdapterOfPromoActionDataEntity;

    /**
     * Rewrites every column of the row whose id matches the entity's id. It binds 23 values: the
     * 22 columns, then the id again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<PromoActionDataEntity> __updateAdapterOfPromoActionDataEntity;

    /**
     * Holds the parameterless statement that empties the whole table. It is acquired and released
     * around each deleteAll call so that one compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Converts the activeFrom and activeTo DateTime values to Long for binding and back from Long
     * when reading. Both bind routines and all four read paths share this one instance.
     */
    private final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

    /**
     * Turns the trains list into one string for the trains column and parses that string back into
     * a list of PromoActionTrainDataEntity on read. Every writer and reader shares this instance.
     */
    private final PromoActionTrainDataEntity.Companion.PromoActionTrainConverter __promoActionTrainConverter = new PromoActionTrainDataEntity.Companion.PromoActionTrainConverter();

    /**
     * Turns the cities list of strings into one string for the cities column and back on read.
     * Like the other converters, it is created once per DAO instance.
     */
    private final PromoActionDataEntity.Companion.CitiesConverter __citiesConverter = new PromoActionDataEntity.Companion.CitiesConverter();

    /**
     * Only builds the statement holders. Their SQL is compiled lazily on first use, so creating
     * the DAO runs no SQL. Each anonymous adapter captures this DAO's converter fields, so the
     * converters are already set when any bind runs.
     */
    public PromoActionsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPromoActionDataEntity = new EntityInsertionAdapter<PromoActionDataEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means SQLite deletes any existing row that conflicts with the new one
                // on a uniqueness constraint and then inserts, instead of failing. The order of
                // the 22 column names sets the placeholder numbers that bind below must follow: id
                // is 1, name is 2, and so on up to cities at 22.
                return "INSERT OR REPLACE INTO `promo_actions` (`id`,`name`,`mobilePictureURL`,`shortText`,`termsMobile`,`termsSite`,`active`,`activeFrom`,`activeTo`,`sort`,`alias`,`url`,`sitePictureURL`,`priceText`,`periodText`,`promoCode`,`additionalTerms`,`vkUrl`,`facebookUrl`,`instagramUrl`,`trains`,`cities`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PromoActionDataEntity value) {
                // Every nullable field is checked before binding. bindLong takes a primitive, so
                // unboxing a null Long would throw NullPointerException, and bindString rejects
                // null, so a null field becomes SQL NULL instead.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                // Text fields from 2 through 6 follow the same pattern: a null field binds NULL
                // and any other value binds as TEXT at the slot that matches its column position
                // in the INSERT list.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                if (value.getMobilePictureURL() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobilePictureURL());
                }

                if (value.getShortText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getShortText());
                }

                if (value.getTermsMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTermsMobile());
                }

                if (value.getTermsSite() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTermsSite());
                }

                final Integer _tmp;
                // Stores the nullable Boolean as an integer so SQLite can hold it. true becomes 1,
                // false becomes 0 and null stays null, which keeps three distinct states in the
                // active column; the readers map any non-zero value back to true.
                _tmp = value.getActive() == null ? null : value.getActive() ? 1 : 0;
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }

                final Long _tmp_1;
                // The converter decides how a DateTime becomes a Long. Whatever it returns for the
                // entity's value, including null, is bound at slot 8, so a null from the converter
                // stores SQL NULL.
                _tmp_1 = __dateTimeRoomConverter.convertToDatabaseValue(value.getActiveFrom());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }

                final Long _tmp_2;
                // activeTo goes through the same converter as activeFrom and lands at slot 9, so
                // both bounds of the period are stored in one format and read back symmetrically.
                _tmp_2 = __dateTimeRoomConverter.convertToDatabaseValue(value.getActiveTo());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }

                // sort is an Integer that is widened to long for bindLong. A value such as 5 is
                // stored as INTEGER 5, and the readers narrow it back with getInt.
                if (value.getSort() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSort());
                }

                // Slots 11 through 20 are all optional text columns handled the same way as name.
                // If a field is added or removed, both the column list and every later slot number
                // must move together.
                if (value.getAlias() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAlias());
                }

                if (value.getUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUrl());
                }

                if (value.getSitePictureURL() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSitePictureURL());
                }

                if (value.getPriceText() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPriceText());
                }

                if (value.getPeriodText() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPeriodText());
                }

                if (value.getPromoCode() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPromoCode());
                }

                if (value.getAdditionalTerms() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAdditionalTerms());
                }

                if (value.getVkUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getVkUrl());
                }

                if (value.getFacebookUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getFacebookUrl());
                }

                if (value.getInstagramUrl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getInstagramUrl());
                }

                final String _tmp_3;
                // The trains list is serialized to one string by the shared converter and stored
                // as TEXT at slot 21. A null result, whatever input causes it, is stored as SQL
                // NULL.
                _tmp_3 = __promoActionTrainConverter.convertToDatabaseValue(value.getTrains());
                if (_tmp_3 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_3);
                }

                final String _tmp_4;
                // The cities list is serialized to a string at the last slot, 22. Its position
                // must stay in step with `cities` being the final column in the INSERT list.
                _tmp_4 = __citiesConverter.convertToDatabaseValue(value.getCities());
                if (_tmp_4 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_4);
                }
            }
        };
        this.__deletionAdapterOfPromoActionDataEntity = new EntityDeletionOrUpdateAdapter<PromoActionDataEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on id alone. SQL comparisons with NULL are never true, so an entity
                // whose id is null binds NULL here and removes no row.
                return "DELETE FROM `promo_actions` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PromoActionDataEntity value) {
                // Binds the single WHERE placeholder. The other getters are not called, so a
                // partly filled entity with the right id is enough to delete its row.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfPromoActionDataEntity = new EntityDeletionOrUpdateAdapter<PromoActionDataEntity>(__db) {
            @Override
            public String createQuery() {
                // Sets all 22 columns, including id, then selects the row by id at placeholder 23.
                // OR REPLACE means that a SET which collides with another row on a uniqueness
                // constraint deletes that other row instead of failing the update.
                return "UPDATE OR REPLACE `promo_actions` SET `id` = ?,`name` = ?,`mobilePictureURL` = ?,`shortText` = ?,`termsMobile` = ?,`termsSite` = ?,`active` = ?,`activeFrom` = ?,`activeTo` = ?,`sort` = ?,`alias` = ?,`url` = ?,`sitePictureURL` = ?,`priceText` = ?,`periodText` = ?,`promoCode` = ?,`additionalTerms` = ?,`vkUrl` = ?,`facebookUrl` = ?,`instagramUrl` = ?,`trains` = ?,`cities` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PromoActionDataEntity value) {
                // Slots 1 to 22 repeat the insert mapping exactly, with the same null checks and
                // converters, so a row written by update reads back the same as one written by
                // create.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }

                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }

                if (value.getMobilePictureURL() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMobilePictureURL());
                }

                if (value.getShortText() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getShortText());
                }

                if (value.getTermsMobile() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTermsMobile());
                }

                if (value.getTermsSite() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTermsSite());
                }

                final Integer _tmp;
                // Same three-state mapping as in the insert routine: null stays NULL, true becomes
                // 1 and false becomes 0.
                _tmp = value.getActive() == null ? null : value.getActive() ? 1 : 0;
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }

                final Long _tmp_1;
                _tmp_1 = __dateTimeRoomConverter.convertToDatabaseValue(value.getActiveFrom());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, _tmp_1);
                }

                final Long _tmp_2;
                _tmp_2 = __dateTimeRoomConverter.convertToDatabaseValue(value.getActiveTo());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_2);
                }

                if (value.getSort() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSort());
                }

                if (value.getAlias() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAlias());
                }

                if (value.getUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUrl());
                }

                if (value.getSitePictureURL() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getSitePictureURL());
                }

                if (value.getPriceText() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPriceText());
                }

                if (value.getPeriodText() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getPeriodText());
                }

                if (value.getPromoCode() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getPromoCode());
                }

                if (value.getAdditionalTerms() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAdditionalTerms());
                }

                if (value.getVkUrl() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getVkUrl());
                }

                if (value.getFacebookUrl() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getFacebookUrl());
                }

                if (value.getInstagramUrl() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getInstagramUrl());
                }

                final String _tmp_3;
                _tmp_3 = __promoActionTrainConverter.convertToDatabaseValue(value.getTrains());
                if (_tmp_3 == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, _tmp_3);
                }

                final String _tmp_4;
                _tmp_4 = __citiesConverter.convertToDatabaseValue(value.getCities());
                if (_tmp_4 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, _tmp_4);
                }

                // The 23rd placeholder is the WHERE id. It uses the same getter as slot 1, so the
                // row keeps its id. If the id is null, WHERE id = NULL matches nothing and the
                // update affects zero rows.
                if (value.getId() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getId());
                }
            }
        };
        // A shared statement with no bind step, because the query has no placeholders. It is
        // compiled on the first acquire and reused by later deleteAll calls.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every row of promo_actions is removed.
                final String _query = "DELETE FROM promo_actions";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because none of the three converters is supplied from outside. Each is
     * constructed by a field initializer in this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Room's guard that throws if this blocking call is made from inside a suspending
        // transaction. It runs before anything is acquired, so a rejected call leaves nothing to
        // release.
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be given back with release in the finally
        // block, or the holder cannot reuse it on later calls.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Runs the DELETE. The affected row count it returns is not used, so callers cannot
            // learn how many rows were removed; an empty table simply deletes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction before the statement is released. If executeUpdateDelete threw,
            // setTransactionSuccessful was skipped and the delete is rolled back here.
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<PromoActionDataEntity> getAll() {
        // Selects every column of every row with no ORDER BY, so the list order is whatever SQLite
        // returns, not the sort field.
        final String _sql = "SELECT * FROM promo_actions";
        // Gets a pooled query object with zero bind arguments. It is returned to the pool in the
        // inner finally block after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The whole cursor walk runs inside one transaction, so every row comes from one
        // consistent snapshot even if the cursor has to load rows in several windows.
        __db.beginTransaction();
        try {
            // false means the cursor is used directly rather than copied into memory first, and
            // null means no cancellation signal, so the query cannot be cancelled once it starts.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // Columns are found by name rather than position, so the order of SELECT * does
                // not matter. If any of the 22 names is missing from the table, this throws before
                // any row is read.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfMobilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePictureURL");
                final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
                final int _cursorIndexOfTermsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "termsMobile");
                final int _cursorIndexOfTermsSite = CursorUtil.getColumnIndexOrThrow(_cursor, "termsSite");
                final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
                final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
                final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfSitePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePictureURL");
                final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
                final int _cursorIndexOfPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "periodText");
                final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
                final int _cursorIndexOfAdditionalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTerms");
                final int _cursorIndexOfVkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vkUrl");
                final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
                final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramUrl");
                final int _cursorIndexOfTrains = CursorUtil.getColumnIndexOrThrow(_cursor, "trains");
                final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
                // Presizes the list to the row count. An empty table gives a zero-capacity list,
                // and the method returns that empty list, never null.
                final List<PromoActionDataEntity> _result = new ArrayList<PromoActionDataEntity>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final PromoActionDataEntity _item;
                    final Long _tmpId;
                    // isNull is checked first because getLong cannot signal NULL. Without this
                    // check, a missing id would come back as a number instead of null.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpMobilePictureURL;
                    if (_cursor.isNull(_cursorIndexOfMobilePictureURL)) {
                        _tmpMobilePictureURL = null;
                    } else {
                        _tmpMobilePictureURL = _cursor.getString(_cursorIndexOfMobilePictureURL);
                    }
                    final String _tmpShortText;
                    if (_cursor.isNull(_cursorIndexOfShortText)) {
                        _tmpShortText = null;
                    } else {
                        _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
                    }
                    final String _tmpTermsMobile;
                    if (_cursor.isNull(_cursorIndexOfTermsMobile)) {
                        _tmpTermsMobile = null;
                    } else {
                        _tmpTermsMobile = _cursor.getString(_cursorIndexOfTermsMobile);
                    }
                    final String _tmpTermsSite;
                    if (_cursor.isNull(_cursorIndexOfTermsSite)) {
                        _tmpTermsSite = null;
                    } else {
                        _tmpTermsSite = _cursor.getString(_cursorIndexOfTermsSite);
                    }
                    final Integer _tmpActive;
                    if (_cursor.isNull(_cursorIndexOfActive)) {
                        _tmpActive = null;
                    } else {
                        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                    }
                    // Turns the stored integer back into a three-state Boolean. For example, NULL
                    // gives null, 0 gives false, and 1 or any other non-zero value such as 2 gives
                    // true.
                    final Boolean _tmp;
                    _tmp = _tmpActive == null ? null : _tmpActive != 0;
                    final org.joda.time.DateTime _tmpActiveFrom;
                    final Long _tmp_1;
                    // The raw Long, null for a NULL column, is read first and then passed to the
                    // shared converter, so the same converter handles both directions for this
                    // column.
                    if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfActiveFrom);
                    }
                    _tmpActiveFrom = __dateTimeRoomConverter.convertToEntityProperty(_tmp_1);
                    final org.joda.time.DateTime _tmpActiveTo;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfActiveTo);
                    }
                    _tmpActiveTo = __dateTimeRoomConverter.convertToEntityProperty(_tmp_2);
                    final Integer _tmpSort;
                    // Read with getInt to match the Integer field. The value is stored with
                    // bindLong, so a stored number outside int range would be narrowed here.
                    if (_cursor.isNull(_cursorIndexOfSort)) {
                        _tmpSort = null;
                    } else {
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                    }
                    final String _tmpAlias;
                    if (_cursor.isNull(_cursorIndexOfAlias)) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpSitePictureURL;
                    if (_cursor.isNull(_cursorIndexOfSitePictureURL)) {
                        _tmpSitePictureURL = null;
                    } else {
                        _tmpSitePictureURL = _cursor.getString(_cursorIndexOfSitePictureURL);
                    }
                    final String _tmpPriceText;
                    if (_cursor.isNull(_cursorIndexOfPriceText)) {
                        _tmpPriceText = null;
                    } else {
                        _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
                    }
                    final String _tmpPeriodText;
                    if (_cursor.isNull(_cursorIndexOfPeriodText)) {
                        _tmpPeriodText = null;
                    } else {
                        _tmpPeriodText = _cursor.getString(_cursorIndexOfPeriodText);
                    }
                    final String _tmpPromoCode;
                    if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                        _tmpPromoCode = null;
                    } else {
                        _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                    }
                    final String _tmpAdditionalTerms;
                    if (_cursor.isNull(_cursorIndexOfAdditionalTerms)) {
                        _tmpAdditionalTerms = null;
                    } else {
                        _tmpAdditionalTerms = _cursor.getString(_cursorIndexOfAdditionalTerms);
                    }
                    final String _tmpVkUrl;
                    if (_cursor.isNull(_cursorIndexOfVkUrl)) {
                        _tmpVkUrl = null;
                    } else {
                        _tmpVkUrl = _cursor.getString(_cursorIndexOfVkUrl);
                    }
                    final String _tmpFacebookUrl;
                    if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                        _tmpFacebookUrl = null;
                    } else {
                        _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
                    }
                    final String _tmpInstagramUrl;
                    if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                        _tmpInstagramUrl = null;
                    } else {
                        _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
                    }
                    final List<PromoActionTrainDataEntity> _tmpTrains;
                    final String _tmp_3;
                    // The stored string, or null for a NULL column, is passed to the trains
                    // converter. What the entity gets for a NULL column depends only on that
                    // converter.
                    if (_cursor.isNull(_cursorIndexOfTrains)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfTrains);
                    }
                    _tmpTrains = __promoActionTrainConverter.convertToEntityProperty(_tmp_3);
                    final List<String> _tmpCities;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfCities)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfCities);
                    }
                    // The cities string goes through the shared cities converter in the same way;
                    // its result becomes the entity's last constructor argument.
                    _tmpCities = __citiesConverter.convertToEntityProperty(_tmp_4);
                    // Arguments are positional and must follow the entity constructor's parameter
                    // order. The Boolean is passed as _tmp, the decoded active value, not the raw
                    // integer.
                    _item = new PromoActionDataEntity(_tmpId,_tmpName,_tmpMobilePictureURL,_tmpShortText,_tmpTermsMobile,_tmpTermsSite,_tmp,_tmpActiveFrom,_tmpActiveTo,_tmpSort,_tmpAlias,_tmpUrl,_tmpSitePictureURL,_tmpPriceText,_tmpPeriodText,_tmpPromoCode,_tmpAdditionalTerms,_tmpVkUrl,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTrains,_tmpCities);
                    _result.add(_item);
                }
                // Marks the read as successful so endTransaction commits instead of rolling back.
                // It is reached only after every row is mapped, so an exception during mapping
                // skips it.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // Closes the cursor and then releases the pooled query. Both happen even when
                // mapping throws, so a failure does not leak the cursor or keep the query object
                // out of the pool.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs after the inner finally block, so the transaction closes only after the cursor
            // is closed.
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<PromoActionDataEntity>> getAllWithUpdates() {
        // The query is built and acquired once per call to this method, outside the callable,
        // because the Flowable runs the same statement again each time the table changes.
        final String _sql = "SELECT * FROM promo_actions";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // true asks RxRoom to run the callable in a transaction, and the table array tells it to
        // run the query again when promo_actions is invalidated. The first emission happens on
        // subscription and later ones follow each write to that table.
        return RxRoom.createFlowable(__db, true, new String[]{"promo_actions"}, new Callable<List<PromoActionDataEntity>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @SuppressWarnings("unchecked")
            @Override
            public List<PromoActionDataEntity> call() throws Exception {
                // Unlike the blocking reads, there is no assertNotSuspendingTransaction call here,
                // because RxRoom runs this callable on its own scheduler thread, not the caller's.
                __db.beginTransaction();
                try {
                    // Reuses the long-lived statement object on each run. It has no bound
                    // arguments, so every run reads the whole table as it is at that moment.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Column indices are looked up again on every emission, because each run
                        // opens a fresh cursor.
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfMobilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePictureURL");
                        final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
                        final int _cursorIndexOfTermsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "termsMobile");
                        final int _cursorIndexOfTermsSite = CursorUtil.getColumnIndexOrThrow(_cursor, "termsSite");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
                        final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
                        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                        final int _cursorIndexOfSitePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePictureURL");
                        final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
                        final int _cursorIndexOfPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "periodText");
                        final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
                        final int _cursorIndexOfAdditionalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTerms");
                        final int _cursorIndexOfVkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vkUrl");
                        final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
                        final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramUrl");
                        final int _cursorIndexOfTrains = CursorUtil.getColumnIndexOrThrow(_cursor, "trains");
                        final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
                        // Each emission builds a new list. An emptied table emits an empty list
                        // rather than ending the stream.
                        final List<PromoActionDataEntity> _result = new ArrayList<PromoActionDataEntity>(_cursor.getCount());
                        while(_cursor.moveToNext()) {
                            final PromoActionDataEntity _item;
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpMobilePictureURL;
                            if (_cursor.isNull(_cursorIndexOfMobilePictureURL)) {
                                _tmpMobilePictureURL = null;
                            } else {
                                _tmpMobilePictureURL = _cursor.getString(_cursorIndexOfMobilePictureURL);
                            }
                            final String _tmpShortText;
                            if (_cursor.isNull(_cursorIndexOfShortText)) {
                                _tmpShortText = null;
                            } else {
                                _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
                            }
                            final String _tmpTermsMobile;
                            if (_cursor.isNull(_cursorIndexOfTermsMobile)) {
                                _tmpTermsMobile = null;
                            } else {
                                _tmpTermsMobile = _cursor.getString(_cursorIndexOfTermsMobile);
                            }
                            final String _tmpTermsSite;
                            if (_cursor.isNull(_cursorIndexOfTermsSite)) {
                                _tmpTermsSite = null;
                            } else {
                                _tmpTermsSite = _cursor.getString(_cursorIndexOfTermsSite);
                            }
                            final Integer _tmpActive;
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmpActive = null;
                            } else {
                                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                            }
                            final Boolean _tmp;
                            // Same non-zero-means-true decoding as the blocking read: NULL gives
                            // null, 0 gives false, anything else gives true.
                            _tmp = _tmpActive == null ? null : _tmpActive != 0;
                            final org.joda.time.DateTime _tmpActiveFrom;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfActiveFrom);
                            }
                            _tmpActiveFrom = __dateTimeRoomConverter.convertToEntityProperty(_tmp_1);
                            final org.joda.time.DateTime _tmpActiveTo;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfActiveTo);
                            }
                            _tmpActiveTo = __dateTimeRoomConverter.convertToEntityProperty(_tmp_2);
                            final Integer _tmpSort;
                            if (_cursor.isNull(_cursorIndexOfSort)) {
                                _tmpSort = null;
                            } else {
                                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                            }
                            final String _tmpAlias;
                            if (_cursor.isNull(_cursorIndexOfAlias)) {
                                _tmpAlias = null;
                            } else {
                                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                            }
                            final String _tmpUrl;
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            }
                            final String _tmpSitePictureURL;
                            if (_cursor.isNull(_cursorIndexOfSitePictureURL)) {
                                _tmpSitePictureURL = null;
                            } else {
                                _tmpSitePictureURL = _cursor.getString(_cursorIndexOfSitePictureURL);
                            }
                            final String _tmpPriceText;
                            if (_cursor.isNull(_cursorIndexOfPriceText)) {
                                _tmpPriceText = null;
                            } else {
                                _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
                            }
                            final String _tmpPeriodText;
                            if (_cursor.isNull(_cursorIndexOfPeriodText)) {
                                _tmpPeriodText = null;
                            } else {
                                _tmpPeriodText = _cursor.getString(_cursorIndexOfPeriodText);
                            }
                            final String _tmpPromoCode;
                            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                                _tmpPromoCode = null;
                            } else {
                                _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                            }
                            final String _tmpAdditionalTerms;
                            if (_cursor.isNull(_cursorIndexOfAdditionalTerms)) {
                                _tmpAdditionalTerms = null;
                            } else {
                                _tmpAdditionalTerms = _cursor.getString(_cursorIndexOfAdditionalTerms);
                            }
                            final String _tmpVkUrl;
                            if (_cursor.isNull(_cursorIndexOfVkUrl)) {
                                _tmpVkUrl = null;
                            } else {
                                _tmpVkUrl = _cursor.getString(_cursorIndexOfVkUrl);
                            }
                            final String _tmpFacebookUrl;
                            if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                                _tmpFacebookUrl = null;
                            } else {
                                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
                            }
                            final String _tmpInstagramUrl;
                            if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                                _tmpInstagramUrl = null;
                            } else {
                                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
                            }
                            final List<PromoActionTrainDataEntity> _tmpTrains;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfTrains)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfTrains);
                            }
                            _tmpTrains = __promoActionTrainConverter.convertToEntityProperty(_tmp_3);
                            final List<String> _tmpCities;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCities)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCities);
                            }
                            _tmpCities = __citiesConverter.convertToEntityProperty(_tmp_4);
                            _item = new PromoActionDataEntity(_tmpId,_tmpName,_tmpMobilePictureURL,_tmpShortText,_tmpTermsMobile,_tmpTermsSite,_tmp,_tmpActiveFrom,_tmpActiveTo,_tmpSort,_tmpAlias,_tmpUrl,_tmpSitePictureURL,_tmpPriceText,_tmpPeriodText,_tmpPromoCode,_tmpAdditionalTerms,_tmpVkUrl,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTrains,_tmpCities);
                            _result.add(_item);
                        }
                        // Commits the read-only transaction so that endTransaction closes it
                        // cleanly after this run's rows are mapped.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Only the cursor is closed here. The statement must stay open for the
                        // next re-run and is freed by finalize.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Flowable<List<PromoActionDataEntity>> getWithUpdates(final long id) {
        // Filters on one id. It returns a list, not a single entity, so the result lists every
        // matching row and is empty when no row has that id.
        final String _sql = "SELECT * FROM promo_actions WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once when the Flowable is created. Every later re-run reuses this
        // binding, so the stream always follows the same id.
        _statement.bindLong(_argIndex, id);
        // Observes the whole promo_actions table, not just the chosen row, so a write to any row
        // causes a new run and emission, even if this row did not change.
        return RxRoom.createFlowable(__db, true, new String[]{"promo_actions"}, new Callable<List<PromoActionDataEntity>>() {
            @Override
            public void finalize() {
                // Returns the statement, with its bound id, to the pool only when the callable is
                // collected.
                _statement.release();
            }

            @SuppressWarnings("unchecked")
            @Override
            public List<PromoActionDataEntity> call() throws Exception {
                // The re-run transaction opens on RxRoom's thread. If mapping throws,
                // setTransactionSuccessful is skipped and the read rolls back.
                __db.beginTransaction();
                try {
                    // Runs the statement with the id bound earlier. Nothing is rebound between
                    // runs.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                        final int _cursorIndexOfMobilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePictureURL");
                        final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
                        final int _cursorIndexOfTermsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "termsMobile");
                        final int _cursorIndexOfTermsSite = CursorUtil.getColumnIndexOrThrow(_cursor, "termsSite");
                        final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                        final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
                        final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
                        final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                        final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                        final int _cursorIndexOfSitePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePictureURL");
                        final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
                        final int _cursorIndexOfPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "periodText");
                        final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
                        final int _cursorIndexOfAdditionalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTerms");
                        final int _cursorIndexOfVkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vkUrl");
                        final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
                        final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramUrl");
                        final int _cursorIndexOfTrains = CursorUtil.getColumnIndexOrThrow(_cursor, "trains");
                        final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
                        final List<PromoActionDataEntity> _result = new ArrayList<PromoActionDataEntity>(_cursor.getCount());
                        // Typically zero or one pass. If several rows share the id, each becomes
                        // its own element in cursor order.
                        while(_cursor.moveToNext()) {
                            final PromoActionDataEntity _item;
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            final String _tmpMobilePictureURL;
                            if (_cursor.isNull(_cursorIndexOfMobilePictureURL)) {
                                _tmpMobilePictureURL = null;
                            } else {
                                _tmpMobilePictureURL = _cursor.getString(_cursorIndexOfMobilePictureURL);
                            }
                            final String _tmpShortText;
                            if (_cursor.isNull(_cursorIndexOfShortText)) {
                                _tmpShortText = null;
                            } else {
                                _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
                            }
                            final String _tmpTermsMobile;
                            if (_cursor.isNull(_cursorIndexOfTermsMobile)) {
                                _tmpTermsMobile = null;
                            } else {
                                _tmpTermsMobile = _cursor.getString(_cursorIndexOfTermsMobile);
                            }
                            final String _tmpTermsSite;
                            if (_cursor.isNull(_cursorIndexOfTermsSite)) {
                                _tmpTermsSite = null;
                            } else {
                                _tmpTermsSite = _cursor.getString(_cursorIndexOfTermsSite);
                            }
                            final Integer _tmpActive;
                            if (_cursor.isNull(_cursorIndexOfActive)) {
                                _tmpActive = null;
                            } else {
                                _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                            }
                            final Boolean _tmp;
                            // The active column is decoded with the same three-state rule as in
                            // the other readers.
                            _tmp = _tmpActive == null ? null : _tmpActive != 0;
                            final org.joda.time.DateTime _tmpActiveFrom;
                            final Long _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getLong(_cursorIndexOfActiveFrom);
                            }
                            _tmpActiveFrom = __dateTimeRoomConverter.convertToEntityProperty(_tmp_1);
                            final org.joda.time.DateTime _tmpActiveTo;
                            final Long _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getLong(_cursorIndexOfActiveTo);
                            }
                            _tmpActiveTo = __dateTimeRoomConverter.convertToEntityProperty(_tmp_2);
                            final Integer _tmpSort;
                            if (_cursor.isNull(_cursorIndexOfSort)) {
                                _tmpSort = null;
                            } else {
                                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                            }
                            final String _tmpAlias;
                            if (_cursor.isNull(_cursorIndexOfAlias)) {
                                _tmpAlias = null;
                            } else {
                                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                            }
                            final String _tmpUrl;
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null;
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                            }
                            final String _tmpSitePictureURL;
                            if (_cursor.isNull(_cursorIndexOfSitePictureURL)) {
                                _tmpSitePictureURL = null;
                            } else {
                                _tmpSitePictureURL = _cursor.getString(_cursorIndexOfSitePictureURL);
                            }
                            final String _tmpPriceText;
                            if (_cursor.isNull(_cursorIndexOfPriceText)) {
                                _tmpPriceText = null;
                            } else {
                                _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
                            }
                            final String _tmpPeriodText;
                            if (_cursor.isNull(_cursorIndexOfPeriodText)) {
                                _tmpPeriodText = null;
                            } else {
                                _tmpPeriodText = _cursor.getString(_cursorIndexOfPeriodText);
                            }
                            final String _tmpPromoCode;
                            if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                                _tmpPromoCode = null;
                            } else {
                                _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                            }
                            final String _tmpAdditionalTerms;
                            if (_cursor.isNull(_cursorIndexOfAdditionalTerms)) {
                                _tmpAdditionalTerms = null;
                            } else {
                                _tmpAdditionalTerms = _cursor.getString(_cursorIndexOfAdditionalTerms);
                            }
                            final String _tmpVkUrl;
                            if (_cursor.isNull(_cursorIndexOfVkUrl)) {
                                _tmpVkUrl = null;
                            } else {
                                _tmpVkUrl = _cursor.getString(_cursorIndexOfVkUrl);
                            }
                            final String _tmpFacebookUrl;
                            if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                                _tmpFacebookUrl = null;
                            } else {
                                _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
                            }
                            final String _tmpInstagramUrl;
                            if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                                _tmpInstagramUrl = null;
                            } else {
                                _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
                            }
                            final List<PromoActionTrainDataEntity> _tmpTrains;
                            final String _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfTrains)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getString(_cursorIndexOfTrains);
                            }
                            _tmpTrains = __promoActionTrainConverter.convertToEntityProperty(_tmp_3);
                            final List<String> _tmpCities;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfCities)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfCities);
                            }
                            _tmpCities = __citiesConverter.convertToEntityProperty(_tmp_4);
                            _item = new PromoActionDataEntity(_tmpId,_tmpName,_tmpMobilePictureURL,_tmpShortText,_tmpTermsMobile,_tmpTermsSite,_tmp,_tmpActiveFrom,_tmpActiveTo,_tmpSort,_tmpAlias,_tmpUrl,_tmpSitePictureURL,_tmpPriceText,_tmpPeriodText,_tmpPromoCode,_tmpAdditionalTerms,_tmpVkUrl,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTrains,_tmpCities);
                            _result.add(_item);
                        }
                        // Commits after all matching rows are mapped and before the list is
                        // returned to RxRoom for emission.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed each run. The statement and its binding live on for
                        // the next invalidation.
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public void delete(PromoActionDataEntity... entity) {
        // Deletes any number of entities in one transaction, so either all of the matching rows
        // are removed or, on an exception, none are.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and runs the by-id DELETE once per entity in array order. Entities with a null
            // id or no matching row change nothing and raise no error, and an empty array does
            // nothing.
            __deletionAdapterOfPromoActionDataEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public PromoActionDataEntity get(final long id) {
        // Looks up one row by id for a blocking caller. If several rows could match, only the
        // first row from the cursor is used.
        final String _sql = "SELECT * FROM promo_actions WHERE id = ?";
        // Acquires a pooled query with one argument slot and binds the id to slot 1 before any
        // transaction starts.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Checked before beginTransaction, so a call from inside a suspending transaction fails
        // before anything opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfMobilePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePictureURL");
                final int _cursorIndexOfShortText = CursorUtil.getColumnIndexOrThrow(_cursor, "shortText");
                final int _cursorIndexOfTermsMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "termsMobile");
                final int _cursorIndexOfTermsSite = CursorUtil.getColumnIndexOrThrow(_cursor, "termsSite");
                final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
                final int _cursorIndexOfActiveFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "activeFrom");
                final int _cursorIndexOfActiveTo = CursorUtil.getColumnIndexOrThrow(_cursor, "activeTo");
                final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
                final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                final int _cursorIndexOfSitePictureURL = CursorUtil.getColumnIndexOrThrow(_cursor, "sitePictureURL");
                final int _cursorIndexOfPriceText = CursorUtil.getColumnIndexOrThrow(_cursor, "priceText");
                final int _cursorIndexOfPeriodText = CursorUtil.getColumnIndexOrThrow(_cursor, "periodText");
                final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
                final int _cursorIndexOfAdditionalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalTerms");
                final int _cursorIndexOfVkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vkUrl");
                final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookUrl");
                final int _cursorIndexOfInstagramUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "instagramUrl");
                final int _cursorIndexOfTrains = CursorUtil.getColumnIndexOrThrow(_cursor, "trains");
                final int _cursorIndexOfCities = CursorUtil.getColumnIndexOrThrow(_cursor, "cities");
                final PromoActionDataEntity _result;
                // moveToFirst is false when no row has the id, which leads to the null branch;
                // otherwise only the first row is mapped and any further rows are ignored.
                if (_cursor.moveToFirst()) {
                    final Long _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                    }
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final String _tmpMobilePictureURL;
                    if (_cursor.isNull(_cursorIndexOfMobilePictureURL)) {
                        _tmpMobilePictureURL = null;
                    } else {
                        _tmpMobilePictureURL = _cursor.getString(_cursorIndexOfMobilePictureURL);
                    }
                    final String _tmpShortText;
                    if (_cursor.isNull(_cursorIndexOfShortText)) {
                        _tmpShortText = null;
                    } else {
                        _tmpShortText = _cursor.getString(_cursorIndexOfShortText);
                    }
                    final String _tmpTermsMobile;
                    if (_cursor.isNull(_cursorIndexOfTermsMobile)) {
                        _tmpTermsMobile = null;
                    } else {
                        _tmpTermsMobile = _cursor.getString(_cursorIndexOfTermsMobile);
                    }
                    final String _tmpTermsSite;
                    if (_cursor.isNull(_cursorIndexOfTermsSite)) {
                        _tmpTermsSite = null;
                    } else {
                        _tmpTermsSite = _cursor.getString(_cursorIndexOfTermsSite);
                    }
                    final Integer _tmpActive;
                    if (_cursor.isNull(_cursorIndexOfActive)) {
                        _tmpActive = null;
                    } else {
                        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                    }
                    final Boolean _tmp;
                    // Same decoding rule for active: NULL gives null, 0 gives false, and non-zero
                    // gives true.
                    _tmp = _tmpActive == null ? null : _tmpActive != 0;
                    final org.joda.time.DateTime _tmpActiveFrom;
                    final Long _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfActiveFrom)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getLong(_cursorIndexOfActiveFrom);
                    }
                    _tmpActiveFrom = __dateTimeRoomConverter.convertToEntityProperty(_tmp_1);
                    final org.joda.time.DateTime _tmpActiveTo;
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfActiveTo)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfActiveTo);
                    }
                    _tmpActiveTo = __dateTimeRoomConverter.convertToEntityProperty(_tmp_2);
                    final Integer _tmpSort;
                    if (_cursor.isNull(_cursorIndexOfSort)) {
                        _tmpSort = null;
                    } else {
                        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                    }
                    final String _tmpAlias;
                    if (_cursor.isNull(_cursorIndexOfAlias)) {
                        _tmpAlias = null;
                    } else {
                        _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                    }
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfUrl)) {
                        _tmpUrl = null;
                    } else {
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    }
                    final String _tmpSitePictureURL;
                    if (_cursor.isNull(_cursorIndexOfSitePictureURL)) {
                        _tmpSitePictureURL = null;
                    } else {
                        _tmpSitePictureURL = _cursor.getString(_cursorIndexOfSitePictureURL);
                    }
                    final String _tmpPriceText;
                    if (_cursor.isNull(_cursorIndexOfPriceText)) {
                        _tmpPriceText = null;
                    } else {
                        _tmpPriceText = _cursor.getString(_cursorIndexOfPriceText);
                    }
                    final String _tmpPeriodText;
                    if (_cursor.isNull(_cursorIndexOfPeriodText)) {
                        _tmpPeriodText = null;
                    } else {
                        _tmpPeriodText = _cursor.getString(_cursorIndexOfPeriodText);
                    }
                    final String _tmpPromoCode;
                    if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                        _tmpPromoCode = null;
                    } else {
                        _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                    }
                    final String _tmpAdditionalTerms;
                    if (_cursor.isNull(_cursorIndexOfAdditionalTerms)) {
                        _tmpAdditionalTerms = null;
                    } else {
                        _tmpAdditionalTerms = _cursor.getString(_cursorIndexOfAdditionalTerms);
                    }
                    final String _tmpVkUrl;
                    if (_cursor.isNull(_cursorIndexOfVkUrl)) {
                        _tmpVkUrl = null;
                    } else {
                        _tmpVkUrl = _cursor.getString(_cursorIndexOfVkUrl);
                    }
                    final String _tmpFacebookUrl;
                    if (_cursor.isNull(_cursorIndexOfFacebookUrl)) {
                        _tmpFacebookUrl = null;
                    } else {
                        _tmpFacebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
                    }
                    final String _tmpInstagramUrl;
                    if (_cursor.isNull(_cursorIndexOfInstagramUrl)) {
                        _tmpInstagramUrl = null;
                    } else {
                        _tmpInstagramUrl = _cursor.getString(_cursorIndexOfInstagramUrl);
                    }
                    final List<PromoActionTrainDataEntity> _tmpTrains;
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfTrains)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfTrains);
                    }
                    _tmpTrains = __promoActionTrainConverter.convertToEntityProperty(_tmp_3);
                    final List<String> _tmpCities;
                    final String _tmp_4;
                    if (_cursor.isNull(_cursorIndexOfCities)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfCities);
                    }
                    _tmpCities = __citiesConverter.convertToEntityProperty(_tmp_4);
                    // Built from the first row only, with the same positional argument order as in
                    // the list readers.
                    _result = new PromoActionDataEntity(_tmpId,_tmpName,_tmpMobilePictureURL,_tmpShortText,_tmpTermsMobile,_tmpTermsSite,_tmp,_tmpActiveFrom,_tmpActiveTo,_tmpSort,_tmpAlias,_tmpUrl,_tmpSitePictureURL,_tmpPriceText,_tmpPeriodText,_tmpPromoCode,_tmpAdditionalTerms,_tmpVkUrl,_tmpFacebookUrl,_tmpInstagramUrl,_tmpTrains,_tmpCities);
                } else {
                    // A missing row gives null, not an exception, so callers must null-check the
                    // result.
                    _result = null;
                }
                // Reached for both a found and a missing row, so a lookup that finds nothing still
                // commits normally.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Returns the one-argument query to the pool after the cursor closes. The caller's
                // id is not kept anywhere once the query is back in the pool.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(PromoActionDataEntity... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the update once per entity and adds up the affected counts. For
            // example, three entities where one id is null or missing return 2.
            final int _total = __updateAdapterOfPromoActionDataEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long create(PromoActionDataEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds all 22 slots from the entity and runs the INSERT OR REPLACE. When a
            // conflicting row is replaced, the old row is deleted first, so its values do not
            // survive.
            final long _result = __insertionAdapterOfPromoActionDataEntity.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(List<? extends PromoActionDataEntity> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list runs no statement and still commits an empty transaction. Entities
            // without a matching id are skipped without error.
            __deletionAdapterOfPromoActionDataEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(List<? extends PromoActionDataEntity> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is bound and run in turn on the shared compiled update statement, so
            // the list order is the order in which updates are applied.
            final int _total = __updateAdapterOfPromoActionDataEntity.handleMultiple(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> create(PromoActionDataEntity... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Collects one row id per entity. If any insert throws, the transaction rolls back and
            // no list is returned.
            final List<Long> _result = __insertionAdapterOfPromoActionDataEntity.insertAndReturnIdsList(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> create(List<? extends PromoActionDataEntity> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids come back in list order, so element i of the result belongs to element i of the
            // input.
            final List<Long> _result = __insertionAdapterOfPromoActionDataEntity.insertAndReturnIdsList(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
