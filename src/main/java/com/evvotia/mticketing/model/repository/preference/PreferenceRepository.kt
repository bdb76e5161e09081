package com.evvotia.mticketing.model.repository.preference

import com.evvotia.mticketing.data.storage.StorageException
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Wraps one storage instance; the advice flag is read and written under KEY_ADVICE, and both
 * readers fall back to false.
 */
class PreferenceRepository(private val appSettingsDataStorage: UfsInPreferencesDataStorage) {

    fun isAdviceEnabled(): Flowable<Resource<Boolean>> {
        return FlowableCreate {
            try {
                it.onNext(Resource.Success(appSettingsDataStorage.getBoolean(KEY_ADVICE, false)))
            } catch (e: ClassCastException) {
                // A ClassCastException or StorageException from the read becomes a successful
                // false, so subscribers never get an error signal here.
                it.onNext(Resource.Success(false))
            } catch (e: StorageException) {
                it.onNext(Resource.Success(false))
            } finally {
                // Completion runs in finally, so the stream ends after its single value whether
                // the read succeeded or fell back.
                it.onComplete()
            }
        }
    }

    /**
     * Same read as isAdviceEnabled but as a Single, which needs no completion call; failures also
     * become false.
     */
    fun isAdviceEnabledSingle(): Single<Boolean> {
        return Single.create {
            try {
                it.onSuccess(appSettingsDataStorage.getBoolean(KEY_ADVICE, false))
            } catch (e: ClassCastException) {
                it.onSuccess(false)
            } catch (e: StorageException) {
                it.onSuccess(false)
            }
        }
    }

    /**
     * Save advice flag in phone's storage
     * @param isEnable flag of advice
     * @return state of operation
     */
    fun setAdviceEnabled(isEnable: Boolean): Flowable<Resource<Unit>> {
        return FlowableCreate {
            try {
                appSettingsDataStorage.setBoolean(KEY_ADVICE, isEnable)
                it.onNext(Resource.Success())
            } catch (e: ClassCastException) {
                // Unlike the readers, write failures come back as Resource.Failure, with the
                // original exception kept as cause.
                it.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } catch (e: StorageException) {
                it.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } finally {
                it.onComplete()
            }
        }
    }

    companion object {
        /**
         * KEY_TIME is neither read nor written by this class.
         */
        const val KEY_TIME = "KEY_TIME"
        const val KEY_ADVICE = "KEY_ADVICE"
    }
}
