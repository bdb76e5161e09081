/*
 * Assembles AdviceInteractorImpl for Dagger from three dependencies: an advice repository, an
 * additional-data repository and a preference repository. create stores one provider for each of
 * them. get resolves all three when it is called and passes them to newInstance in the
 * constructor's parameter order, producing a new interactor on each call.
 */
package com.evvotia.common.model.interactor.advice;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;

public final class AdviceInteractorImpl_Factory implements Factory {
    private final Provider adviceRepositoryProvider;
    private final Provider additionalDataRepositoryProvider;
    private final Provider preferenceRepositoryProvider;

    /**
     * Arguments map by position: the first provider feeds the advice repository, the second the
     * additional-data repository and the third the preference repository, so callers of create
     * must keep that order.
     */
    private AdviceInteractorImpl_Factory(Provider injectionProvider, Provider injectionProvider2, Provider injectionProvider3) {
        this.adviceRepositoryProvider = injectionProvider;
        this.additionalDataRepositoryProvider = injectionProvider2;
        this.preferenceRepositoryProvider = injectionProvider3;
    }

    public static AdviceInteractorImpl_Factory create(Provider injectionProvider, Provider injectionProvider2, Provider injectionProvider3) {
        return new AdviceInteractorImpl_Factory(injectionProvider, injectionProvider2, injectionProvider3);
    }

    public static AdviceInteractorImpl newInstance(AdviceRepository adviceRepository, AdditionalDataRepository additionalDataRepository, PreferenceRepository preferenceRepository) {
        return new AdviceInteractorImpl(adviceRepository, additionalDataRepository, preferenceRepository);
    }

    @Override
    public AdviceInteractorImpl get() {
        return newInstance((AdviceRepository) this.adviceRepositoryProvider.get(), (AdditionalDataRepository) this.additionalDataRepositoryProvider.get(), (PreferenceRepository) this.preferenceRepositoryProvider.get());
    }
}
