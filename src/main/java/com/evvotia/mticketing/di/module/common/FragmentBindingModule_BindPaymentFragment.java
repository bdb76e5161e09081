/*
 * Declares PaymentFragmentSubcomponent, an AndroidInjector marked FragmentScope with a nested
 * Factory, plus an abstract method typed to accept that Factory and yield an
 * AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindPaymentFragment {
    /**
     * Private constructor stops this declaration holder from being instantiated.
     */
    private FragmentBindingModule_BindPaymentFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PaymentFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
