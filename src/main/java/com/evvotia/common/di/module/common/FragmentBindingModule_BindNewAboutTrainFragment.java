package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the about train fragment.
 */
public abstract class FragmentBindingModule_BindNewAboutTrainFragment {
  /**
   * Only a declaration holder. The private constructor rules out instances and outside subclasses.
   */
  private FragmentBindingModule_BindNewAboutTrainFragment() {}

  /**
   * The parameter is the nested Factory, and the return type widens it to b_2.b_3.
   */
  public abstract b_2.b_3 bindAndroidInjectorFactory(AboutTrainFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface AboutTrainFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
