/*
 * Supplies authorization logic to the subcomponents that install this module: an
 * AuthorityValidationService built on EmailValidationService, and an authorization interactor
 * assembled from the authorization and user repositories, a validation service, and the
 * reauthorization and log-out services. The interactor is offered under its interface and under
 * its concrete class, so injection points can ask for either type.
 */
package com.evvotia.common.di.module.authorize

import com.evvotia.common.model.interactor.authorize.AuthorityValidationService
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.model.interactor.authorize.AuthorizationValidationService
import com.evvotia.common.model.interactor.common.EmailValidationService
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.user.UserLogOutService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.user.UserRepository
import dagger.Module
import dagger.Provides

@Module
class AuthorizationInteractorModule {

    @Provides
    fun provideAuthorityValidationService(emailValidationService: EmailValidationService): AuthorityValidationService {
        return AuthorityValidationService(emailValidationService)
    }

    /**
     * Unscoped and separate from provideAuthorizationInteractorImpl. A class that injects both
     * AuthorizationInteractor and AuthorizationInteractorImpl receives two distinct objects, so
     * state held in one is not seen through the other.
     */
    @Provides
    fun provideAuthorizationInteractor(authorizationRepository: AuthorizationRepository,
                                       authorizationValidationService: AuthorizationValidationService,
                                       userRepository: UserRepository,
                                       reauthorizationService: ReauthorizationService,
                                       userLogOutService: UserLogOutService): AuthorizationInteractor {
        return AuthorizationInteractorImpl(authorizationRepository, authorizationValidationService, userRepository, reauthorizationService, userLogOutService)
    }

    @Provides
    fun provideAuthorizationInteractorImpl(authorizationRepository: AuthorizationRepository,
                                           authorizationValidationService: AuthorizationValidationService,
                                           userRepository: UserRepository,
                                           reauthorizationService: ReauthorizationService,
                                           userLogOutService: UserLogOutService): AuthorizationInteractorImpl {
        // This is the same constructor call as above, so change both together to keep the two
        // bindings configured alike.
        return AuthorizationInteractorImpl(authorizationRepository, authorizationValidationService, userRepository, reauthorizationService, userLogOutService)
    }
}
