package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the new passenger fragment.
 */
public abstract class FragmentBindingModule_BindNewPassengerFragment {
  /**
   * The private constructor plus the abstract modifier mean this type is never instantiated.
   */
  private FragmentBindingModule_BindNewPassengerFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(NewPassengerFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface NewPassengerFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      /**
       * Returns plain b_2, so callers see only the base interface, not
       * NewPassengerFragmentSubcomponent.
       */
      @Override
      b_2 create(Object instance);
    }
  }
}
