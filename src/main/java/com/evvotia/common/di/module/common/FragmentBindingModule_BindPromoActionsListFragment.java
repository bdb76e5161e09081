package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the promo actions list fragment.
 */
public abstract class FragmentBindingModule_BindPromoActionsListFragment {
  /**
   * Never constructed: the private constructor and abstract modifier rule out instances and
   * outside subclasses.
   */
  private FragmentBindingModule_BindPromoActionsListFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(PromoActionsListFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PromoActionsListFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      /**
       * create accepts any Object and returns the base b_2 interface rather than the specific
       * subcomponent.
       */
      @Override
      b_2 create(Object instance);
    }
  }
}
