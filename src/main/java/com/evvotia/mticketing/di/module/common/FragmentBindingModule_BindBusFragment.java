package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the Bus fragment subcomponent binding. Its private constructor means it is never
 * instantiated.
 */
public abstract class FragmentBindingModule_BindBusFragment {
    private FragmentBindingModule_BindBusFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(BusFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface BusFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
