/*
 * Checks profile fields, using the same Flowable shape of Loading, then a result, then completion,
 * as the registration checks. First names follow the registration rules. Last name, middle name
 * and phone accept any input, including null or blank, and always emit Loading and then
 * Success(true).
 */
package com.evvotia.mticketing.model.interactor.user

import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.interactor.common.ValidationErrorSource
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class UserValidationService(private val registrationValidationService: RegistrationValidationService) {

    /**
     * Passing the Profile source means an empty or incorrect name raises a ValidationException
     * tagged for the profile form instead of registration.
     */
    fun validateFirstName(value: String?): Flowable<Resource<Boolean>> =
        registrationValidationService.validateFirstName(ValidationErrorSource.Profile.Field.FirstName, value)

    fun validateLastName(value: String?): Flowable<Resource<Boolean>> =
        FlowableCreate<Resource<Boolean>>(BackpressureStrategy.LATEST) { emitter ->
            emitter.onNext(Resource.Loading())
            emitter.onNext(Resource.Success(true))
            emitter.onComplete()
        }

    fun validateMiddleName(value: String?): Flowable<Resource<Boolean>> =
        FlowableCreate<Resource<Boolean>>(BackpressureStrategy.LATEST) { emitter ->
            emitter.onNext(Resource.Loading())
            emitter.onNext(Resource.Success(true))
            emitter.onComplete()
        }

    fun validatePhone(value: String?): Flowable<Resource<Boolean>> =
        FlowableCreate<Resource<Boolean>>(BackpressureStrategy.LATEST) { emitter ->
            emitter.onNext(Resource.Loading())
            emitter.onNext(Resource.Success(true))
            emitter.onComplete()
        }
}
