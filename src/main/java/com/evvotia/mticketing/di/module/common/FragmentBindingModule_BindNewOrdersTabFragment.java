/*
 * Declares OrdersTabFragmentSubcomponent, a FragmentScope AndroidInjector with a nested Factory,
 * and an abstract method typed to turn that Factory into a general AndroidInjector.Factory.
 */
package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindNewOrdersTabFragment {
    private FragmentBindingModule_BindNewOrdersTabFragment() {
    }

    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrdersTabFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface OrdersTabFragmentSubcomponent extends AndroidInjector {
        /**
         * inject and create both take a raw Object, so their signatures place no limit on the
         * instance passed.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
