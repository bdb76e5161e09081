package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the contacts fragment.
 */
public abstract class FragmentBindingModule_BindContactsFragment {
  /**
   * The private constructor keeps this abstract holder from ever being created or extended
   * elsewhere.
   */
  private FragmentBindingModule_BindContactsFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(ContactsFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface ContactsFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      /**
       * create accepts any Object and returns the base b_2 type rather than
       * ContactsFragmentSubcomponent.
       */
      @Override
      b_2 create(Object instance);
    }
  }
}
