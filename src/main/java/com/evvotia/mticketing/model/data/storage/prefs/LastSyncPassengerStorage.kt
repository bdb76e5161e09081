/*
 * Records the last passenger sync time and its last error text. Whether a sync is needed comes
 * back as a Flowable that emits one Success result and then completes. The staleness check and the
 * timestamp read run inside the emitter lambda.
 */
package com.evvotia.mticketing.model.data.storage.prefs

import android.content.Context
import android.content.SharedPreferences

import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

import java.util.Date

class LastSyncPassengerStorage(private val context: Context) {

    private val PREF_FILENAME = "last_sync_pass"
    private val PREF_TIMESTAMP = "timestamp"
    private val PREF_SYNC_ERROR = "sync_error"

    /**
     * With the threshold at 0, any stamp strictly in the past already counts as stale, and so does
     * the default 0.
     */
    private var MAX_DELTA_TIME_MS = 0

    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun getLastError(): String? {
        return getSharedPreferences(PREF_FILENAME).getString(PREF_SYNC_ERROR, null)
    }

    fun getTimeStamp(): Long {
        return getSharedPreferences(PREF_FILENAME).getLong(PREF_TIMESTAMP, 0)
    }

    fun isNeedUpdate(isForce: Boolean): Flowable<Resource<Boolean>> {
        // isForce can only widen the result: a stamp equal to the current time with isForce true
        // still yields Success(true).
        return FlowableCreate { emitter: FlowableEmitter<Resource<Boolean>> ->

            emitter.onNext(Resource.Success(Date().time - getTimeStamp() > MAX_DELTA_TIME_MS || isForce))
            emitter.onComplete()
        }
    }

    /**
     * A null value reads back as null, the same as when nothing was ever stored.
     */
    fun setLastError(value: String?) {
        getSharedPreferences(PREF_FILENAME).edit().putString(PREF_SYNC_ERROR, value).apply()
    }

    fun setTimeStamp(value: Long) {
        getSharedPreferences(PREF_FILENAME).edit().putLong(PREF_TIMESTAMP, value).apply()
    }
}
