package com.evvotia.common.model.interactor.authorize;

import U5.c_2;
import U5.f_2;

import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.user.UserRepository;

public final class AuthorizationInteractorImpl_Factory implements c_2 {
    private final f_2 authorizationRepositoryProvider;
    private final f_2 authorizationValidationServiceProvider;
    private final f_2 logOutServiceProvider;
    private final f_2 reauthorizationServiceProvider;
    private final f_2 userRepositoryProvider;

    /**
     * Fields are declared alphabetically, but parameters map by position: the third is the user
     * repository, the fourth reauthorization, the fifth log-out. Keep this order in step with
     * create() and newInstance().
     */
    private AuthorizationInteractorImpl_Factory(f_2 injectionProvider, f_2 injectionProvider2, f_2 injectionProvider3, f_2 injectionProvider4, f_2 injectionProvider5) {
        this.authorizationRepositoryProvider = injectionProvider;
        this.authorizationValidationServiceProvider = injectionProvider2;
        this.userRepositoryProvider = injectionProvider3;
        this.reauthorizationServiceProvider = injectionProvider4;
        this.logOutServiceProvider = injectionProvider5;
    }

    public static AuthorizationInteractorImpl_Factory create(f_2 injectionProvider, f_2 injectionProvider2, f_2 injectionProvider3, f_2 injectionProvider4, f_2 injectionProvider5) {
        return new AuthorizationInteractorImpl_Factory(injectionProvider, injectionProvider2, injectionProvider3, injectionProvider4, injectionProvider5);
    }

    public static AuthorizationInteractorImpl newInstance(AuthorizationRepository authorizationRepository, AuthorizationValidationService authorizationValidationService, UserRepository userRepository, ReauthorizationService reauthorizationService, UserLogOutService userLogOutService) {
        return new AuthorizationInteractorImpl(authorizationRepository, authorizationValidationService, userRepository, reauthorizationService, userLogOutService);
    }

    @Override
    public AuthorizationInteractorImpl get() {
        // Argument order here follows newInstance(), not the field declarations. A provider passed
        // in the wrong slot still compiles but fails at its cast with ClassCastException.
        return newInstance((AuthorizationRepository) this.authorizationRepositoryProvider.get(), (AuthorizationValidationService) this.authorizationValidationServiceProvider.get(), (UserRepository) this.userRepositoryProvider.get(), (ReauthorizationService) this.reauthorizationServiceProvider.get(), (UserLogOutService) this.logOutServiceProvider.get());
    }
}
