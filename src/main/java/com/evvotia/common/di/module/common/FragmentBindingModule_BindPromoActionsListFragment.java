package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment;

/**
 * Provides a binding for dependency injection in the promo actions list fragment.
 */
public abstract class FragmentBindingModule_BindPromoActionsListFragment {
  /**
   * Never constructed: the private constructor and abstract modifier rule out instances and
   * outside subclasses.
   */
  private FragmentBindingModule_BindPromoActionsListFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PromoActionsListFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PromoActionsListFragmentSubcomponent extends AndroidInjector<PromoActionsListFragment> {
    @Override
    void inject(PromoActionsListFragment instance);

    public interface Factory extends AndroidInjector.Factory<PromoActionsListFragment> {
      /**
       * create accepts the promo actions fragment and returns the base AndroidInjector interface rather than the specific
       * subcomponent.
       */
      @Override
      AndroidInjector<PromoActionsListFragment> create(PromoActionsListFragment instance);
    }
  }
}
