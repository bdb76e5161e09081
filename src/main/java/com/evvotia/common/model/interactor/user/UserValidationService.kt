/*
 * Validates user profile fields as Flowable streams of Resource<Boolean>. First-name checks go to
 * RegistrationValidationService tagged with the Profile first-name error source, while the other
 * field methods build their own short stream.
 */
package com.evvotia.common.model.interactor.user

import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.interactor.common.ValidationErrorSource
import com.evvotia.common.model.interactor.registration.RegistrationValidationService
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class UserValidationService(
        private val registrationValidationService: RegistrationValidationService
) {

    /**
     * Reuses the registration first-name rules, but errors are reported against the Profile field
     * rather than a registration one.
     */
    fun validateFirstName(value: String?): Flowable<Resource<Boolean>> = registrationValidationService
            .validateFirstName(ValidationErrorSource.Profile.Field.FirstName, value)

    /**
     * Emits Loading, then Success(true), then completes, without reading value; LATEST
     * backpressure keeps only the newest item when the subscriber lags.
     */
    fun validateLastName(value: String?): Flowable<Resource<Boolean>> = FlowableCreate(BackpressureStrategy.LATEST) { emitter ->
        emitter.onNext(Resource.Loading())
        //all valid now. ok
        emitter.onNext(Resource.Success(true))
        emitter.onComplete()
    }

    fun validateMiddleName(value: String?): Flowable<Resource<Boolean>> = FlowableCreate(BackpressureStrategy.LATEST) { emitter ->
        emitter.onNext(Resource.Loading())
        //all valid now. ok
        emitter.onNext(Resource.Success(true))
        emitter.onComplete()
    }

    fun validatePhone(value: String?): Flowable<Resource<Boolean>> = FlowableCreate(BackpressureStrategy.LATEST) { emitter ->
        emitter.onNext(Resource.Loading())
        //all valid now. ok
        emitter.onNext(Resource.Success(true))
        emitter.onComplete()
    }

}
