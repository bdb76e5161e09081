package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the transfer stations fragment.
 */
public abstract class FragmentBindingModule_BindNewTransferStationsFragment {
  /**
   * Abstract class with a private constructor, so it serves purely as a container for the binding.
   */
  private FragmentBindingModule_BindNewTransferStationsFragment() {}

  public abstract b_2.b_3 bindAndroidInjectorFactory(TransferStationsFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface TransferStationsFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      /**
       * create takes Object and yields b_2, so the concrete subcomponent type is hidden from
       * callers.
       */
      @Override
      b_2 create(Object instance);
    }
  }
}
