/*
 * Declares NewPassengerFragmentSubcomponent, an AndroidInjector marked FragmentScope with its own
 * Factory, plus an abstract method typed to accept that Factory and yield an
 * AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindNewPassengerFragment {
    /**
     * Private constructor: the class holds declarations only and cannot be instantiated.
     */
    private FragmentBindingModule_BindNewPassengerFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewPassengerFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface NewPassengerFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
