package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the tickets fragment.
 */
public abstract class FragmentBindingModule_BindNewTicketsFragment {
  /**
   * Holds declarations only. The private constructor means no instance is ever made.
   */
  private FragmentBindingModule_BindNewTicketsFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(NewTicketsFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface NewTicketsFragmentSubcomponent extends b_2 {
    /**
     * Accepts any Object. A wrong instance is not caught by the compiler here.
     */
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
