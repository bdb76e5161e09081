package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the search fragment.
 */
public abstract class FragmentBindingModule_BindSearchFragment {
  /**
   * Cannot be instantiated or extended outside itself because the constructor is private.
   */
  private FragmentBindingModule_BindSearchFragment() {}

  /**
   * Widens SearchFragmentSubcomponent.Factory to b_2.b_3. The parameter type alone picks the
   * subcomponent.
   */
  public abstract b_2.b_3 bindAndroidInjectorFactory(SearchFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface SearchFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
