package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the rate dialog.
 */
public abstract class FragmentBindingModule_BindRateDialog {
  /**
   * The private constructor makes this abstract class a pure container for the binding.
   */
  private FragmentBindingModule_BindRateDialog() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(RateDialogSubcomponent.Factory factory);

  /**
   * Despite the dialog name, this uses FragmentScope. inject accepts any Object.
   */
  @FragmentScope
  public interface RateDialogSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
