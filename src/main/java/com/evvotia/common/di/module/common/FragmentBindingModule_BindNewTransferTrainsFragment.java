package com.evvotia.common.di.module.common;

import S5.b_2;

import com.evvotia.common.di.scope.FragmentScope;

/**
 * Provides a binding for dependency injection in the transfer trains fragment.
 */
public abstract class FragmentBindingModule_BindNewTransferTrainsFragment {
  /**
   * Never instantiated: the constructor is private and the class is abstract.
   */
  private FragmentBindingModule_BindNewTransferTrainsFragment() {}

  /**
   * Exposes TransferTrainsFragmentSubcomponent.Factory as b_2.b_3. The specific parameter type
   * selects the subcomponent.
   */
  public abstract b_2.b_3 bindAndroidInjectorFactory(TransferTrainsFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface TransferTrainsFragmentSubcomponent extends b_2 {
    @Override
    void inject(Object instance);

    public interface Factory extends b_2.b_3 {
      @Override
      b_2 create(Object instance);
    }
  }
}
