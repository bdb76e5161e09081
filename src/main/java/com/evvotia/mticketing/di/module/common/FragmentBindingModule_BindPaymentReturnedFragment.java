package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the payment returned subcomponent binding. The private constructor prevents any
 * instance of this class.
 */
public abstract class FragmentBindingModule_BindPaymentReturnedFragment {
    private FragmentBindingModule_BindPaymentReturnedFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(PaymentReturnedFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PaymentReturnedFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
