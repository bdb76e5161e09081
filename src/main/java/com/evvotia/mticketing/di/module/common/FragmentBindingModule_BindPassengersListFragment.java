package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the passengers list subcomponent binding. It is distinct from the Passengers
 * fragment binding.
 */
public abstract class FragmentBindingModule_BindPassengersListFragment {
    private FragmentBindingModule_BindPassengersListFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(PassengersListFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface PassengersListFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
