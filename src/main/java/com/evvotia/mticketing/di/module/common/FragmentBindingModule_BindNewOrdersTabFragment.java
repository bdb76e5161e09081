package com.evvotia.mticketing.di.module.common;

import com.evvotia.mticketing.di.scope.FragmentScope;

import dc.b_2;

/**
 * The class is named NewOrdersTab, but the subcomponent is OrdersTabFragmentSubcomponent, so
 * search by either.
 */
public abstract class FragmentBindingModule_BindNewOrdersTabFragment {
    private FragmentBindingModule_BindNewOrdersTabFragment() {
    }

    public abstract b_2.b_3<?> bindAndroidInjectorFactory(OrdersTabFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface OrdersTabFragmentSubcomponent extends b_2 {
        @Override
        void inject(Object instance);

        interface Factory extends b_2.b_3 {
            @Override
            b_2 create(Object instance);
        }
    }
}
