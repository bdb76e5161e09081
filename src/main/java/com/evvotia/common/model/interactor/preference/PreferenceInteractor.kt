/*
 * Declares how callers read and change the advice setting, with both calls returning Resource
 * streams.
 */
package com.evvotia.common.model.interactor.preference

import com.evvotia.common.model.common.Resource

import io.reactivex.Flowable

interface PreferenceInteractor {
    fun isAdviceEnabled(): Flowable<Resource<Boolean>>
    fun setAdviceEnabled(isEnable: Boolean): Flowable<Resource<*>>
}
