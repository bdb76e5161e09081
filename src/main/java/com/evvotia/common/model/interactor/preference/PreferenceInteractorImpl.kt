/*
 * Implements the advice-setting contract by passing both calls straight to the injected
 * PreferenceRepository and returning its Flowable unchanged, so loading, failure and threading all
 * come from that repository.
 */
package com.evvotia.common.model.interactor.preference

import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.preference.PreferenceRepository

import io.reactivex.Flowable

class PreferenceInteractorImpl(
        private val preferenceRepository: PreferenceRepository
) : PreferenceInteractor {

    override fun isAdviceEnabled(): Flowable<Resource<Boolean>> = preferenceRepository.isAdviceEnabled()

    override fun setAdviceEnabled(isEnable: Boolean): Flowable<Resource<*>> = preferenceRepository.setAdviceEnabled(isEnable)
}
