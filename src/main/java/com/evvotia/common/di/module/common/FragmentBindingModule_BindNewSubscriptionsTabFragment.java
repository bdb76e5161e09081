package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment;

/**
 * Provides a binding for dependency injection in the subscriptions tab fragment.
 */
public abstract class FragmentBindingModule_BindNewSubscriptionsTabFragment {
  /**
   * Cannot be instantiated or subclassed from outside because of the private constructor.
   */
  private FragmentBindingModule_BindNewSubscriptionsTabFragment() {}

  /**
   * Binds the subscriptions tab Factory under its supertype AndroidInjector.Factory. The argument type fixes which
   * subcomponent is used.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      SubscriptionsTabFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface SubscriptionsTabFragmentSubcomponent extends AndroidInjector<SubscriptionsTabFragment> {
    @Override
    void inject(SubscriptionsTabFragment instance);

    public interface Factory extends AndroidInjector.Factory<SubscriptionsTabFragment> {
      @Override
      AndroidInjector<SubscriptionsTabFragment> create(SubscriptionsTabFragment instance);
    }
  }
}
