/*
 * Stores PassengerDataEntity objects as rows of the passengers table and reads them back through
 * Room, flattening each entity's document into three document_ columns and its loyalty card into
 * two loyalty_card_ columns of the same row. The constructor builds the write paths once: an
 * insert adapter and an update adapter that bind all twenty columns from an entity, plus a delete
 * adapter and a reusable delete statement that match on pid alone. The readers run SELECT queries
 * and rebuild entities column by column, using the converter fields for enums and dates and a
 * private switch pair for the document type. Every read and write opens its own database
 * transaction. The two Flowable readers rerun their query each time Room reports a change to the
 * passengers table.
 */
package com.evvotia.common.model.data.storage.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.evvotia.common.api18.model.Document;
import com.evvotia.common.api18.model.LoyaltyCard;
import com.evvotia.common.api18.model.Passenger;
import com.evvotia.common.entity.passenger.data.room.DocumentDataEntity;
import com.evvotia.common.entity.passenger.data.room.LoyaltyCardDataEntity;
import com.evvotia.common.entity.passenger.data.room.PassengerDataEntity;
import com.evvotia.common.model.data.storage.common.DateTimeRoomConverter;
import com.evvotia.common.model.data.storage.common.LocalDateRoomConverter;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Implements PassengerDao against one RoomDatabase; the adapter fields below are declared with raw
 * types, and the unchecked warnings from calling them with PassengerDataEntity values are what
 * this annotation silences.
 */
@SuppressWarnings("unchecked")
public final class PassengerDao_Impl implements PassengerDao {
  /**
   * The single database that every statement, cursor and transaction in this class uses; the
   * adapters and the shared statement are bound to it in the constructor, so a transaction begun
   * here also covers their writes.
   */
  private final RoomDatabase __db;

  /**
   * Shared by all three create overloads; its SQL column list and the bind positions in its bind
   * method must stay in the same order, or values land in the wrong columns without any error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPassengerDataEntity;

  /**
   * Used by both delete overloads that take entities; it binds only the pid, so every other field
   * of the passed entities is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPassengerDataEntity;

  /**
   * Shared by both update overloads; it rewrites all twenty columns of the row whose pid matches,
   * and the overloads return the row counts it reports.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPassengerDataEntity;

  /**
   * Reusable DELETE statement behind delete(long); each use must acquire it and release it again,
   * or the next caller cannot get it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * One instance converts gender both when binding in the two write adapters and when reading in
   * all four query methods, so stored text and read-back values always come from the same mapping.
   */
  private final PassengerDataEntity.Companion.PassengerGenderEnumConverter __passengerGenderEnumConverter = new PassengerDataEntity.Companion.PassengerGenderEnumConverter();

  /**
   * Produces the Long stored in birthDate and turns it back into a LocalDate; whenever it yields
   * null, the bind code writes NULL and the readers pass null back in.
   */
  private final LocalDateRoomConverter __localDateRoomConverter = new LocalDateRoomConverter();

  /**
   * Serves both updateDate and dateOfDuty, so the two columns share one Long encoding of a
   * DateTime; changing this converter changes how both are written and read.
   */
  private final DateTimeRoomConverter __dateTimeRoomConverter = new DateTimeRoomConverter();

  /**
   * Maps the military category enum to the text kept in the millitaryCategory column and back, for
   * the write adapters and every reader.
   */
  private final PassengerDataEntity.Companion.MilitaryCategotyEnumConverter __militaryCategotyEnumConverter = new PassengerDataEntity.Companion.MilitaryCategotyEnumConverter();

  /**
   * Maps the loyalty card type to its stored text and back; the document type does not use a
   * converter object and goes through the private switch methods instead.
   */
  private final LoyaltyCardDataEntity.Companion.LoyaltyCardTypeEnumConverter __loyaltyCardTypeEnumConverter = new LoyaltyCardDataEntity.Companion.LoyaltyCardTypeEnumConverter();

