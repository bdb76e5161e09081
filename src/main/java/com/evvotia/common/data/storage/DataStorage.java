/*
 * String key-value store contract; has is the only method that declares no StorageException.
 */
package com.evvotia.common.data.storage;

public interface DataStorage {
    String get(String key) throws StorageException;
    boolean has(String key);
    void save(String key, String value) throws StorageException;
    void delete(String key) throws StorageException;
    void deleteAll() throws StorageException;
}
