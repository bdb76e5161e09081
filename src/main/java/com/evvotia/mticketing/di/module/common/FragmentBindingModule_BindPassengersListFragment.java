/*
 * Declares PassengersListFragmentSubcomponent, a FragmentScope AndroidInjector with its own
 * Factory, and an abstract method typed to take that Factory and yield a general
 * AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindPassengersListFragment {
    private FragmentBindingModule_BindPassengersListFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PassengersListFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PassengersListFragmentSubcomponent extends AndroidInjector {
        /**
         * Receives the instance whose dependencies are filled in; typed as raw Object, so any
         * value compiles.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
