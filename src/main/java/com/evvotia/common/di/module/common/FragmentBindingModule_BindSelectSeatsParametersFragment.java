package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment;

/**
 * Provides a binding for dependency injection in the select seats parameters fragment.
 */
public abstract class FragmentBindingModule_BindSelectSeatsParametersFragment {
  /**
   * Abstract with a private constructor, so it only carries declarations and is never created.
   */
  private FragmentBindingModule_BindSelectSeatsParametersFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(SelectSeatsParametersFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface SelectSeatsParametersFragmentSubcomponent extends AndroidInjector<SelectSeatsParametersFragment> {
    @Override
    void inject(SelectSeatsParametersFragment instance);

    public interface Factory extends AndroidInjector.Factory<SelectSeatsParametersFragment> {
      /**
       * Returns plain AndroidInjector for the fragment, so callers never see
       * SelectSeatsParametersFragmentSubcomponent directly.
       */
      @Override
      AndroidInjector<SelectSeatsParametersFragment> create(SelectSeatsParametersFragment instance);
    }
  }
}
