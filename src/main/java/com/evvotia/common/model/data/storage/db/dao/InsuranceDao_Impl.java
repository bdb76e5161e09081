/*
 * Stores insurance products, their policies and each policy's risks in SQLite through Room, and
 * reads the products back as domain objects with the policy and risk lists nested inside them.
 * Writes go through one insertion adapter per table, which binds entity fields to an INSERT OR
 * ABORT statement, and each write call runs in its own transaction. Reads select the products for
 * one order id and collect their pids into a LongSparseArray of empty lists. They fill those lists
 * by querying policies by productId, which in turn collects policy pids and fills their risk lists
 * by querying risks by policyId. The whole read runs in one transaction, and the Flowable variant
 * reruns it whenever any of the three tables changes.
 */
package com.evvotia.common.model.data.storage.db.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RxRoom;

import com.evvotia.common.entity.insurance.data.InsurancePolicyDataEntity;
import com.evvotia.common.entity.insurance.data.InsurancePolicyRiskDataEntity;
import com.evvotia.common.entity.insurance.data.InsuranceProductDataEntity;
import com.evvotia.common.entity.insurance.domain.InsurancePolicyDomainEntity;
import com.evvotia.common.entity.insurance.domain.InsurancePolicyRiskDomainEntity;
import com.evvotia.common.entity.insurance.domain.InsuranceProductDomainEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.collection.LongSparseArray;

/**
 * All fields are final and set once in the constructor, and each method builds its own query
 * objects, except deleteAll, which borrows the shared delete statement.
 */
@SuppressWarnings("unchecked")
public final class InsuranceDao_Impl extends InsuranceDao {
  /**
   * Database used for every transaction, query and statement in this class.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO and reused by each insert call; the bind step maps each entity field to
   * its numbered SQL parameter.
   */
  private final EntityInsertionAdapter<InsuranceProductDataEntity> __insertionAdapterOfInsuranceProductDataEntity;

  private final EntityInsertionAdapter<InsurancePolicyDataEntity> __insertionAdapterOfInsurancePolicyDataEntity;

