package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * Container for the new tickets subcomponent binding. The private constructor prevents instances
 * of this class.
 */
public abstract class FragmentBindingModule_BindNewTicketsFragment {
    private FragmentBindingModule_BindNewTicketsFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(NewTicketsFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface NewTicketsFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
