/*
 * Declares PaymentInProgressFragmentSubcomponent, a FragmentScope AndroidInjector with a nested
 * Factory, and an abstract method typed to take that Factory and yield a general
 * AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindPaymentInProgressFragment {
    private FragmentBindingModule_BindPaymentInProgressFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentInProgressFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PaymentInProgressFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        /**
         * create takes the instance to inject and returns a new injector for it.
         */
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
