package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment;

/**
 * Provides a binding for dependency injection in the transfer stations fragment.
 */
public abstract class FragmentBindingModule_BindNewTransferStationsFragment {
  /**
   * Abstract class with a private constructor, so it serves purely as a container for the binding.
   */
  private FragmentBindingModule_BindNewTransferStationsFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(TransferStationsFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface TransferStationsFragmentSubcomponent extends AndroidInjector<TransferStationsFragment> {
    @Override
    void inject(TransferStationsFragment instance);

    public interface Factory extends AndroidInjector.Factory<TransferStationsFragment> {
      /**
       * create takes the fragment and yields AndroidInjector, so the concrete subcomponent type is hidden from
       * callers.
       */
      @Override
      AndroidInjector<TransferStationsFragment> create(TransferStationsFragment instance);
    }
  }
}
