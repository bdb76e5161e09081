package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the Payment fragment subcomponent binding. The private constructor prevents any
 * instance of this class.
 */
public abstract class FragmentBindingModule_BindPaymentFragment {
    private FragmentBindingModule_BindPaymentFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(PaymentFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PaymentFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
