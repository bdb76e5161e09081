/*
 * Declares PaymentReturnedFragmentSubcomponent, an AndroidInjector marked FragmentScope with its
 * own Factory, plus an abstract method typed to expose that Factory as an AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindPaymentReturnedFragment {
    private FragmentBindingModule_BindPaymentReturnedFragment() {
    }

    /**
     * The parameter type ties this subcomponent's Factory to the general injector factory type.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentReturnedFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PaymentReturnedFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
