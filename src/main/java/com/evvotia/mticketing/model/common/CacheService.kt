/*
 * Keeps an in-memory, string-keyed cache whose entries expire a fixed time after they are put.
 * Each value is deep-copied on the way in and again on the way out, so callers never share an
 * instance with the cache. Expired entries are removed only when get reads them. Subclasses choose
 * the value type and the lifetime.
 */
package com.evvotia.mticketing.model.common

import logging.Logger

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.HashMap

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

abstract class CacheService<T : Serializable>(private val lifeTimeInMs: Long) {
    /**
     * Holds clones with their UTC expiry times. Expired entries stay here until a get or remove
     * touches their key.
     */
    private val memoryCache: MutableMap<String, CacheItem<T>> = HashMap()

    class CacheItem<T : Serializable>(
        val item: T,
        val expired: DateTime
    )

    operator fun get(key: String): T? {
        var result: T? = null
        val item = memoryCache[key]
        if (item != null) {
            // An entry is dropped only when the current time is strictly after its expiry, so at
            // the exact expiry instant it is still returned.
            if (DateTime.now(DateTimeZone.UTC).compareTo(item.expired) > 0) {
                memoryCache.remove(key)
                Logger.tag(TAG).log("remove: $key expired:${item.expired.toString(DT_FORMAT)}")
            } else {
                Logger.tag(TAG).log("pull: $key expired:${item.expired.toString(DT_FORMAT)}")

                // Returns a fresh copy, so changes the caller makes do not reach the cached value.
                result = getClone(item.item)
            }
        }
        return result
    }

    fun getCount(): Int {
        // Counts entries that have expired but have not yet been read.
        return memoryCache.size
    }

    fun put(key: String, item: T) {
        val clone = getClone(item)
        // If the clone is null, nothing is stored and any existing entry for the key stays as it
        // was.
        if (clone != null) {
            // The expiry is reset on every put, including when an existing key is replaced.
            val exp = DateTime.now(DateTimeZone.UTC).plusMillis(lifeTimeInMs.toInt())
            val oldValue: CacheItem<T>? = memoryCache.put(key, CacheItem(clone, exp))
            if (oldValue != null) {
                Logger.tag(TAG).log("replace: $key expired:${oldValue.expired.toString(DT_FORMAT)}")
                Logger.tag(TAG).log("with: $key expired:${exp.toString(DT_FORMAT)}")
            } else {
                Logger.tag(TAG).log("put: $key expired:${exp.toString(DT_FORMAT)}")
            }
        }
    }

    // Deep copy through Java serialization
    private fun getClone(e: T): T? {
        // The value's whole object graph must be serializable, or writeObject throws.
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(e)
        oos.close()
        val bis = ByteArrayInputStream(baos.toByteArray())
        val ois = ObjectInputStream(bis)
        val result = ois.readObject() as? T
        ois.close()
        bis.close()
        return result
    }

    fun clear() {
        memoryCache.clear()
    }

    /**
     * Returns true for any key that is present, even if it has already expired.
     */
    fun remove(key: String): Boolean {
        var isRemoved = false
        val item: CacheItem<T>? = memoryCache[key]
        if (item != null) {
            Logger.tag(TAG).log("remove by editRoute: $key expired:${item.expired.toString(DT_FORMAT)}")
            memoryCache.remove(key)

            isRemoved = true
        } else {
            Logger.tag(TAG).log("item not found: $key")
        }

        return isRemoved
    }

    companion object {
        const val DT_FORMAT = "yyyy-MM-dd HH:mm:ssZ"

        private const val TAG = "UfsCacheService"
    }
}
