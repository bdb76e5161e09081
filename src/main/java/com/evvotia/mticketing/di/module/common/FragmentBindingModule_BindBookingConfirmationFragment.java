package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the booking confirmation subcomponent binding. The private constructor keeps it
 * from being instantiated.
 */
public abstract class FragmentBindingModule_BindBookingConfirmationFragment {
    private FragmentBindingModule_BindBookingConfirmationFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(BookingConfirmationFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface BookingConfirmationFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        /**
         * Both create and inject take a plain Object, so the signatures here do no type check.
         */
        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
