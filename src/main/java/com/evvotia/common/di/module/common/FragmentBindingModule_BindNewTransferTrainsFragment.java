package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment;

/**
 * Provides a binding for dependency injection in the transfer trains fragment.
 */
public abstract class FragmentBindingModule_BindNewTransferTrainsFragment {
  /**
   * Never instantiated: the constructor is private and the class is abstract.
   */
  private FragmentBindingModule_BindNewTransferTrainsFragment() {}

  /**
   * Exposes TransferTrainsFragmentSubcomponent.Factory as AndroidInjector.Factory. The specific parameter type
   * selects the subcomponent.
   */
  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TransferTrainsFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface TransferTrainsFragmentSubcomponent extends AndroidInjector<TransferTrainsFragment> {
    @Override
    void inject(TransferTrainsFragment instance);

    public interface Factory extends AndroidInjector.Factory<TransferTrainsFragment> {
      @Override
      AndroidInjector<TransferTrainsFragment> create(TransferTrainsFragment instance);
    }
  }
}
