/*
 * Declares reading and writing the on/off state of advice, each exposed as a Resource stream.
 */
package com.evvotia.mticketing.model.interactor.preference

import com.evvotia.mticketing.model.common.Resource

import io.reactivex.Flowable

interface PreferenceInteractor {
    fun setAdviceEnabled(isEnable: Boolean): Flowable<Resource<Any>>

    fun isAdviceEnabled(): Flowable<Resource<Boolean>>
}
