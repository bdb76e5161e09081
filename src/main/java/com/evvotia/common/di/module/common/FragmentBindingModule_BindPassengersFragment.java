package com.evvotia.common.di.module.common;

import dagger.android.AndroidInjector;

import com.evvotia.common.di.scope.FragmentScope;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment;

/**
 * Provides a binding for dependency injection in the passengers fragment.
 */
public abstract class FragmentBindingModule_BindPassengersFragment {
  /**
   * The private constructor prevents creating or extending this holder outside the class.
   */
  private FragmentBindingModule_BindPassengersFragment() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(PassengersFragmentSubcomponent.Factory factory);

  @FragmentScope
  public interface PassengersFragmentSubcomponent extends AndroidInjector<PassengersFragment> {
    /**
     * The typed parameter means only a passengers fragment compiles here.
     */
    @Override
    void inject(PassengersFragment instance);

    public interface Factory extends AndroidInjector.Factory<PassengersFragment> {
      @Override
      AndroidInjector<PassengersFragment> create(PassengersFragment instance);
    }
  }
}