  private final EntityInsertionAdapter<InsurancePolicyRiskDataEntity> __insertionAdapterOfInsurancePolicyRiskDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the adapters and the shared statement; none of their SQL runs until a DAO method
   * is called.
   */
  public InsuranceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsuranceProductDataEntity = new EntityInsertionAdapter<InsuranceProductDataEntity>(__db) {
      @Override
      public String createQuery() {
        // A pid of 0 is sent through nullif as NULL, so an entity still carrying the default 0
        // does not store a literal 0, and insertAndReturnId reports the row id SQLite assigned. OR
        // ABORT makes a constraint violation throw, so the caller never reaches
        // setTransactionSuccessful and the insert rolls back.
        return "INSERT OR ABORT INTO `insurance_product` (`pid`,`id`,`title`,`isSelectedByDefault`,`price`,`conditionsUrl`,`orderId`,`lastUpdate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceProductDataEntity value) {
        // Parameter numbers follow the column list in createQuery: pid 1, id 2, title 3, up to
        // lastUpdate 8. Reordering one side without the other writes values into the wrong
        // columns.
        stmt.bindLong(1, value.getPid());
        stmt.bindLong(2, (long) value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // The nullable Boolean is stored as an integer: true becomes 1 and false becomes 0. Null
        // stays NULL instead of turning into false, so the read path can return null again.
        final Integer _tmp;
        if (value.isSelectedByDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.isSelectedByDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPrice());
        }
        if (value.getConditionsUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConditionsUrl());
        }
        // orderId is the value getAll, getAllWithUpdates and deleteAll filter on, so a product
        // stored under the wrong order id is invisible to them.
        stmt.bindLong(7, value.getOrderId());
        stmt.bindLong(8, value.getLastUpdate());
      }
    };
    this.__insertionAdapterOfInsurancePolicyDataEntity = new EntityInsertionAdapter<InsurancePolicyDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Same nullif and OR ABORT handling as the product insert. productId is the column the
        // policy fetch matches against product pids.
        return "INSERT OR ABORT INTO `insurance_product_policy` (`pid`,`price`,`passengerName`,`supplier`,`productId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsurancePolicyDataEntity value) {
        stmt.bindLong(1, value.getPid());
        if (value.getPrice() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getPrice());
        }
        if (value.getPassengerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassengerName());
        }
        if (value.getSupplier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSupplier());
        }
        // Bound as a plain long and never NULL. It must equal a product's pid for the read path to
        // attach this policy to that product.
        stmt.bindLong(5, value.getProductId());
      }
    };
    this.__insertionAdapterOfInsurancePolicyRiskDataEntity = new EntityInsertionAdapter<InsurancePolicyRiskDataEntity>(__db) {
      @Override
      public String createQuery() {
        // policyId is the column the risk fetch groups rows by, matching it against policy pids.
        return "INSERT OR ABORT INTO `insurance_product_policy_risk` (`pid`,`description`,`type`,`sumInsured`,`policyId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsurancePolicyRiskDataEntity value) {
        stmt.bindLong(1, value.getPid());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getSumInsured() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getSumInsured());
        }
        // Must equal the owning policy's pid for the risk to appear in that policy's risks list
        // when read back.
        stmt.bindLong(5, value.getPolicyId());
      }
    };
    // One DELETE statement is compiled once and shared by deleteAll through acquire and release;
    // its single parameter is the order id.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM insurance_product WHERE orderId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertInsuranceProduct(final InsuranceProductDataEntity product) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; on an OR ABORT conflict the adapter throws
      // instead of returning.
      long _result = __insertionAdapterOfInsuranceProductDataEntity.insertAndReturnId(product);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same single-insert transaction pattern as insertInsuranceProduct, returning the new policy
   * row's id.
   */
  @Override
  public long insertInsurancePolicy(final InsurancePolicyDataEntity policy) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfInsurancePolicyDataEntity.insertAndReturnId(policy);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInsurancePolicyRisk(final InsurancePolicyRiskDataEntity riks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses insert rather than insertAndReturnId, so the new risk's row id is not returned.
      __insertionAdapterOfInsurancePolicyRiskDataEntity.insert(riks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertInsuranceProducts(final List<InsuranceProductDataEntity> products) {
    // Runs the superclass's list insert inside one transaction. Whatever writes it makes commit
    // together, or roll back together if any of them throws.
    __db.beginTransaction();
    try {
      super.insertInsuranceProducts(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final long orderId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction opens and is handed back
    // in the finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      // Removes only insurance_product rows whose orderId matches. An order with no products
      // deletes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs in the finally, so a failing delete still returns the statement for reuse by the next
      // deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Builds the full product, policy and risk tree for one order in a single blocking call.
   */
  @Override
  public List<InsuranceProductDomainEntity> getAll(final long orderId) {
    final String _sql = "SELECT * FROM insurance_product WHERE orderId = ?";
    // Pooled query object with one argument slot for orderId. It is released in the inner finally
    // because this method runs the query only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    __db.assertNotSuspendingTransaction();
    // The transaction spans the product query and the nested policy and risk queries, so all three
    // tables are read as one consistent snapshot.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are looked up by name and throw if one is missing, since SELECT * fixes no
        // column order. The nested fetches use fixed positions that match their explicit column
        // lists.
        final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfIsSelectedByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedByDefault");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfConditionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsUrl");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        // Maps each product pid to the list that will receive its policies. The first pass only
        // creates empty lists, so the policy query can bind all pids at once instead of running
        // once per product.
        final LongSparseArray<ArrayList<InsurancePolicyDomainEntity>> _collectionPolicies = new LongSparseArray<ArrayList<InsurancePolicyDomainEntity>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfPid);
          ArrayList<InsurancePolicyDomainEntity> _tmpPoliciesCollection = _collectionPolicies.get(_tmpKey);
          // A repeated pid reuses its existing list, so each pid is bound only once in the IN
          // clause.
          if (_tmpPoliciesCollection == null) {
            _tmpPoliciesCollection = new ArrayList<InsurancePolicyDomainEntity>();
            _collectionPolicies.put(_tmpKey, _tmpPoliciesCollection);
          }
        }
        // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0
        // again.
        _cursor.moveToPosition(-1);
        // Fills every list in _collectionPolicies in place. For products 5 and 7 it runs one
        // policy query with productId IN (?,?) bound to 5 and 7; a policy with productId 7 lands
        // in the list under key 7, and key 5's list stays empty.
        _fetchRelationshipinsuranceProductPolicyAscomUfsCommonEntityInsuranceDomainInsurancePolicyDomainEntity(_collectionPolicies);
        // Sized from the cursor row count, one domain object per product row. An order with no
        // products yields an empty list, because the fetch above returns early on its empty map.
        final List<InsuranceProductDomainEntity> _result = new ArrayList<InsuranceProductDomainEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final InsuranceProductDomainEntity _item;
          final long _tmpPid;
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final Boolean _tmpIsSelectedByDefault;
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfIsSelectedByDefault)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsSelectedByDefault);
          }
          if (_tmp == null) {
            _tmpIsSelectedByDefault = null;
          } else {
            // Any non-zero stored integer reads as true, so the 1 and 0 written by the insert
            // adapter round-trip, and NULL reads back as null.
            _tmpIsSelectedByDefault = _tmp != 0;
          }
          final Double _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          }
          final String _tmpConditionsUrl;
          if (_cursor.isNull(_cursorIndexOfConditionsUrl)) {
            _tmpConditionsUrl = null;
          } else {
            _tmpConditionsUrl = _cursor.getString(_cursorIndexOfConditionsUrl);
          }
          final long _tmpOrderId;
          _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
          ArrayList<InsurancePolicyDomainEntity> _tmpPoliciesCollection_1 = null;
          // Looks up the list the fetch filled; the empty-list fallback keeps policies non-null
          // for a pid absent from the map.
          _tmpPoliciesCollection_1 = _collectionPolicies.get(_cursor.getLong(_cursorIndexOfPid));
          if (_tmpPoliciesCollection_1 == null) {
            _tmpPoliciesCollection_1 = new ArrayList<InsurancePolicyDomainEntity>();
          }
          _item = new InsuranceProductDomainEntity(_tmpPid,_tmpId,_tmpTitle,_tmpIsSelectedByDefault,_tmpPrice,_tmpConditionsUrl,_tmpOrderId);
          // policies is assigned after construction, so it holds the same list object the fetch
          // filled.
          _item.policies = _tmpPoliciesCollection_1;
          _result.add(_item);
        }
        // Marked successful only after every row is built, so an exception while mapping ends the
        // transaction without committing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed and the pooled statement released before the outer finally ends the
        // transaction.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same product, policy and risk tree as getAll, but delivered as a stream that emits a fresh
   * list after each relevant change.
   */
  @Override
  public Flowable<List<InsuranceProductDomainEntity>> getAllWithUpdates(final long orderId) {
    final String _sql = "SELECT * FROM insurance_product WHERE orderId = ?";
    // Acquired once here and reused by every rerun of call. For that reason it is not released
    // after each query, unlike in getAll.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The Flowable reruns call whenever Room reports a change in any of the three listed tables,
    // so adding a risk also re-emits the product list. The true argument is Room's in-transaction
    // flag.
    return RxRoom.createFlowable(__db, true, new String[]{"insurance_product_policy_risk","insurance_product_policy","insurance_product"}, new Callable<List<InsuranceProductDomainEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<InsuranceProductDomainEntity> call() throws Exception {
        // Same two-pass read as getAll, each emission in its own transaction, so every emitted
        // list comes from one consistent read of the three tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsSelectedByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelectedByDefault");
            final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            final int _cursorIndexOfConditionsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "conditionsUrl");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final LongSparseArray<ArrayList<InsurancePolicyDomainEntity>> _collectionPolicies = new LongSparseArray<ArrayList<InsurancePolicyDomainEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfPid);
              ArrayList<InsurancePolicyDomainEntity> _tmpPoliciesCollection = _collectionPolicies.get(_tmpKey);
              if (_tmpPoliciesCollection == null) {
                _tmpPoliciesCollection = new ArrayList<InsurancePolicyDomainEntity>();
                _collectionPolicies.put(_tmpKey, _tmpPoliciesCollection);
              }
            }
            _cursor.moveToPosition(-1);
            _fetchRelationshipinsuranceProductPolicyAscomUfsCommonEntityInsuranceDomainInsurancePolicyDomainEntity(_collectionPolicies);
            final List<InsuranceProductDomainEntity> _result = new ArrayList<InsuranceProductDomainEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final InsuranceProductDomainEntity _item;
              final long _tmpPid;
              _tmpPid = _cursor.getLong(_cursorIndexOfPid);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final Boolean _tmpIsSelectedByDefault;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsSelectedByDefault)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsSelectedByDefault);
              }
              if (_tmp == null) {
                _tmpIsSelectedByDefault = null;
              } else {
                _tmpIsSelectedByDefault = _tmp != 0;
              }
              final Double _tmpPrice;
              if (_cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
              } else {
                _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
              }
              final String _tmpConditionsUrl;
              if (_cursor.isNull(_cursorIndexOfConditionsUrl)) {
                _tmpConditionsUrl = null;
              } else {
                _tmpConditionsUrl = _cursor.getString(_cursorIndexOfConditionsUrl);
              }
              final long _tmpOrderId;
              _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
              ArrayList<InsurancePolicyDomainEntity> _tmpPoliciesCollection_1 = null;
              _tmpPoliciesCollection_1 = _collectionPolicies.get(_cursor.getLong(_cursorIndexOfPid));
              if (_tmpPoliciesCollection_1 == null) {
                _tmpPoliciesCollection_1 = new ArrayList<InsurancePolicyDomainEntity>();
              }
              _item = new InsuranceProductDomainEntity(_tmpPid,_tmpId,_tmpTitle,_tmpIsSelectedByDefault,_tmpPrice,_tmpConditionsUrl,_tmpOrderId);
              _item.policies = _tmpPoliciesCollection_1;
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here; the statement stays bound to orderId for the next
            // emission.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Appends risk domain objects to the lists already in _map, keyed by the policy pid each risk's
   * policyId points to. It returns nothing, so callers read the results from their own map.
   */
  private void _fetchRelationshipinsuranceProductPolicyRiskAscomUfsCommonEntityInsuranceDomainInsurancePolicyRiskDomainEntity(
      final LongSparseArray<ArrayList<InsurancePolicyRiskDomainEntity>> _map) {
    // No keys means nothing to look up, so no query runs and every list stays as it was.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: process them in chunks of 999
    if (_map.size() > 999) {
      // Each chunk map receives the same list objects as _map, so rows added by the recursive call
      // land in the caller's lists. With 2500 keys the calls carry 999, then 999, then the
      // remaining 502, and each is small enough to take the single-query path below. The 999
      // matches SQLite's long-standing default limit on bound parameters per statement.
      LongSparseArray<ArrayList<InsurancePolicyRiskDomainEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<InsurancePolicyRiskDomainEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          _fetchRelationshipinsuranceProductPolicyRiskAscomUfsCommonEntityInsuranceDomainInsurancePolicyRiskDomainEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<InsurancePolicyRiskDomainEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. When the key count is an exact multiple of 999, _tmpIndex
      // is back to 0 and no empty call is made.
      if(_tmpIndex > 0) {
        _fetchRelationshipinsuranceProductPolicyRiskAscomUfsCommonEntityInsuranceDomainInsurancePolicyRiskDomainEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pid`,`description`,`type`,`sumInsured`,`policyId` FROM `insurance_product_policy_risk` WHERE `policyId` IN (");
    final int _inputSize = _map.size();
    // Adds one ? placeholder per key, so the IN list has exactly _map.size() parameters. The loop
    // below binds them in key order starting at index 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      long _tmp = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the policyId column is missing from the result, the method returns and leaves every
      // list unchanged instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "policyId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the SELECT column order: pid, description, type, sumInsured.
      // policyId is read only as the grouping key, found by name above.
      final int _cursorIndexOfPid = 0;
      final int _cursorIndexOfDescription = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfSumInsured = 3;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose policyId is not a key of _map are skipped. Several rows with the same
        // policyId each append one risk to the same list.
        ArrayList<InsurancePolicyRiskDomainEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final InsurancePolicyRiskDomainEntity _item_1;
          final long _tmpPid;
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final Double _tmpSumInsured;
          if (_cursor.isNull(_cursorIndexOfSumInsured)) {
            _tmpSumInsured = null;
          } else {
            _tmpSumInsured = _cursor.getDouble(_cursorIndexOfSumInsured);
          }
          // The risk object is built without its policyId; the link survives only through the list
          // it is added to.
          _item_1 = new InsurancePolicyRiskDomainEntity(_tmpPid,_tmpDescription,_tmpType,_tmpSumInsured);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the policy lists in _map by productId. Before building any policy, it loads the risks of
   * every matched policy through the risk fetch, so one call fills two levels of nesting with one
   * query per level for each chunk of up to 999 keys.
   */
  private void _fetchRelationshipinsuranceProductPolicyAscomUfsCommonEntityInsuranceDomainInsurancePolicyDomainEntity(
      final LongSparseArray<ArrayList<InsurancePolicyDomainEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: process them in chunks of 999
    if (_map.size() > 999) {
      // Same chunking as the risk fetch: each chunk shares its lists with _map, and each recursive
      // call runs its own nested risk fetch for the policies it finds.
      LongSparseArray<ArrayList<InsurancePolicyDomainEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<InsurancePolicyDomainEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          _fetchRelationshipinsuranceProductPolicyAscomUfsCommonEntityInsuranceDomainInsurancePolicyDomainEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<InsurancePolicyDomainEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        _fetchRelationshipinsuranceProductPolicyAscomUfsCommonEntityInsuranceDomainInsurancePolicyDomainEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // productId is selected last, so the other columns keep fixed positions 0 to 3 while the key
    // is found by name.
    _stringBuilder.append("SELECT `pid`,`price`,`passengerName`,`supplier`,`productId` FROM `insurance_product_policy` WHERE `productId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item = 0; _item < _map.size(); _item++) {
      long _tmp = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "productId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPid = 0;
      final int _cursorIndexOfPrice = 1;
      final int _cursorIndexOfPassengerName = 2;
      final int _cursorIndexOfSupplier = 3;
      // Maps each returned policy pid to an empty risk list, the same way getAll collects product
      // pids, so all risks for this chunk come from one nested query.
      final LongSparseArray<ArrayList<InsurancePolicyRiskDomainEntity>> _collectionRisks = new LongSparseArray<ArrayList<InsurancePolicyRiskDomainEntity>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndexOfPid);
        ArrayList<InsurancePolicyRiskDomainEntity> _tmpRisksCollection = _collectionRisks.get(_tmpKey);
        if (_tmpRisksCollection == null) {
          _tmpRisksCollection = new ArrayList<InsurancePolicyRiskDomainEntity>();
          _collectionRisks.put(_tmpKey, _tmpRisksCollection);
        }
      }
      // Rewinds so the second pass reads the same policy rows again after the nested risk query
      // has run on its own cursor.
      _cursor.moveToPosition(-1);
      // For policies 11 and 12 this binds policyId IN (?,?) to 11 and 12 and appends each risk row
      // to the list under its policyId.
      _fetchRelationshipinsuranceProductPolicyRiskAscomUfsCommonEntityInsuranceDomainInsurancePolicyRiskDomainEntity(_collectionRisks);
      while(_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        // Skips rows whose productId has no list in _map; otherwise appends one policy object per
        // row.
        ArrayList<InsurancePolicyDomainEntity> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final InsurancePolicyDomainEntity _item_1;
          final long _tmpPid;
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
          final Double _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
          }
          final String _tmpPassengerName;
          if (_cursor.isNull(_cursorIndexOfPassengerName)) {
            _tmpPassengerName = null;
          } else {
            _tmpPassengerName = _cursor.getString(_cursorIndexOfPassengerName);
          }
          final String _tmpSupplier;
          if (_cursor.isNull(_cursorIndexOfSupplier)) {
            _tmpSupplier = null;
          } else {
            _tmpSupplier = _cursor.getString(_cursorIndexOfSupplier);
          }
          ArrayList<InsurancePolicyRiskDomainEntity> _tmpRisksCollection_1 = null;
          // Looks up the risks by the policy's own pid; the empty-list fallback keeps risks
          // non-null.
          _tmpRisksCollection_1 = _collectionRisks.get(_cursor.getLong(_cursorIndexOfPid));
          if (_tmpRisksCollection_1 == null) {
            _tmpRisksCollection_1 = new ArrayList<InsurancePolicyRiskDomainEntity>();
          }
          _item_1 = new InsurancePolicyDomainEntity(_tmpPid,_tmpPrice,_tmpPassengerName,_tmpSupplier);
          // risks is set on the built object, so it shares the list the risk fetch filled.
          _item_1.risks = _tmpRisksCollection_1;
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports that no query here needs a type converter. Every column maps directly to a long, int,
   * double or String, and the Boolean is stored as an integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
