/*
 * Declares PassengersFragmentSubcomponent, an AndroidInjector marked FragmentScope with a nested
 * Factory, plus an abstract method typed to expose that Factory as an AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindPassengersFragment {
    private FragmentBindingModule_BindPassengersFragment() {
    }

    /**
     * Its parameter type picks which subcomponent Factory stands behind the general factory type.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PassengersFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PassengersFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
