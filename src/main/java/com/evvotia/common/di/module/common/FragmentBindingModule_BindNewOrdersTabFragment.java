/*
 * Declares a fragment-scoped subcomponent for OrdersTabFragment and binds its Factory as an
 * AndroidInjector.Factory, so injecting that fragment goes through Factory.create and then inject.
 * The only constructor is private and every other member is abstract or an interface, so this
 * class is never instantiated.
 */
package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment;

/**
 * Provides a binding for dependency injection in the orders tab fragment.
 */
public abstract class FragmentBindingModule_BindNewOrdersTabFragment {
  private FragmentBindingModule_BindNewOrdersTabFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(OrdersTabFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface OrdersTabFragmentSubcomponent extends AndroidInjector<OrdersTabFragment> {
    @Override
    void inject(OrdersTabFragment instance);

    public interface Factory extends AndroidInjector.Factory<OrdersTabFragment> {
      @Override
      AndroidInjector<OrdersTabFragment> create(OrdersTabFragment instance);
    }
  }
}
