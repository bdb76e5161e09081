package com.evvotia.mticketing.di.module.common;

import ac.b_2;

import com.evvotia.mticketing.di.scope.FragmentScope;

/**
 * Holds only the abstract binding method and the nested subcomponent types; the private
 * constructor blocks subclassing from outside this class.
 */
public abstract class FragmentBindingModule_BindPostMessageFragment {

    private FragmentBindingModule_BindPostMessageFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(PostMessageFragmentSubcomponent.Factory factory);

    @FragmentScope
    public interface PostMessageFragmentSubcomponent extends b_2 {

        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {

            @Override
            b_2 create(Object instance);
        }
    }
}
