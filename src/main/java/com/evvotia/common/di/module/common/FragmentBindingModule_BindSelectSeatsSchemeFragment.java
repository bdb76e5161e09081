package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the select seats scheme fragment.
 */
public abstract class FragmentBindingModule_BindSelectSeatsSchemeFragment {
  /**
   * The private constructor prevents instances and outside subclasses of this abstract holder.
   */
  private FragmentBindingModule_BindSelectSeatsSchemeFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(SelectSeatsSchemeFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface SelectSeatsSchemeFragmentSubcomponent extends b_2 {
    /**
     * inject is declared with Object, so a wrong instance still compiles here.
     */
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
