/*
 * Reads and writes the advice flag in UfsInPreferencesDataStorage under KEY_ADVICE, exposing it as
 * Flowable<Resource> streams or as a Single. The read paths treat a ClassCastException or
 * StorageException as false rather than as an error. Callers therefore see Success(false) both
 * when the flag is unset and when reading failed. The write path instead reports those exceptions
 * as Failure wrapping an InternalException.
 */
package com.evvotia.common.model.repository.preference

import com.evvotia.common.data.storage.StorageException
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage
import com.evvotia.common.model.common.MTException.InternalException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.Resource.Failure
import com.evvotia.common.model.common.Resource.Success
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable
import io.reactivex.Single

class PreferenceRepository(
    private val appSettingsDataStorage: UfsInPreferencesDataStorage
) {
    fun isAdviceEnabled(): Flowable<Resource<Boolean>> = FlowableCreate {
        try {
            val viewId = appSettingsDataStorage.getBoolean(KEY_ADVICE, false)
            it.onNext(Success(viewId))
        } catch (ex: ClassCastException) {
            it.onNext(Success(false))
        } catch (ex: StorageException) {
            it.onNext(Success(false))
        } finally {
            // onComplete runs after whichever Success was emitted, so each subscription ends after
            // at most one item.
            it.onComplete()
        }
    }
    /**
     * Single counterpart of isAdviceEnabled; onSuccess terminates the Single, so no separate
     * completion call is needed.
     */
    fun isAdviceEnabledSingle(): Single<Boolean> = Single.create {
        try {
            val viewId = appSettingsDataStorage.getBoolean(KEY_ADVICE, false)
            it.onSuccess(viewId)
        } catch (ex: ClassCastException) {
            it.onSuccess(false)
        } catch (ex: StorageException) {
            it.onSuccess(false)
        }
    }

    fun setAdviceEnabled(isEnable: Boolean): Flowable<Resource<Any?>> = FlowableCreate {
        try {
            appSettingsDataStorage.setBoolean(KEY_ADVICE, isEnable)
            it.onNext(Success())
        } catch (ex: ClassCastException) {
            it.onNext(Failure(InternalException(cause = ex)))
        } catch (ex: StorageException) {
            it.onNext(Failure(InternalException(cause = ex)))
        } finally {
            it.onComplete()
        }
    }



    companion object {
        const val KEY_TIME = "KEY_TIME"
        const val KEY_ADVICE = "KEY_ADVICE"
    }
}
