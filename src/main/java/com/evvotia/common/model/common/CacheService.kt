/*
 * Keeps an in-memory map of serializable values under string keys, each entry expiring
 * lifeTimeInMs after it is stored. put and get both deep-copy through Java serialization, so
 * callers never share the cached instance. Expired entries are removed only when get meets them.
 * The map is a plain HashMap with no locking.
 */
package com.evvotia.common.model.common

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

abstract class CacheService<T : Serializable> constructor(private val lifeTimeInMs: Long) {
    private val memoryCache = HashMap<String, CacheItem<T>>()

    class CacheItem<T : Serializable> (
            val item: T,
            val expired: DateTime)

    /**
     * DateTime fields shrink to their date, other values are uppercased, and null becomes empty.
     * So ["abc", null, 5] gives "ABC||5", and two times on the same day give the same key.
     */
    open fun createHashKey(fields: List<Any?>): String {
        return fields.map {
            if (it is DateTime)
                it.toString("yyyy-MM-dd")
            else it?.toString()?.uppercase() ?: ""
        }.joinToString("|") { it }
    }

    /**
     * JvmName keeps this extension's JVM signature apart from the member createHashKey(List).
     */
    @JvmName("createHashKeyOf") protected fun List<Any?>.createHashKey(): String = createHashKey(this)

    // Deep copy through Java serialization
    private fun getClone(item: T?): T? {
        val bos = ByteArrayOutputStream()
        val out = ObjectOutputStream(bos)
        out.writeObject(item)
        out.close()

        val bis = ByteArrayInputStream(bos.toByteArray())
        val ois = ObjectInputStream(bis)
        val copy = ois.readObject() as? T
        ois.close()
        bis.close()

        return copy
    }

    fun get(key: String): T? {
        var copy: T? = null

        memoryCache[key]?.also { cacheItem ->
            if (DateTime.now(DateTimeZone.UTC) > cacheItem.expired) {
                memoryCache.remove(key)
            } else {
                copy = getClone(cacheItem.item)
            }
        }

        return copy
    }

    fun put(key: String, item: T) {
        // If the clone comes back null, nothing is stored and any older entry under the key stays.
        getClone(item)?.also { clone ->
            val expire = DateTime.now(DateTimeZone.UTC).plusMillis(lifeTimeInMs.toInt())
            val cacheItem = CacheItem(clone, expire)

            memoryCache[key] = cacheItem
        }
    }

    /**
     * Returns true only when the key was present, including entries that have expired but not yet
     * been removed.
     */
    fun remove(key: String): Boolean {
        return memoryCache[key]?.also {
            memoryCache.remove(key)
        }?.let {
            true
        } ?: run {
            false
        }
    }

    fun getCount() = memoryCache.size

    fun clear() {
        memoryCache.clear()
    }

    companion object {
        private const val TAG = "UfsCacheService"
        const val DT_FORMAT = "yyyy-MM-dd HH:mm:ssZ"
    }
}
