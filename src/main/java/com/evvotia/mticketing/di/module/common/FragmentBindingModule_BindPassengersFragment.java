package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the Passengers fragment subcomponent binding. The private constructor prevents any
 * instance of this class.
 */
public abstract class FragmentBindingModule_BindPassengersFragment {
    private FragmentBindingModule_BindPassengersFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(PassengersFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PassengersFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
