package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the payment-in-progress subcomponent binding. It is separate from the Payment and
 * PaymentReturned bindings.
 */
public abstract class FragmentBindingModule_BindPaymentInProgressFragment {
    private FragmentBindingModule_BindPaymentInProgressFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(PaymentInProgressFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PaymentInProgressFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
