package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.dialogs.RateDialog;

/**
 * Provides a binding for dependency injection in the rate dialog.
 */
public abstract class FragmentBindingModule_BindRateDialog {
  /**
   * The private constructor makes this abstract class a pure container for the binding.
   */
  private FragmentBindingModule_BindRateDialog() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(RateDialogSubcomponent.Factory factory);

  /**
   * Despite the dialog name, this uses FragmentScope. inject accepts only a RateDialog.
   */
  @FragmentScope
  public interface RateDialogSubcomponent extends AndroidInjector<RateDialog> {
    @Override
    void inject(RateDialog instance);

    public interface Factory extends AndroidInjector.Factory<RateDialog> {
      @Override
      AndroidInjector<RateDialog> create(RateDialog instance);
    }
  }
}
