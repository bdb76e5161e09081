/*
 * Contract for a string key-value store addressed by alias; every operation except has declares
 * StorageException.
 */
package com.evvotia.mticketing.data.storage;

public interface DataStorage {

    void delete(String alias) throws StorageException;

    void deleteAll() throws StorageException;

    String get(String alias) throws StorageException;

    boolean has(String alias);

    void save(String alias, String data) throws StorageException;
}
