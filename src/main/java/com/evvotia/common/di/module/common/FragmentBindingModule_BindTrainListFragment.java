package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * No instances can be made; the class exists for the abstract binding signature alone.
 */
public abstract class FragmentBindingModule_BindTrainListFragment {
    private FragmentBindingModule_BindTrainListFragment() {
    }

    /**
     * Factory extends b_2.b_3, so it can be returned here as that supertype.
     */
    public abstract b_2.b_3
    bindAndroidInjectorFactory(TrainsListFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface TrainsListFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
