/*
 * Keeps saved passengers in the SQLite table passengers, reached through a DB_PassengersHelper
 * that each database method recreates if the field is null. Reads map rows to Passenger objects
 * through passengerFromCursor. storePassenger writes through savePassengerModel as an update by id
 * that falls back to an insert. Every database method logs failures through ThrowableHelper,
 * rethrows SQLiteDatabaseLockedException and StorageException unchanged and wraps any other
 * exception in a StorageException. Building an instance reads the whole table, so a failing
 * database makes the constructor throw.
 */
package com.evvotia.common.data.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evvotia.common.domain.models.LoyalityCard;
import com.evvotia.common.domain.models.PassengerDocument;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.utils.ThrowableHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UfsPassengerListStorage implements PassengersListStorage {

    private final Context context;
    /**
     * Set in the constructor and recreated by each database method when null; all database access
     * goes through it.
     */
    private DB_PassengersHelper db_passengersHelper;

    /**
     * Reads a named column from the cursor's current row; getColumnIndex returns -1 for an unknown
     * name, so the column must be part of the query result.
     */
    @SuppressWarnings("ConstantConditions")
    private int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndex(column));
    }

    @SuppressWarnings("ConstantConditions")
    private long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndex(column));
    }

    /**
     * Parses the column's JSON text as a list of LoyalityCard, with the TypeToken carrying the
     * generic element type. A null result is handled by passengerFromCursor like an empty list.
     */
    private List<LoyalityCard> getLoyalityCardList(Cursor cursor, String column) {
        Type listType = new TypeToken<ArrayList<LoyalityCard>>() { }.getType();
        return new GsonBuilder()
                .create()
                .fromJson(cursor.getString(cursor.getColumnIndex(column)), listType);
    }

    /**
     * Counts rows by fetching every row of the table and taking the cursor's count, so the cost
     * grows with the table. A null cursor counts as zero. The table name goes into the SQL text as
     * is; the only caller passes passengers.
     */
    private int getRowsCount(String table){
        int count;
        String countQuery = "SELECT * FROM " + table;
        try{
            if (db_passengersHelper == null) {
                db_passengersHelper = new DB_PassengersHelper(context);
            }
            SQLiteDatabase db = db_passengersHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery(countQuery, null);
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            } else {
                count = 0;
            }
        } catch (SQLiteDatabaseLockedException x) {
            ThrowableHelper.INSTANCE.logError(x, true);
            Log.e("111", "getRowsCount: " + x.toString());
            throw x;
        } catch (StorageException stg) {
            ThrowableHelper.INSTANCE.logError(stg, true);
            throw stg;
        } catch (Exception exc) {
            ThrowableHelper.INSTANCE.logError(exc, true);
            throw new StorageException(exc);
        }
        return count;
    }

    @SuppressWarnings("ConstantConditions")
    private String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    /**
     * Maps the cursor's current row without moving the cursor. Gender and document type are read
     * back with valueOf, so a stored name that matches no enum constant throws, and the list
     * readers turn that into a StorageException. Only the first stored loyalty card is kept, or
     * null for an empty or missing list, and the last four constructor arguments get fixed empty
     * or null values.
     */
    @SuppressWarnings("ConstantConditions")
    private Passenger passengerFromCursor (Cursor cursor) {
        Passenger passenger;
        List<LoyalityCard> loyalityCards = getLoyalityCardList(cursor, "loyalityCards");
        passenger = new Passenger(getInt(cursor,"id"),
                getString(cursor,"firstName"),
                getString(cursor,"middleName"),
                getString(cursor,"lastName"),
                Passenger.Gender.valueOf(getString(cursor,"gender")),
                new Date(getLong(cursor,"birthDate")),
                new PassengerDocument(
                        PassengerDocument.Type.valueOf(getString(cursor,"documentType")),
                        getString(cursor,"documentId"),
                        getString(cursor,"countryCode")),
                loyalityCards != null && loyalityCards.size() != 0 ? loyalityCards.get(0) : null,
                "", "",null,null);
        return passenger;
    }

    /**
     * Returns the same passenger object, or null without touching the database when context or
     * passenger is null. It first updates the row whose id equals the passenger's id; when none
     * matches, it inserts and copies the returned row id into the passenger. For example, a
     * passenger with id 7 and no row 7 is inserted, and if insert returns 12 the returned
     * passenger has id 12.
     */
    private Passenger savePassengerModel(Passenger passenger) {
        Passenger thisPassenger = passenger;
        if (context != null && passenger != null) {
            try {
                if (db_passengersHelper == null) {
                    db_passengersHelper = new DB_PassengersHelper(context);
                }
                // Gets the data repository in write mode
                SQLiteDatabase db = db_passengersHelper.getWritableDatabase();

                // Create a new map of values, where column names are the keys
                ContentValues values = new ContentValues();

                // The birth date and document id are written only when a birth date is
                // set. Otherwise an update leaves the row's old values in those columns.
                if (thisPassenger.getBirthDate() != null) {
                    values.put("birthDate", String.valueOf(thisPassenger.getBirthDate().getTime()));
                    values.put("documentId", String.valueOf(thisPassenger.getDocument().getId()));
                }
                // Written with String.valueOf, so the enum's toString must equal the name valueOf
                // accepts in passengerFromCursor.
                values.put("documentType", String.valueOf(thisPassenger.getDocument().getType()));
                values.put("gender", String.valueOf(thisPassenger.getGender()));
                values.put("firstName", thisPassenger.getFirstName());
                values.put("middleName", thisPassenger.getMiddleName());
                values.put("lastName", thisPassenger.getLastName());
                values.put("countryCode", thisPassenger.getDocument().getForeignDocumentCountry());
                // The single card, even when null, is wrapped in a one-element list so the column
                // keeps the JSON array shape that getLoyalityCardList parses.
                String listJson = new GsonBuilder().create().toJson(Collections.singletonList(thisPassenger.getLoyalityCard()));
                values.put("loyalityCards", listJson);

                int ok_updated = db.update("passengers",
                        values,
                        "id=" + "\"" + thisPassenger.getId() + "\"",
                        null);

                // Zero updated rows means no row had this id, so the passenger is treated as new.
                if (ok_updated == 0) {
                    //insert
                    int newRowId = (int) db.insert("passengers", null, values);
                    thisPassenger.setId(newRowId);
                }
                values.clear();
            } catch (SQLiteDatabaseLockedException x) {
                ThrowableHelper.INSTANCE.logError(x, true);
                throw x;
            } catch (StorageException stg) {
                ThrowableHelper.INSTANCE.logError(stg, true);
                throw stg;
            } catch (Exception exc) {
                ThrowableHelper.INSTANCE.logError(exc, true);
                throw new StorageException(exc);
            }
        } else {
            thisPassenger = null;
        }
        return thisPassenger;
    }

    /**
     * Creates the helper eagerly, then reads every stored passenger through getPassengersList; any
     * database or parsing failure there surfaces as an exception from this constructor.
     */
    public UfsPassengerListStorage(Context context) {
        this.context = context;
        db_passengersHelper = new DB_PassengersHelper(context);

        //при старте оставляем у сохранённых пассажиров не более одной карты лояльности
        for (Passenger passengerFromDB : getPassengersList()) {
            List<LoyalityCard> loyalityCards = new ArrayList<LoyalityCard>();
            loyalityCards.add(passengerFromDB.getLoyalityCard());
            passengerFromDB.clearAllCards();
            if (loyalityCards.size() > 1) {
                passengerFromDB.addLoyalityCard(loyalityCards.get(0));
                storePassenger(passengerFromDB);
                loyalityCards.clear();
            }
        }
    }

    /**
     * Runs a distinct query on the id and maps the first row. Returns null when context is null,
     * when the cursor is null, or when no row has that id.
     */
    @Override
    public Passenger getPassengerById(int id) {
        if (context != null) {
            try {
                if (db_passengersHelper == null) {
                    db_passengersHelper = new DB_PassengersHelper(context);
                }
                SQLiteDatabase db = db_passengersHelper.getReadableDatabase();
                Cursor cursor = db.query(
                        true,
                        "passengers",  // The table to query
                        null,           // The array of columns to return (pass null to get all)
                        "id=" + String.valueOf(id),              // The columns for the WHERE clause
                        null,           // The values for the WHERE clause
                        null,           // don't group the rows
                        null,           // don't filter by row groups
                        null,           // The sort order
                        null);

                if (cursor == null) return null;

                if (cursor.moveToNext()) {  //если поиск по айди то вернем строку
                    return passengerFromCursor(cursor);
                }
                cursor.close();
            } catch (SQLiteDatabaseLockedException x) {
                ThrowableHelper.INSTANCE.logError(x, true);
                Log.e("111", "getPassengerById: " + x.toString());
                throw x;
            } catch (StorageException stg) {
                ThrowableHelper.INSTANCE.logError(stg, true);
                throw stg;
            } catch (Exception exc) {
                ThrowableHelper.INSTANCE.logError(exc, true);
                throw new StorageException(exc);
            }
        }
        return null;
    }

    /**
     * Returns every stored passenger ordered by first name ascending. The list is empty, never
     * null, when context is null, when there is no cursor or when the table has no rows. A single
     * row whose enum or JSON columns fail to parse aborts the whole read with a StorageException.
     */
    @Override
    public List<Passenger> getPassengersList() {
        List<Passenger> list = new ArrayList<>();
        if (context != null) {
            try {
                if (db_passengersHelper == null) {
                    db_passengersHelper = new DB_PassengersHelper(context);
                }
                SQLiteDatabase db = db_passengersHelper.getReadableDatabase();
                Cursor cursor = db.query(
                        true,
                        "passengers",               // The table to query
                        null,                        // The array of columns to return (pass null to get all)
                        null,                        // The columns for the WHERE clause
                        null,                     // The values for the WHERE clause
                        null,                     // don't group the rows
                        null,                     // don't filter by row groups
                        "firstName ASC",                     // The sort order
                        null);

                if (cursor == null) return list;

                while (cursor.moveToNext()) {
                    list.add(passengerFromCursor(cursor));
                }
                cursor.close();
            } catch (SQLiteDatabaseLockedException x) {
                ThrowableHelper.INSTANCE.logError(x, true);
                String s = "getPassengersListFromDB: " + x.toString();
                throw x;
            } catch (StorageException stg) {
                ThrowableHelper.INSTANCE.logError(stg, true);
                throw stg;
            } catch (Exception exc) {
                ThrowableHelper.INSTANCE.logError(exc, true);
                throw new StorageException(exc);
            }
        }
        return list;
    }

    /**
     * True when getRowsCount finds zero rows in passengers; it throws the same exceptions.
     */
    @Override
    public boolean isEmpty() {
        return getRowsCount("passengers") == 0;
    }

    /**
     * An id that matches no row deletes nothing and raises no error. The fixed locale keeps the %d
     * formatting of the id independent of the device's default locale.
     */
    @Override
    public void removePassengerById(int id) {
        try {
            if (db_passengersHelper == null) {
                db_passengersHelper = new DB_PassengersHelper(context);
            }
            SQLiteDatabase db = db_passengersHelper.getWritableDatabase();
            String sql = String.format(
                    new Locale("ru"),
                    "DELETE FROM %s WHERE %s = %d",
                    "passengers",
                    "id",
                    id);
            db.execSQL(sql);

        } catch (SQLiteDatabaseLockedException x) {
            ThrowableHelper.INSTANCE.logError(x, true);
            Log.e("111", "removePassengerById: " + x.toString());
            throw x;
        } catch (StorageException stg) {
            ThrowableHelper.INSTANCE.logError(stg, true);
            throw stg;
        } catch (Exception exc) {
            ThrowableHelper.INSTANCE.logError(exc, true);
            throw new StorageException(exc);
        }
    }

    /**
     * After an insert, the returned passenger carries its new row id.
     */
    @Override
    public Passenger storePassenger(Passenger passenger) {
       return savePassengerModel(passenger);
    }

}
