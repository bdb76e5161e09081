package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

public abstract class FragmentBindingModule_BindSysInfoFragment {

    /**
     * The private constructor stops instances; only the abstract binding signature below is used.
     */
    private FragmentBindingModule_BindSysInfoFragment() {
    }

    public abstract b_2.b_3
    bindAndroidInjectorFactory(SysInfoFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface SysInfoFragmentSubcomponent extends b_2 {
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
