package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * No instances can be made; the class exists for the abstract binding signature alone.
 */
public abstract class FragmentBindingModule_BindUserProfileCityFragment {
    private FragmentBindingModule_BindUserProfileCityFragment() {
    }

    public abstract b_2.b_3
    bindAndroidInjectorFactory(UserProfileCityFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface UserProfileCityFragmentSubcomponent extends b_2 {
        /**
         * The parameter is Object, so any instance type compiles here.
         */
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
