/*
 * Builds AuthorizationInteractorImpl for Dagger from five collaborators: an authorization
 * repository, an authorization validation service, a user repository, a reauthorization service
 * and a user log-out service. create captures one provider for each of them. get resolves all five
 * when it is called and hands them to newInstance, which constructs a new interactor every time.
 * AuthorizationValidationService is in this same package, so it needs no import.
 */
package com.evvotia.common.model.interactor.authorize;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.user.UserRepository;

public final class AuthorizationInteractorImpl_Factory implements Factory {
    private final Provider authorizationRepositoryProvider;
    private final Provider authorizationValidationServiceProvider;
    private final Provider logOutServiceProvider;
    private final Provider reauthorizationServiceProvider;
    private final Provider userRepositoryProvider;

    /**
     * The positional mapping differs from the order the fields are declared in: argument three is
     * the user repository, four the reauthorization service and five the log-out service. create
     * must be called in this argument order, not in the listed field order.
     */
    private AuthorizationInteractorImpl_Factory(Provider injectionProvider, Provider injectionProvider2, Provider injectionProvider3, Provider injectionProvider4, Provider injectionProvider5) {
        this.authorizationRepositoryProvider = injectionProvider;
        this.authorizationValidationServiceProvider = injectionProvider2;
        this.userRepositoryProvider = injectionProvider3;
        this.reauthorizationServiceProvider = injectionProvider4;
        this.logOutServiceProvider = injectionProvider5;
    }

    public static AuthorizationInteractorImpl_Factory create(Provider injectionProvider, Provider injectionProvider2, Provider injectionProvider3, Provider injectionProvider4, Provider injectionProvider5) {
        return new AuthorizationInteractorImpl_Factory(injectionProvider, injectionProvider2, injectionProvider3, injectionProvider4, injectionProvider5);
    }

    public static AuthorizationInteractorImpl newInstance(AuthorizationRepository authorizationRepository, AuthorizationValidationService authorizationValidationService, UserRepository userRepository, ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
        return new AuthorizationInteractorImpl(authorizationRepository, authorizationValidationService, userRepository, reauthorizationService, userLogOutService);
    }

    @Override
    public AuthorizationInteractorImpl get() {
        // Arguments are resolved left to right in newInstance's parameter order, which matches the
        // constructor's positional mapping.
        return newInstance((AuthorizationRepository) this.authorizationRepositoryProvider.get(), (AuthorizationValidationService) this.authorizationValidationServiceProvider.get(), (UserRepository) this.userRepositoryProvider.get(), (ReauthorizationService) this.reauthorizationServiceProvider.get(), (UserLogOutService) this.logOutServiceProvider.get());
    }
}
