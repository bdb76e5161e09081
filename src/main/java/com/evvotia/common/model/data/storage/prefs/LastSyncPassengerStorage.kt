/*
 * Stores the last passenger sync time and the last sync error, and reports through a Flowable of
 * Resource whether a new sync is due.
 */
package com.evvotia.common.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

import com.evvotia.common.model.common.Resource
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

import java.util.Date

class LastSyncPassengerStorage(private val context: Context) {

    private val PREF_FILENAME: String = "last_sync_pass"
    private val PREF_TIMESTAMP: String = "timestamp"
    private val PREF_SYNC_ERROR: String = "sync_error"
    private var MAX_DELTA_TIME_MS: Int = 0

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    /**
     * Passing null removes the key in SharedPreferences, so getLastError then returns null again.
     */
    fun setLastError(error: String?) {
        getSharedPreferences(PREF_FILENAME).edit().putString(PREF_SYNC_ERROR, error).apply()
    }

    fun getLastError(): String? {
        return getSharedPreferences(PREF_FILENAME).getString(PREF_SYNC_ERROR, null)
    }

    fun setTimeStamp(timestamp: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP, timestamp).apply()
    }

    fun getTimeStamp(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP, 0)
    }

    /**
     * The stream emits one Resource.Success and completes; isForce gives true outright, and with
     * the limit at 0 any stamp earlier than the current time, including the unset value 0, also
     * gives true.
     */
    fun isNeedUpdate(isForce: Boolean): Flowable<Resource<Boolean>> {
        return FlowableCreate { emitter: FlowableEmitter<Resource<Boolean>> ->
            emitter.onNext(Resource.Success(Date().time - getTimeStamp() > MAX_DELTA_TIME_MS || isForce))
            emitter.onComplete()
        }
    }
}
