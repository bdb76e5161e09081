package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Holds only a binding signature; the private constructor stops instances and outside subclasses
 * from being made.
 */
public abstract class FragmentBindingModule_BindSelectSeatsSchemeNewFragment {
    private FragmentBindingModule_BindSelectSeatsSchemeNewFragment(){}

    public abstract b_2.b_3
    bindAndroidInjectorFactory(SelectSeatsSchemeNewFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface SelectSeatsSchemeNewFragmentSubcomponent extends b_2 {
        /**
         * inject takes Object, so the compiler does not limit which instance is passed in.
         */
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
