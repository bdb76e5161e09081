/*
 * Pairs a fragment-scoped Dagger Android subcomponent, whose nested factory creates an injector
 * for a given instance, with an abstract method that hands that factory out as a general
 * AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.mticketing.di.scope.FragmentScope;

public abstract class FragmentBindingModule_BindPostMessageFragment {

    private FragmentBindingModule_BindPostMessageFragment() {
    }

    /**
     * Takes the subcomponent's own factory and exposes it as the untyped injector factory type.
     */
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostMessageFragmentSubcomponent.Factory factory);

    @FragmentScope
    public interface PostMessageFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }
}