  /**
   * Builds the four statement holders once, all against the same database, so each DAO method on
   * this instance reuses them rather than assembling SQL on every call.
   */
  public PassengerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPassengerDataEntity = new EntityInsertionAdapter<PassengerDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a pid of 0 into NULL, so a new entity left at pid 0 gets a key chosen
        // by the database when pid is an integer primary key, while any nonzero pid is written as
        // given. OR REPLACE removes a row whose key or unique value clashes before inserting, so
        // inserting an existing pid overwrites that row instead of failing. Example: pid 0 binds
        // as NULL; pid 7 replaces whatever row 7 held.
        return "INSERT OR REPLACE INTO `passengers` (`pid`,`lastName`,`firstName`,`middleName`,`id`,`isDeleted`,`isDebugOnly`,`gender`,`birthDate`,`updateDate`,`isCorporate`,`email`,`phone`,`millitaryCategory`,`dateOfDuty`,`document_number`,`document_citizenship`,`document_type`,`loyalty_card_number`,`loyalty_card_type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassengerDataEntity value) {
        stmt.bindLong(1, value.getPid());
        // Nullable text columns need an explicit bindNull when the value is null, since bindString
        // is only ever called with a real string here; every nullable string below follows this
        // same pattern.
        if (value.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleName());
        }
        stmt.bindLong(5, value.getId());
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers treat any nonzero stored value as true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDebugOnly() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final String _tmp_2;
        // The converter's text goes into gender; whenever the converter returns null, NULL is
        // bound in position 8 instead.
        _tmp_2 = __passengerGenderEnumConverter.convertToDatabaseValue(value.getGender());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final Long _tmp_3;
        // The birth date is written as the Long the LocalDate converter produces, or NULL in
        // position 9 when that result is null.
        _tmp_3 = __localDateRoomConverter.convertToDatabaseValue(value.getBirthDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Long _tmp_4;
        // updateDate uses the DateTime converter, the same one dateOfDuty uses in position 15
        // further down.
        _tmp_4 = __dateTimeRoomConverter.convertToDatabaseValue(value.getUpdateDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isCorporate() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        final String _tmp_6;
        _tmp_6 = __militaryCategotyEnumConverter.convertToDatabaseValue(value.getMillitaryCategory());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = __dateTimeRoomConverter.convertToDatabaseValue(value.getDateOfDuty());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_7);
        }
        // The embedded document spreads over positions 16 to 18; when the entity has no document
        // all three are bound NULL, which the readers turn back into a null document.
        final DocumentDataEntity _tmpPassengerDocument = value.getDocument();
        if (_tmpPassengerDocument != null) {
          if (_tmpPassengerDocument.getNumber() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPassengerDocument.getNumber());
          }
          if (_tmpPassengerDocument.getCitizenship() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpPassengerDocument.getCitizenship());
          }
          // The type is checked for null before the switch conversion; a type constant missing
          // from __TypeEnum_enumToString throws IllegalArgumentException here, and the insert
          // fails.
          if (_tmpPassengerDocument.getType() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, __TypeEnum_enumToString(_tmpPassengerDocument.getType()));
          }
        } else {
          // With no document, positions 16 to 18 all get NULL so the row records no document at
          // all.
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        // The loyalty card spreads over positions 19 and 20 the same way, except that its type
        // goes through the converter field rather than a switch method.
        final LoyaltyCardDataEntity _tmpPassengerLoyaltyCard = value.getLoyaltyCard();
        if (_tmpPassengerLoyaltyCard != null) {
          if (_tmpPassengerLoyaltyCard.getNumber() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpPassengerLoyaltyCard.getNumber());
          }
          final String _tmp_8;
          _tmp_8 = __loyaltyCardTypeEnumConverter.convertToDatabaseValue(_tmpPassengerLoyaltyCard.getType());
          if (_tmp_8 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_8);
          }
        } else {
          // With no loyalty card both loyalty columns are bound NULL, which the readers read back
          // as a null card.
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // Deletion adapter: only the entity's pid reaches the statement, so two entities with the same
    // pid delete the same row.
    this.__deletionAdapterOfPassengerDataEntity = new EntityDeletionOrUpdateAdapter<PassengerDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on pid only; an entity whose pid has no row deletes nothing, and a DELETE that
        // matches no row is not an SQL error.
        return "DELETE FROM `passengers` WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassengerDataEntity value) {
        stmt.bindLong(1, value.getPid());
      }
    };
    // Update adapter: writes every column of an entity onto the existing row with its pid, and
    // never inserts a missing one.
    this.__updateAdapterOfPassengerDataEntity = new EntityDeletionOrUpdateAdapter<PassengerDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all twenty columns, pid included, on the row whose pid equals the twenty-first
        // placeholder; both get the same value, so the key is left unchanged. OR REPLACE means a
        // clash with another row's unique value deletes that other row instead of failing the
        // update. There is no nullif here, so a pid of 0 targets a row with pid 0 and nothing
        // else.
        return "UPDATE OR REPLACE `passengers` SET `pid` = ?,`lastName` = ?,`firstName` = ?,`middleName` = ?,`id` = ?,`isDeleted` = ?,`isDebugOnly` = ?,`gender` = ?,`birthDate` = ?,`updateDate` = ?,`isCorporate` = ?,`email` = ?,`phone` = ?,`millitaryCategory` = ?,`dateOfDuty` = ?,`document_number` = ?,`document_citizenship` = ?,`document_type` = ?,`loyalty_card_number` = ?,`loyalty_card_type` = ? WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PassengerDataEntity value) {
        // Positions 1 to 20 repeat the insert binding exactly; any column change has to be made in
        // both bind methods and both SQL strings together.
        stmt.bindLong(1, value.getPid());
        if (value.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastName());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleName());
        }
        stmt.bindLong(5, value.getId());
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDebugOnly() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __passengerGenderEnumConverter.convertToDatabaseValue(value.getGender());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __localDateRoomConverter.convertToDatabaseValue(value.getBirthDate());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __dateTimeRoomConverter.convertToDatabaseValue(value.getUpdateDate());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.isCorporate() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        if (value.getEmail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEmail());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        final String _tmp_6;
        _tmp_6 = __militaryCategotyEnumConverter.convertToDatabaseValue(value.getMillitaryCategory());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        final Long _tmp_7;
        _tmp_7 = __dateTimeRoomConverter.convertToDatabaseValue(value.getDateOfDuty());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_7);
        }
        final DocumentDataEntity _tmpPassengerDocument = value.getDocument();
        // Same flattening as on insert: a null document clears all three document columns of the
        // existing row rather than keeping their old values.
        if (_tmpPassengerDocument != null) {
          if (_tmpPassengerDocument.getNumber() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPassengerDocument.getNumber());
          }
          if (_tmpPassengerDocument.getCitizenship() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpPassengerDocument.getCitizenship());
          }
          if (_tmpPassengerDocument.getType() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, __TypeEnum_enumToString(_tmpPassengerDocument.getType()));
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final LoyaltyCardDataEntity _tmpPassengerLoyaltyCard = value.getLoyaltyCard();
        // A null loyalty card likewise clears both loyalty columns of the row being updated.
        if (_tmpPassengerLoyaltyCard != null) {
          if (_tmpPassengerLoyaltyCard.getNumber() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpPassengerLoyaltyCard.getNumber());
          }
          final String _tmp_8;
          _tmp_8 = __loyaltyCardTypeEnumConverter.convertToDatabaseValue(_tmpPassengerLoyaltyCard.getType());
          if (_tmp_8 == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmp_8);
          }
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Position 21 is the WHERE pid; binding the same pid as position 1 keeps the row's key as
        // it was. Example: an entity with pid 12 updates row 12 and writes 12 back into its pid
        // column.
        stmt.bindLong(21, value.getPid());
      }
    };
    // Same DELETE by pid as the deletion adapter, but bound from a bare pid so callers need no
    // entity.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM passengers WHERE pid = ?";
        return _query;
      }
    };
  }

  /**
   * Writes a document type as its constant name, which is exactly the text __TypeEnum_stringToEnum
   * accepts, so the two switches must list the same constants for stored values to read back. Null
   * gives null, and the bind code has already checked for null before calling. Example:
   * PASSPORT_SEAMAN is stored as the text PASSPORT_SEAMAN, and renaming that constant would leave
   * older rows unreadable.
   */
  private String __TypeEnum_enumToString(Document.TypeEnum _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case PASSPORT: return "PASSPORT";
      case PASSPORT_FOREIGN: return "PASSPORT_FOREIGN";
      case BIRTH_CERTIFICATE: return "BIRTH_CERTIFICATE";
      case PASSPORT_SEAMAN: return "PASSPORT_SEAMAN";
      case MILITARY_DOCUMENT: return "MILITARY_DOCUMENT";
      case FOREIGN_DOCUMENT: return "FOREIGN_DOCUMENT";
      case PASSPORT_DIPLOMAT: return "PASSPORT_DIPLOMAT";
      case PASSPORT_SERVICE: return "PASSPORT_SERVICE";
      case MILITARY_CARD: return "MILITARY_CARD";
      case USSR_PASSPORT: return "USSR_PASSPORT";
      case IDENTITY_CARD_OF_STATELESS_PERSON: return "IDENTITY_CARD_OF_STATELESS_PERSON";
      case RESIDENCE_PERMIT: return "RESIDENCE_PERMIT";
      case PASSPORT_LOSS_CERTIFICATE: return "PASSPORT_LOSS_CERTIFICATE";
      case MEDICAL_BIRTH_CERTIFICATE: return "MEDICAL_BIRTH_CERTIFICATE";
      case PRISONER_CERTIFICATE: return "PRISONER_CERTIFICATE";
      case REFUGEE_IDENTITY: return "REFUGEE_IDENTITY";
      case CERTIFICATE_OF_TEMPORARY_ASYLUM: return "CERTIFICATE_OF_TEMPORARY_ASYLUM";
      case RETURN_TO_CIS_CERTIFICATE: return "RETURN_TO_CIS_CERTIFICATE";
      case CONVICTED_PERSON_IDENTITY: return "CONVICTED_PERSON_IDENTITY";
      case ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON: return "ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON";
      case CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE: return "CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE";
      case ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION: return "ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION";
      case RUSSIAN_TEMPORARY_IDENTITY_CARD: return "RUSSIAN_TEMPORARY_IDENTITY_CARD";
      // Reached only by a Document.TypeEnum constant not listed above; the write fails with
      // IllegalArgumentException rather than storing text the reader could not map back.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Reverses __TypeEnum_enumToString by exact, case-sensitive match on the stored text; null maps
   * to a null type. Any other text throws, and because every reader calls this inside its row
   * loop, one bad document_type value fails the whole query. Example: passport in lower case
   * matches no case and throws.
   */
  private Document.TypeEnum __TypeEnum_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "PASSPORT": return Document.TypeEnum.PASSPORT;
      case "PASSPORT_FOREIGN": return Document.TypeEnum.PASSPORT_FOREIGN;
      case "BIRTH_CERTIFICATE": return Document.TypeEnum.BIRTH_CERTIFICATE;
      case "PASSPORT_SEAMAN": return Document.TypeEnum.PASSPORT_SEAMAN;
      case "MILITARY_DOCUMENT": return Document.TypeEnum.MILITARY_DOCUMENT;
      case "FOREIGN_DOCUMENT": return Document.TypeEnum.FOREIGN_DOCUMENT;
      case "PASSPORT_DIPLOMAT": return Document.TypeEnum.PASSPORT_DIPLOMAT;
      case "PASSPORT_SERVICE": return Document.TypeEnum.PASSPORT_SERVICE;
      case "MILITARY_CARD": return Document.TypeEnum.MILITARY_CARD;
      case "USSR_PASSPORT": return Document.TypeEnum.USSR_PASSPORT;
      case "IDENTITY_CARD_OF_STATELESS_PERSON": return Document.TypeEnum.IDENTITY_CARD_OF_STATELESS_PERSON;
      case "RESIDENCE_PERMIT": return Document.TypeEnum.RESIDENCE_PERMIT;
      case "PASSPORT_LOSS_CERTIFICATE": return Document.TypeEnum.PASSPORT_LOSS_CERTIFICATE;
      case "MEDICAL_BIRTH_CERTIFICATE": return Document.TypeEnum.MEDICAL_BIRTH_CERTIFICATE;
      case "PRISONER_CERTIFICATE": return Document.TypeEnum.PRISONER_CERTIFICATE;
      case "REFUGEE_IDENTITY": return Document.TypeEnum.REFUGEE_IDENTITY;
      case "CERTIFICATE_OF_TEMPORARY_ASYLUM": return Document.TypeEnum.CERTIFICATE_OF_TEMPORARY_ASYLUM;
      case "RETURN_TO_CIS_CERTIFICATE": return Document.TypeEnum.RETURN_TO_CIS_CERTIFICATE;
      case "CONVICTED_PERSON_IDENTITY": return Document.TypeEnum.CONVICTED_PERSON_IDENTITY;
      case "ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON": return Document.TypeEnum.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON;
      case "CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE": return Document.TypeEnum.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE;
      case "ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION": return Document.TypeEnum.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION;
      case "RUSSIAN_TEMPORARY_IDENTITY_CARD": return Document.TypeEnum.RUSSIAN_TEMPORARY_IDENTITY_CARD;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * Reports that this class needs no type converters from the database builder, since each
   * converter it uses is created as one of its own fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<List<PassengerDataEntity>> getAllWithUpdates() {
    final String _sql = "SELECT * FROM passengers";
    // Taken from Room's pool with zero arguments and kept for the stream's lifetime; it is
    // released in finalize rather than after a query, because the callable runs again on every
    // table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, true, new String[]{"passengers"}, new Callable<List<PassengerDataEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<PassengerDataEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column indexes are looked up by name once per query, not per row; a column missing
            // from the result throws before any row is read.
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsDebugOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isDebugOnly");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            final int _cursorIndexOfIsCorporate = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorporate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfMillitaryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "millitaryCategory");
            final int _cursorIndexOfDateOfDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfDuty");
            final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
            final int _cursorIndexOfDocumentCitizenship = CursorUtil.getColumnIndexOrThrow(_cursor, "document_citizenship");
            final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
            final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
            final int _cursorIndexOfLoyaltyCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_type");
            // Presized to the row count; an empty table yields an empty list, never null.
            final List<PassengerDataEntity> _result = new ArrayList<PassengerDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PassengerDataEntity _item;
              final long _tmpPid;
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
              }
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
              // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
              // false.
              _tmpIsDeleted = _tmp != 0;
              final boolean _tmpIsDebugOnly;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDebugOnly);
              _tmpIsDebugOnly = _tmp_1 != 0;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfGender);
              }
              final Passenger.GenderEnum _tmpGender;
              _tmpGender = __passengerGenderEnumConverter.convertToEntityProperty(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfBirthDate);
              }
              final LocalDate _tmpBirthDate;
              _tmpBirthDate = __localDateRoomConverter.convertToEntityProperty(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdateDate);
              }
              final DateTime _tmpUpdateDate;
              _tmpUpdateDate = __dateTimeRoomConverter.convertToEntityProperty(_tmp_4);
              final boolean _tmpIsCorporate;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsCorporate);
              _tmpIsCorporate = _tmp_5 != 0;
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfMillitaryCategory)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfMillitaryCategory);
              }
              final Passenger.MilitaryCategoryEnum _tmpMillitaryCategory;
              _tmpMillitaryCategory = __militaryCategotyEnumConverter.convertToEntityProperty(_tmp_6);
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfDateOfDuty)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfDateOfDuty);
              }
              final DateTime _tmpDateOfDuty;
              _tmpDateOfDuty = __dateTimeRoomConverter.convertToEntityProperty(_tmp_7);
              final DocumentDataEntity _tmpDocument;
              // A document is rebuilt when at least one of its three columns is non-null. Example:
              // number NULL, citizenship set and type NULL gives a document with only citizenship
              // filled. All three NULL gives a null document, so a document saved with every field
              // null reads back as no document.
              if (_cursor.isNull(_cursorIndexOfDocumentNumber) && _cursor.isNull(_cursorIndexOfDocumentCitizenship) && _cursor.isNull(_cursorIndexOfDocumentType)) {
                _tmpDocument = null;
              } else {
                final String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
                  _tmpNumber = null;
                } else {
                  _tmpNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
                }
                final String _tmpCitizenship;
                if (_cursor.isNull(_cursorIndexOfDocumentCitizenship)) {
                  _tmpCitizenship = null;
                } else {
                  _tmpCitizenship = _cursor.getString(_cursorIndexOfDocumentCitizenship);
                }
                final Document.TypeEnum _tmpType;
                final String _tmp_8;
                // The type text goes straight to __TypeEnum_stringToEnum, which returns null for a
                // null column and throws for text it does not list.
                _tmp_8 = _cursor.getString(_cursorIndexOfDocumentType);
                _tmpType = __TypeEnum_stringToEnum(_tmp_8);
                _tmpDocument = new DocumentDataEntity(_tmpNumber,_tmpCitizenship,_tmpType);
              }
              final LoyaltyCardDataEntity _tmpLoyaltyCard;
              // Same rule for the loyalty card: both columns NULL means no card, and either one
              // set yields a card, possibly with a null number or a null type.
              if (_cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfLoyaltyCardType)) {
                _tmpLoyaltyCard = null;
              } else {
                final String _tmpNumber_1;
                if (_cursor.isNull(_cursorIndexOfLoyaltyCardNumber)) {
                  _tmpNumber_1 = null;
                } else {
                  _tmpNumber_1 = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
                }
                final LoyaltyCard.TypeEnum _tmpType_1;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfLoyaltyCardType)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfLoyaltyCardType);
                }
                _tmpType_1 = __loyaltyCardTypeEnumConverter.convertToEntityProperty(_tmp_9);
                _tmpLoyaltyCard = new LoyaltyCardDataEntity(_tmpNumber_1,_tmpType_1);
              }
              // Arguments follow the entity constructor's parameter order, not the column order:
              // document and loyalty card come before email and phone, so a change to either order
              // must be matched here and in the three other readers.
              _item = new PassengerDataEntity(_tmpPid,_tmpLastName,_tmpFirstName,_tmpMiddleName,_tmpId,_tmpIsDeleted,_tmpIsDebugOnly,_tmpGender,_tmpBirthDate,_tmpUpdateDate,_tmpIsCorporate,_tmpDocument,_tmpLoyaltyCard,_tmpEmail,_tmpPhone,_tmpMillitaryCategory,_tmpDateOfDuty);
              _result.add(_item);
            }
            // Marks success only after the whole loop; the outer finally then ends the
            // transaction, which commits only when this was reached.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, on both the normal and the
            // exception path.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flowable<List<PassengerDataEntity>> getWithUpdates(final long pid) {
    final String _sql = "SELECT * FROM passengers WHERE pid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once before the stream is created, so every rerun looks up the same pid; watching
    // another pid needs a new call.
    _statement.bindLong(_argIndex, pid);
    return RxRoom.createFlowable(__db, true, new String[]{"passengers"}, new Callable<List<PassengerDataEntity>>() {
      @Override
      public void finalize() {
        // Released together with the callable rather than after each query, since every rerun
        // reuses this statement with its bound pid.
        _statement.release();
      }

      @Override
      public List<PassengerDataEntity> call() throws Exception {
        // Each rerun reads inside its own transaction and marks it successful only once all
        // matching rows have converted.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
            final int _cursorIndexOfIsDebugOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isDebugOnly");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
            final int _cursorIndexOfIsCorporate = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorporate");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfMillitaryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "millitaryCategory");
            final int _cursorIndexOfDateOfDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfDuty");
            final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
            final int _cursorIndexOfDocumentCitizenship = CursorUtil.getColumnIndexOrThrow(_cursor, "document_citizenship");
            final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
            final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
            final int _cursorIndexOfLoyaltyCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_type");
            // Empty when no row has this pid, and the stream still emits that empty list.
            final List<PassengerDataEntity> _result = new ArrayList<PassengerDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PassengerDataEntity _item;
              final long _tmpPid;
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
              final String _tmpLastName;
              if (_cursor.isNull(_cursorIndexOfLastName)) {
                _tmpLastName = null;
              } else {
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              }
              final String _tmpFirstName;
              if (_cursor.isNull(_cursorIndexOfFirstName)) {
                _tmpFirstName = null;
              } else {
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              }
              final String _tmpMiddleName;
              if (_cursor.isNull(_cursorIndexOfMiddleName)) {
                _tmpMiddleName = null;
              } else {
                _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
              }
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final boolean _tmpIsDeleted;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
              _tmpIsDeleted = _tmp != 0;
              final boolean _tmpIsDebugOnly;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsDebugOnly);
              _tmpIsDebugOnly = _tmp_1 != 0;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfGender);
              }
              final Passenger.GenderEnum _tmpGender;
              _tmpGender = __passengerGenderEnumConverter.convertToEntityProperty(_tmp_2);
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfBirthDate);
              }
              final LocalDate _tmpBirthDate;
              _tmpBirthDate = __localDateRoomConverter.convertToEntityProperty(_tmp_3);
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfUpdateDate);
              }
              final DateTime _tmpUpdateDate;
              _tmpUpdateDate = __dateTimeRoomConverter.convertToEntityProperty(_tmp_4);
              final boolean _tmpIsCorporate;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsCorporate);
              _tmpIsCorporate = _tmp_5 != 0;
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfMillitaryCategory)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfMillitaryCategory);
              }
              final Passenger.MilitaryCategoryEnum _tmpMillitaryCategory;
              _tmpMillitaryCategory = __militaryCategotyEnumConverter.convertToEntityProperty(_tmp_6);
              final Long _tmp_7;
              if (_cursor.isNull(_cursorIndexOfDateOfDuty)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getLong(_cursorIndexOfDateOfDuty);
              }
              final DateTime _tmpDateOfDuty;
              _tmpDateOfDuty = __dateTimeRoomConverter.convertToEntityProperty(_tmp_7);
              final DocumentDataEntity _tmpDocument;
              // Same document rule as the other readers: all three document columns NULL produce a
              // null document.
              if (_cursor.isNull(_cursorIndexOfDocumentNumber) && _cursor.isNull(_cursorIndexOfDocumentCitizenship) && _cursor.isNull(_cursorIndexOfDocumentType)) {
                _tmpDocument = null;
              } else {
                final String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
                  _tmpNumber = null;
                } else {
                  _tmpNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
                }
                final String _tmpCitizenship;
                if (_cursor.isNull(_cursorIndexOfDocumentCitizenship)) {
                  _tmpCitizenship = null;
                } else {
                  _tmpCitizenship = _cursor.getString(_cursorIndexOfDocumentCitizenship);
                }
                final Document.TypeEnum _tmpType;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDocumentType);
                _tmpType = __TypeEnum_stringToEnum(_tmp_8);
                _tmpDocument = new DocumentDataEntity(_tmpNumber,_tmpCitizenship,_tmpType);
              }
              final LoyaltyCardDataEntity _tmpLoyaltyCard;
              // Either loyalty column set is enough to build a card here too.
              if (_cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfLoyaltyCardType)) {
                _tmpLoyaltyCard = null;
              } else {
                final String _tmpNumber_1;
                if (_cursor.isNull(_cursorIndexOfLoyaltyCardNumber)) {
                  _tmpNumber_1 = null;
                } else {
                  _tmpNumber_1 = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
                }
                final LoyaltyCard.TypeEnum _tmpType_1;
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfLoyaltyCardType)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = _cursor.getString(_cursorIndexOfLoyaltyCardType);
                }
                _tmpType_1 = __loyaltyCardTypeEnumConverter.convertToEntityProperty(_tmp_9);
                _tmpLoyaltyCard = new LoyaltyCardDataEntity(_tmpNumber_1,_tmpType_1);
              }
              // Built with the same argument order as the other three readers; all four copies
              // must change together when the entity constructor does.
              _item = new PassengerDataEntity(_tmpPid,_tmpLastName,_tmpFirstName,_tmpMiddleName,_tmpId,_tmpIsDeleted,_tmpIsDebugOnly,_tmpGender,_tmpBirthDate,_tmpUpdateDate,_tmpIsCorporate,_tmpDocument,_tmpLoyaltyCard,_tmpEmail,_tmpPhone,_tmpMillitaryCategory,_tmpDateOfDuty);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public List<PassengerDataEntity> getAll() {
    final String _sql = "SELECT * FROM passengers";
    // Unlike the streaming readers, this statement is used once and released in the inner finally
    // right after its cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made inside a suspending transaction on this
    // thread; it throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfIsDebugOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isDebugOnly");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
        final int _cursorIndexOfIsCorporate = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorporate");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfMillitaryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "millitaryCategory");
        final int _cursorIndexOfDateOfDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfDuty");
        final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
        final int _cursorIndexOfDocumentCitizenship = CursorUtil.getColumnIndexOrThrow(_cursor, "document_citizenship");
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
        final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
        final int _cursorIndexOfLoyaltyCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_type");
        // Sized to the cursor's row count; an empty table returns an empty list.
        final List<PassengerDataEntity> _result = new ArrayList<PassengerDataEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PassengerDataEntity _item;
          final long _tmpPid;
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpMiddleName;
          if (_cursor.isNull(_cursorIndexOfMiddleName)) {
            _tmpMiddleName = null;
          } else {
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
          }
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsDebugOnly;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDebugOnly);
          _tmpIsDebugOnly = _tmp_1 != 0;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfGender);
          }
          final Passenger.GenderEnum _tmpGender;
          _tmpGender = __passengerGenderEnumConverter.convertToEntityProperty(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfBirthDate);
          }
          final LocalDate _tmpBirthDate;
          _tmpBirthDate = __localDateRoomConverter.convertToEntityProperty(_tmp_3);
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdateDate);
          }
          final DateTime _tmpUpdateDate;
          _tmpUpdateDate = __dateTimeRoomConverter.convertToEntityProperty(_tmp_4);
          final boolean _tmpIsCorporate;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCorporate);
          _tmpIsCorporate = _tmp_5 != 0;
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfMillitaryCategory)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfMillitaryCategory);
          }
          final Passenger.MilitaryCategoryEnum _tmpMillitaryCategory;
          _tmpMillitaryCategory = __militaryCategotyEnumConverter.convertToEntityProperty(_tmp_6);
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDateOfDuty)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfDateOfDuty);
          }
          final DateTime _tmpDateOfDuty;
          _tmpDateOfDuty = __dateTimeRoomConverter.convertToEntityProperty(_tmp_7);
          final DocumentDataEntity _tmpDocument;
          // This three-way null check decides whether a document exists at all before any of its
          // fields is read.
          if (_cursor.isNull(_cursorIndexOfDocumentNumber) && _cursor.isNull(_cursorIndexOfDocumentCitizenship) && _cursor.isNull(_cursorIndexOfDocumentType)) {
            _tmpDocument = null;
          } else {
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
            }
            final String _tmpCitizenship;
            if (_cursor.isNull(_cursorIndexOfDocumentCitizenship)) {
              _tmpCitizenship = null;
            } else {
              _tmpCitizenship = _cursor.getString(_cursorIndexOfDocumentCitizenship);
            }
            final Document.TypeEnum _tmpType;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfDocumentType);
            _tmpType = __TypeEnum_stringToEnum(_tmp_8);
            _tmpDocument = new DocumentDataEntity(_tmpNumber,_tmpCitizenship,_tmpType);
          }
          final LoyaltyCardDataEntity _tmpLoyaltyCard;
          // A loyalty card is created only when its number or its type column holds a value.
          if (_cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfLoyaltyCardType)) {
            _tmpLoyaltyCard = null;
          } else {
            final String _tmpNumber_1;
            if (_cursor.isNull(_cursorIndexOfLoyaltyCardNumber)) {
              _tmpNumber_1 = null;
            } else {
              _tmpNumber_1 = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
            }
            final LoyaltyCard.TypeEnum _tmpType_1;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLoyaltyCardType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLoyaltyCardType);
            }
            _tmpType_1 = __loyaltyCardTypeEnumConverter.convertToEntityProperty(_tmp_9);
            _tmpLoyaltyCard = new LoyaltyCardDataEntity(_tmpNumber_1,_tmpType_1);
          }
          // Argument order matches the entity constructor, with document and loyalty card ahead of
          // email and phone.
          _item = new PassengerDataEntity(_tmpPid,_tmpLastName,_tmpFirstName,_tmpMiddleName,_tmpId,_tmpIsDeleted,_tmpIsDebugOnly,_tmpGender,_tmpBirthDate,_tmpUpdateDate,_tmpIsCorporate,_tmpDocument,_tmpLoyaltyCard,_tmpEmail,_tmpPhone,_tmpMillitaryCategory,_tmpDateOfDuty);
          _result.add(_item);
        }
        // Reached only when every row converted; an exception skips it and the transaction ends
        // without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Returns the statement to Room's pool after the cursor is closed, on success and failure
        // alike.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PassengerDataEntity get(final long pid) {
    final String _sql = "SELECT * FROM passengers WHERE pid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
        final int _cursorIndexOfIsDebugOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "isDebugOnly");
        final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
        final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
        final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
        final int _cursorIndexOfIsCorporate = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorporate");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfMillitaryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "millitaryCategory");
        final int _cursorIndexOfDateOfDuty = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOfDuty");
        final int _cursorIndexOfDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
        final int _cursorIndexOfDocumentCitizenship = CursorUtil.getColumnIndexOrThrow(_cursor, "document_citizenship");
        final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
        final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_number");
        final int _cursorIndexOfLoyaltyCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_card_type");
        final PassengerDataEntity _result;
        // moveToFirst is false on an empty result, which leads to the null return in the else
        // branch.
        if(_cursor.moveToFirst()) {
          final long _tmpPid;
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpMiddleName;
          if (_cursor.isNull(_cursorIndexOfMiddleName)) {
            _tmpMiddleName = null;
          } else {
            _tmpMiddleName = _cursor.getString(_cursorIndexOfMiddleName);
          }
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final boolean _tmpIsDeleted;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpIsDeleted = _tmp != 0;
          final boolean _tmpIsDebugOnly;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDebugOnly);
          _tmpIsDebugOnly = _tmp_1 != 0;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfGender)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfGender);
          }
          final Passenger.GenderEnum _tmpGender;
          _tmpGender = __passengerGenderEnumConverter.convertToEntityProperty(_tmp_2);
          final Long _tmp_3;
          if (_cursor.isNull(_cursorIndexOfBirthDate)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getLong(_cursorIndexOfBirthDate);
          }
          final LocalDate _tmpBirthDate;
          _tmpBirthDate = __localDateRoomConverter.convertToEntityProperty(_tmp_3);
          final Long _tmp_4;
          if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getLong(_cursorIndexOfUpdateDate);
          }
          final DateTime _tmpUpdateDate;
          _tmpUpdateDate = __dateTimeRoomConverter.convertToEntityProperty(_tmp_4);
          final boolean _tmpIsCorporate;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCorporate);
          _tmpIsCorporate = _tmp_5 != 0;
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfMillitaryCategory)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfMillitaryCategory);
          }
          final Passenger.MilitaryCategoryEnum _tmpMillitaryCategory;
          _tmpMillitaryCategory = __militaryCategotyEnumConverter.convertToEntityProperty(_tmp_6);
          final Long _tmp_7;
          if (_cursor.isNull(_cursorIndexOfDateOfDuty)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getLong(_cursorIndexOfDateOfDuty);
          }
          final DateTime _tmpDateOfDuty;
          _tmpDateOfDuty = __dateTimeRoomConverter.convertToEntityProperty(_tmp_7);
          final DocumentDataEntity _tmpDocument;
          // All three document columns NULL give a null document, exactly as in the list readers.
          if (_cursor.isNull(_cursorIndexOfDocumentNumber) && _cursor.isNull(_cursorIndexOfDocumentCitizenship) && _cursor.isNull(_cursorIndexOfDocumentType)) {
            _tmpDocument = null;
          } else {
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfDocumentNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
            }
            final String _tmpCitizenship;
            if (_cursor.isNull(_cursorIndexOfDocumentCitizenship)) {
              _tmpCitizenship = null;
            } else {
              _tmpCitizenship = _cursor.getString(_cursorIndexOfDocumentCitizenship);
            }
            final Document.TypeEnum _tmpType;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfDocumentType);
            _tmpType = __TypeEnum_stringToEnum(_tmp_8);
            _tmpDocument = new DocumentDataEntity(_tmpNumber,_tmpCitizenship,_tmpType);
          }
          final LoyaltyCardDataEntity _tmpLoyaltyCard;
          if (_cursor.isNull(_cursorIndexOfLoyaltyCardNumber) && _cursor.isNull(_cursorIndexOfLoyaltyCardType)) {
            _tmpLoyaltyCard = null;
          } else {
            final String _tmpNumber_1;
            if (_cursor.isNull(_cursorIndexOfLoyaltyCardNumber)) {
              _tmpNumber_1 = null;
            } else {
              _tmpNumber_1 = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
            }
            final LoyaltyCard.TypeEnum _tmpType_1;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLoyaltyCardType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLoyaltyCardType);
            }
            _tmpType_1 = __loyaltyCardTypeEnumConverter.convertToEntityProperty(_tmp_9);
            _tmpLoyaltyCard = new LoyaltyCardDataEntity(_tmpNumber_1,_tmpType_1);
          }
          // Same argument order as the list readers use.
          _result = new PassengerDataEntity(_tmpPid,_tmpLastName,_tmpFirstName,_tmpMiddleName,_tmpId,_tmpIsDeleted,_tmpIsDebugOnly,_tmpGender,_tmpBirthDate,_tmpUpdateDate,_tmpIsCorporate,_tmpDocument,_tmpLoyaltyCard,_tmpEmail,_tmpPhone,_tmpMillitaryCategory,_tmpDateOfDuty);
        } else {
          // No row for this pid gives null, not an exception, so callers must check the result.
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The single-use statement goes back to the pool once its cursor is closed, even if a
        // conversion threw.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long create(final PassengerDataEntity p) {
    // Throws if called inside a suspending transaction, since this method opens its own blocking
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPassengerDataEntity.insertAndReturnId(p);
      // Commit point: if insertAndReturnId throws, this is skipped and endTransaction discards the
      // insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(final PassengerDataEntity... p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared insert statement once per entity and collects each reported row id in
      // order.
      List<Long> _result = __insertionAdapterOfPassengerDataEntity.insertAndReturnIdsList(p);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> create(final List<? extends PassengerDataEntity> p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfPassengerDataEntity.insertAndReturnIdsList(p);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PassengerDataEntity... passengerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the pid-only delete once per entity.
      __deletionAdapterOfPassengerDataEntity.handleMultiple(passengerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<? extends PassengerDataEntity> passengerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPassengerDataEntity.handleMultiple(passengerEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final PassengerDataEntity... p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per entity and adds up the affected-row counts; a failure on any
      // entity rolls back the earlier updates in this call.
      int _total = __updateAdapterOfPassengerDataEntity.handleMultiple(p);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends PassengerDataEntity> p) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfPassengerDataEntity.handleMultiple(p);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long pid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken from its holder and has to be given back; the release in the
    // finally does that even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The pid is bound before the transaction opens; the statement only runs inside it.
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so callers cannot tell from this method whether
      // the pid existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned only once the transaction
      // is over, whether or not the delete succeeded.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
