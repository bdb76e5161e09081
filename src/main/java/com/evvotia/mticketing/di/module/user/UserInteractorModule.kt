/*
 * Dagger module that assembles the user interactor. provideUserValidationService builds
 * UserValidationService from RegistrationValidationService. Dagger then passes that service, along
 * with the repositories, password validation, reauthorization and logout services, into
 * provideUserInteractor. Both providers are unscoped, so each request constructs new objects,
 * including a separate validation service for each interactor.
 */
package com.evvotia.mticketing.di.module.user

import com.evvotia.mticketing.model.interactor.common.PasswordValidationService
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.registration.RegistrationValidationService
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractorImpl
import com.evvotia.mticketing.model.interactor.user.UserLogOutService
import com.evvotia.mticketing.model.interactor.user.UserValidationService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.user.UserRepository
import dagger.Module
import dagger.Provides

@Module
class UserInteractorModule {

    @Provides
    fun provideUserInteractor(
        userRepository: UserRepository,
        authorizationRepository: AuthorizationRepository,
        userValidationService: UserValidationService,
        passwordValidationService: PasswordValidationService,
        reauthorizationService: ReauthorizationService,
        userLogOutService: UserLogOutService
    ): UserInteractor {

        // Arguments are passed positionally, so their order must follow the UserInteractorImpl
        // constructor.
        return UserInteractorImpl(
            userRepository, authorizationRepository, userValidationService,
            passwordValidationService, reauthorizationService, userLogOutService
        )
    }

    /**
     * Supplies the UserValidationService parameter of provideUserInteractor by wrapping whichever
     * RegistrationValidationService the graph provides.
     */
    @Provides
    fun provideUserValidationService(
        registrationValidationService: RegistrationValidationService): UserValidationService {
        return UserValidationService(registrationValidationService)
    }
}
