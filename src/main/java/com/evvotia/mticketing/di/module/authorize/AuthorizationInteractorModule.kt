/*
 * Provides the authority validation service and the authorization interactor, binding the
 * interactor under both the AuthorizationInteractor interface and the AuthorizationInteractorImpl
 * class so that consumers can ask for either type. Both interactor providers take the same five
 * dependencies from the graph, and none of the providers is scoped, so each request builds a
 * separate object.
 */
package com.evvotia.mticketing.di.module.authorize

import com.evvotia.mticketing.model.interactor.authorize.AuthorityValidationService
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationValidationService
import com.evvotia.mticketing.model.interactor.common.EmailValidationService
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.user.UserLogOutService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.user.UserRepository
import dagger.Module
import dagger.Provides

@Module
class AuthorizationInteractorModule {

    /**
     * No return type is written, so the binding key is the inferred AuthorityValidationService,
     * which needs an EmailValidationService bound elsewhere in the graph.
     */
    @Provides
    fun provideAuthorityValidationService(emailValidationService: EmailValidationService) =
            AuthorityValidationService(emailValidationService)

    @Provides
    fun provideAuthorizationInteractor(authorizationRepository: AuthorizationRepository,
                                       authorizationValidationService: AuthorizationValidationService,
                                       userRepository: UserRepository,
                                       reauthorizationService: ReauthorizationService,
                                       userLogOutService: UserLogOutService): AuthorizationInteractor =
            AuthorizationInteractorImpl(authorizationRepository, authorizationValidationService,
                    userRepository, reauthorizationService, userLogOutService)

    /**
     * Builds its own instance instead of reusing the one from the interface provider, so code that
     * injects the class type and code that injects the interface never share the same object.
     */
    @Provides
    fun provideAuthorizationInteractorImpl(authorizationRepository: AuthorizationRepository,
                                           authorizationValidationService: AuthorizationValidationService,
                                           userRepository: UserRepository,
                                           reauthorizationService: ReauthorizationService,
                                           userLogOutService: UserLogOutService): AuthorizationInteractorImpl =
            AuthorizationInteractorImpl(authorizationRepository, authorizationValidationService,
                    userRepository, reauthorizationService, userLogOutService)
}
