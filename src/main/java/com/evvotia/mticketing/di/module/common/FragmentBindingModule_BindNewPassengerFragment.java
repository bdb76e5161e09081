package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the new passenger subcomponent binding. The private constructor prevents instances
 * of this class.
 */
public abstract class FragmentBindingModule_BindNewPassengerFragment {
    private FragmentBindingModule_BindNewPassengerFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(NewPassengerFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface NewPassengerFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
