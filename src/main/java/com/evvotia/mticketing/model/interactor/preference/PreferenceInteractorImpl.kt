/*
 * Implements the advice preference by passing both calls straight to PreferenceRepository and
 * returning its streams unchanged, so any threading, caching or error handling comes from that
 * repository.
 */
package com.evvotia.mticketing.model.interactor.preference

import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository

import io.reactivex.Flowable

class PreferenceInteractorImpl(private val preferenceRepository: PreferenceRepository
) : PreferenceInteractor {

    override fun setAdviceEnabled(isEnable: Boolean): Flowable<Resource<Any>> {
        return preferenceRepository.setAdviceEnabled(isEnable)
    }

    override fun isAdviceEnabled(): Flowable<Resource<Boolean>> {
        return preferenceRepository.isAdviceEnabled()
    }
}
