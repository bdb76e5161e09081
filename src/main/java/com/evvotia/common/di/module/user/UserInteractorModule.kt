/*
 * Builds the user interactor and the user validation service it needs.
 * provideUserValidationService wraps a registration validation service, and its result is the type
 * provideUserInteractor takes as its third argument. A caller must therefore build the validation
 * service before the interactor. The other inputs are the user and authorization repositories and
 * the password validation, reauthorization and logout services.
 */
package com.evvotia.common.di.module.user

import com.evvotia.common.model.interactor.common.PasswordValidationService
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.registration.RegistrationValidationService
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.interactor.user.UserInteractorImpl
import com.evvotia.common.model.interactor.user.UserLogOutService
import com.evvotia.common.model.interactor.user.UserValidationService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.user.UserRepository

class UserInteractorModule {

    /**
     * All six arguments go by position to UserInteractorImpl in the order received, and each call
     * builds a new interactor.
     */
    fun provideUserInteractor(userRepository: UserRepository,
                              authorizationRepository: AuthorizationRepository,
                              userValidationService: UserValidationService,
                              passwordValidationService: PasswordValidationService,
                              reauthorizationService: ReauthorizationService,
                              userLogOutService: UserLogOutService): UserInteractor =
        UserInteractorImpl(userRepository,
            authorizationRepository,
            userValidationService,
            passwordValidationService,
            reauthorizationService, userLogOutService)

    /**
     * Builds the validation service that provideUserInteractor expects as its third argument.
     */
    fun provideUserValidationService(registrationValidationService: RegistrationValidationService): UserValidationService =
        UserValidationService(registrationValidationService)
}
