/*
 * Declares BookingConfirmationFragmentSubcomponent, an AndroidInjector marked FragmentScope with a
 * nested Factory, plus an abstract method typed to take that Factory and yield the general
 * AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindBookingConfirmationFragment {
    /**
     * Private constructor keeps this holder class from being instantiated.
     */
    private FragmentBindingModule_BindBookingConfirmationFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingConfirmationFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface BookingConfirmationFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
