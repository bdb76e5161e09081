/*
 * Declares NewTicketsFragmentSubcomponent, a FragmentScope AndroidInjector with a nested Factory,
 * and an abstract method typed to take that Factory and yield a general AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindNewTicketsFragment {
    private FragmentBindingModule_BindNewTicketsFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewTicketsFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface NewTicketsFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        /**
         * The Factory builds one injector per create call, given the instance to inject.
         */
        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
